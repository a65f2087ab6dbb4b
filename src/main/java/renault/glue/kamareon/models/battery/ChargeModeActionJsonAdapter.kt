/*
 * Converts ChargeModeAction to and from a JSON object with one action key. Its string value, which
 * may be null, passes through a nullable String adapter taken from the Moshi instance passed in.
 */
package renault.glue.kamareon.models.battery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Defines how to convert between ChargeModeAction and Json representation
 */
class ChargeModeActionJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeModeAction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("action")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "action")

    override fun toString(): String = "GeneratedJsonAdapter(ChargeModeAction)"

    override fun fromJson(reader: JsonReader): ChargeModeAction {
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only action maps to index 0; other keys are dropped, a repeated action keeps its
            // last value, and a missing one leaves action null.
            when (reader.selectName(options)) {
                0 -> action = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChargeModeAction(action = action)
    }

    /**
     * A null ChargeModeAction throws before anything is written; a null action inside one is
     * handed on to the String adapter.
     */
    override fun toJson(writer: JsonWriter, value: ChargeModeAction?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        nullableStringAdapter.toJson(writer, value.action)
        writer.endObject()
    }
}
