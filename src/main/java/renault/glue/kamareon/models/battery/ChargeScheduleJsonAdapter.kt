/*
 * Reads and writes ChargeSchedule as a JSON object with a single calendar key. The nested value is
 * handed to a ChargeCalendar adapter obtained from the Moshi instance.
 */
package renault.glue.kamareon.models.battery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChargeScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeSchedule>() {
    private val options: JsonReader.Options = JsonReader.Options.of("calendar")

    private val nullableChargeCalendarAdapter: JsonAdapter<ChargeCalendar?> =
			moshi.adapter<ChargeCalendar?>(ChargeCalendar::class.java, emptySet(), "calendar")

    override fun fromJson(reader: JsonReader): ChargeSchedule {
        var calendar: ChargeCalendar? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for calendar and -1 for any other key. An unknown key has its
            // name and then its value skipped, so the reader stays aligned. A missing calendar key
            // leaves the field null.
            when (reader.selectName(options)) {
                0 -> calendar = nullableChargeCalendarAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChargeSchedule(
            calendar = calendar
        )
    }

    override fun toJson(writer: JsonWriter, value: ChargeSchedule?) {
        // A null schedule is rejected here, so nullable callers must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("calendar")
        nullableChargeCalendarAdapter.toJson(writer, value.calendar)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ChargeSchedule").append(')')
    }
}
