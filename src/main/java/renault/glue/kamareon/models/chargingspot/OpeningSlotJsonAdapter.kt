/*
 * Converts OpeningSlot objects to and from JSON through Moshi's streaming reader and writer. The
 * constructor resolves one Int adapter and one String adapter from the given Moshi, and both
 * methods hand every value to them. fromJson matches each key against a fixed name table, fills
 * local variables, and builds the slot once the object closes. toJson writes the same three names
 * in a fixed order.
 */
package renault.glue.kamareon.models.chargingspot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OpeningSlotJsonAdapter(moshi: Moshi) : JsonAdapter<OpeningSlot>() {
    /**
     * Positions here are the branch numbers in fromJson: 0 dayOfWeek, 1 startTime, 2 endTime.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dayOfWeek", "startTime",
            "endTime")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "dayOfWeek")

    /**
     * Shared by startTime and endTime.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "startTime")

    override fun fromJson(reader: JsonReader): OpeningSlot {
        var dayOfWeek: Int? = null
        var startTime: String? = null
        var endTime: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a missing or null key leaves the
            // field null because there are no defaults.
            when (reader.selectName(options)) {
                0 -> dayOfWeek = nullableIntAdapter.fromJson(reader)
                1 -> startTime = nullableStringAdapter.fromJson(reader)
                2 -> endTime = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OpeningSlot(
                dayOfWeek = dayOfWeek,
                startTime = startTime,
                endTime = endTime)
    }

    override fun toJson(writer: JsonWriter, value: OpeningSlot?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dayOfWeek")
        nullableIntAdapter.toJson(writer, value.dayOfWeek)
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value.startTime)
        writer.name("endTime")
        nullableStringAdapter.toJson(writer, value.endTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OpeningSlot)"
}
