/*
 * Converts ChargeSchedule to and from JSON with Moshi, sharing one nullable string adapter between
 * dateTime and mode and using a list adapter for schedules. Reading fills locals key by key, then
 * copies a default ChargeSchedule and replaces only what the input supplied. Writing emits all
 * three keys in order.
 */
package renault.glue.kamareon.models.battery.phase2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
class ChargeScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeSchedule>() {
    /**
     * These positions must match fromJson: 0 is dateTime, 1 is mode, 2 is schedules, and unknown
     * keys give -1.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("dateTime", "mode", "schedules")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "dateTime")
    private val listOfScheduleAdapter: JsonAdapter<List<Schedule>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Schedule::class.java), emptySet(), "schedules")

    override fun fromJson(reader: JsonReader): ChargeSchedule {
        var dateTime: String? = null
        var mode: String? = null
        var schedules: List<Schedule>? = null
        // Only the two nullable strings need flags. schedules uses its own null as the not-seen
        // marker, because a null that is present in the input is rejected.
        var dateTimeSet: Boolean = false
        var modeSet: Boolean = false

        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dateTime = nullableStringAdapter.fromJson(reader)
                    dateTimeSet = true
                }
                1 -> {
                    mode = nullableStringAdapter.fromJson(reader)
                    modeSet = true
                }
                2 -> {
                    // A JSON null here fails with the reader path, so {"schedules": null} throws,
                    // while leaving the key out falls back to the default empty list.
                    schedules = listOfScheduleAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'schedules' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Start from the defaults and replace only the fields present in the JSON.
        val result = ChargeSchedule()
            // dateTime and mode keep an explicit null from the input, but schedules is replaced
            // only when a list was actually read.
            return result.copy(dateTime =
            if (dateTimeSet) dateTime else result.dateTime, mode = if (modeSet) mode else result.mode,
            schedules = schedules ?: result.schedules)
    }

    override fun toJson(writer: JsonWriter, value: ChargeSchedule?) {
            if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("dateTime")
        nullableStringAdapter.toJson(writer, value.dateTime)
        writer.name("mode")
        nullableStringAdapter.toJson(writer, value.mode)
        writer.name("schedules")
        listOfScheduleAdapter.toJson(writer, value.schedules)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChargeSchedule)"
        }
