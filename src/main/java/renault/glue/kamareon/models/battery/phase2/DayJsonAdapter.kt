/*
 * Converts Day to and from a JSON object with startTime and duration keys through Moshi's nullable
 * String and Int adapters. fromJson records which keys appeared and copies a default Day with only
 * those fields replaced. toJson writes both keys in a fixed order and rejects a null Day.
 */
package renault.glue.kamareon.models.battery.phase2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
class DayJsonAdapter(moshi: Moshi) : JsonAdapter<Day>() {
    /**
     * The option order fixes what selectName returns: 0 for startTime, 1 for duration, -1 for
     * anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startTime", "duration")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "startTime")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "duration")


    override fun toString(): String {
        return "GeneratedJsonAdapter(Day)"
    }

    override fun fromJson(reader: JsonReader): Day {
        var startTime: String? = null
        var duration: Int? = null
        // The flags let an explicit JSON null override a default. Because Day's defaults are also
        // null, {} and {"startTime": null} decode to the same Day.
        var startTimeSet = false
        var durationSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    startTime = nullableStringAdapter.fromJson(reader)
                    startTimeSet = true
                }
                1 -> {
                    duration = nullableIntAdapter.fromJson(reader)
                    durationSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unmatched name and its value must be consumed so the reader lands
                    // on the next key; extra keys are then ignored instead of causing a failure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Start from the defaults and replace only the fields present in the JSON.
        val result = Day()
        return result.copy(
            startTime = if (startTimeSet) startTime else result.startTime,
            duration = if (durationSet) duration else result.duration
        )
    }

    override fun toJson(writer: JsonWriter, value: Day?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value.startTime)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value.duration)
        writer.endObject()
    }
}
