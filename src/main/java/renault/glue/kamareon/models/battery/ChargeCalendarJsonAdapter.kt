/*
 * Converts a ChargeCalendar to and from a JSON object keyed by weekday name, in the form Moshi's
 * generated adapters take. fromJson accepts keys in any order, matches each one by its index in
 * options, and builds the calendar only after the object closes. toJson writes the seven names in
 * a fixed order. Every day goes through one list adapter obtained from the Moshi instance at
 * construction, so ChargeDay's own JSON handling decides each entry's format.
 */
package renault.glue.kamareon.models.battery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter

class ChargeCalendarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChargeCalendar>() {
    /**
     * The position of each name here is the value selectName returns, so this list must stay
     * aligned with the when branches in fromJson: 3 is friday and 4 is thursday.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("monday", "tuesday", "wednesday", "friday", "thursday", "saturday", "sunday")
    /**
     * A single adapter serves all seven fields because they share the type List<ChargeDay>;
     * "monday" is passed as the field name Moshi uses when reporting problems.
     */
    private val nullableListOfChargeDayAdapter: JsonAdapter<List<ChargeDay>?> = moshi.adapter<List<ChargeDay>?>(
        Types.newParameterizedType(List::class.java, ChargeDay::class.java),
        emptySet(),
        "monday"
    ) as JsonAdapter<List<ChargeDay>?>

    override fun fromJson(reader: JsonReader): ChargeCalendar {
        reader.beginObject()
        // A key absent from the JSON leaves its day null. A key that appears twice keeps the later
        // value, since each match overwrites the local.
        var monday: List<ChargeDay>? = null
        var tuesday: List<ChargeDay>? = null
        var wednesday: List<ChargeDay>? = null
        var friday: List<ChargeDay>? = null
        var thursday: List<ChargeDay>? = null
        var saturday: List<ChargeDay>? = null
        var sunday: List<ChargeDay>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> monday = nullableListOfChargeDayAdapter.fromJson(reader)
                1 -> tuesday = nullableListOfChargeDayAdapter.fromJson(reader)
                2 -> wednesday = nullableListOfChargeDayAdapter.fromJson(reader)
                3 -> friday = nullableListOfChargeDayAdapter.fromJson(reader)
                4 -> thursday = nullableListOfChargeDayAdapter.fromJson(reader)
                5 -> saturday = nullableListOfChargeDayAdapter.fromJson(reader)
                6 -> sunday = nullableListOfChargeDayAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name such as "holiday" is consumed together with its value, so
                    // the reader ends up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChargeCalendar(
            monday = monday,
            tuesday = tuesday,
            wednesday = wednesday,
            friday = friday,
            thursday = thursday,
            saturday = saturday,
            sunday = sunday
        )
    }

    override fun toJson(writer: JsonWriter, value: ChargeCalendar?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written before its list is delegated, even when the list is null; whether a
        // null pair shows up in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("monday")
        nullableListOfChargeDayAdapter.toJson(writer, value.monday)
        writer.name("tuesday")
        nullableListOfChargeDayAdapter.toJson(writer, value.tuesday)
        writer.name("wednesday")
        nullableListOfChargeDayAdapter.toJson(writer, value.wednesday)
        writer.name("friday")
        nullableListOfChargeDayAdapter.toJson(writer, value.friday)
        writer.name("thursday")
        nullableListOfChargeDayAdapter.toJson(writer, value.thursday)
        writer.name("saturday")
        nullableListOfChargeDayAdapter.toJson(writer, value.saturday)
        writer.name("sunday")
        nullableListOfChargeDayAdapter.toJson(writer, value.sunday)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChargeCalendar)"
    }

}
