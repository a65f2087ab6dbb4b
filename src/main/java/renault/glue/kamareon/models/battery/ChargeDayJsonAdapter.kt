/*
 * Converts ChargeDay objects to and from JSON objects with the keys startTime, duration and
 * activationState. Each value is handed to a nullable adapter taken from the Moshi instance passed
 * in. Reading fills three local variables in whatever order the keys arrive, and the ChargeDay is
 * built only after the closing brace. Writing emits the three keys in a fixed order.
 */
package renault.glue.kamareon.models.battery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Defines how to convert between ChargeDay and Json representation
 */
class ChargeDayJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeDay>() {
    /**
     * The position of each key here is the index selectName returns, so it must match the when
     * branches in fromJson: startTime is 0, duration 1, activationState 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startTime", "duration", "activationState")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java,
            emptySet(), "startTime")

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "duration")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "activationState")

    override fun toString(): String = "GeneratedJsonAdapter(ChargeDay)"

    override fun fromJson(reader: JsonReader): ChargeDay {
        var startTime: String? = null
        var duration: Int? = null
        var activationState: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value, and a key never seen leaves its field
            // null.
            when (reader.selectName(options)) {
                0 -> startTime = nullableStringAdapter.fromJson(reader)
                1 -> duration = nullableIntAdapter.fromJson(reader)
                2 -> activationState = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must run after the loop so that the reader is left past this object for the
        // caller.
        reader.endObject()
        return ChargeDay(
            startTime = startTime,
            duration = duration,
            activationState = activationState)
    }

    override fun toJson(writer: JsonWriter, value: ChargeDay?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value.startTime)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value.duration)
        writer.name("activationState")
        nullableBooleanAdapter.toJson(writer, value.activationState)
        writer.endObject()
    }
}
