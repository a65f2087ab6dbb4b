/*
 * Converts DayOfWeekTimeSlotSchema to and from a JSON object keyed by upper-case day names. One
 * shared DaySchema adapter handles the value for every day. Reading accepts the keys in any order
 * and fills local variables before building the object. Writing always emits the seven keys in a
 * fixed order.
 */
package com.pelderio.carrepo.models.dealers.schemas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DayOfWeekTimeSlotSchemaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DayOfWeekTimeSlotSchema>() {

    /**
     * The position of each name here is the index selectName returns, so the 0–6 branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "WEDNESDAY",
        "MONDAY",
        "THURSDAY",
        "SUNDAY",
        "TUESDAY",
        "FRIDAY",
        "SATURDAY"
    )

    /**
     * A single adapter handles all seven days, because every day has the same DaySchema type.
     */
    private val nullableDaySchemaAdapter: JsonAdapter<DaySchema?> =
        moshi.adapter(DaySchema::class.java, emptySet(), "wednesday")

    override fun toString(): String = "GeneratedJsonAdapter(DayOfWeekTimeSlotSchema)"

    override fun fromJson(reader: JsonReader): DayOfWeekTimeSlotSchema {
        var wednesday: DaySchema? = null
        var monday: DaySchema? = null
        var thursday: DaySchema? = null
        var sunday: DaySchema? = null
        var tuesday: DaySchema? = null
        var friday: DaySchema? = null
        var saturday: DaySchema? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys can come in any order. A repeated key overwrites the earlier value, and a key
            // that never appears leaves its day null. An unknown name returns -1, and both the
            // name and its value are skipped.
            when (reader.selectName(options)) {
                0 -> wednesday = nullableDaySchemaAdapter.fromJson(reader)
                1 -> monday = nullableDaySchemaAdapter.fromJson(reader)
                2 -> thursday = nullableDaySchemaAdapter.fromJson(reader)
                3 -> sunday = nullableDaySchemaAdapter.fromJson(reader)
                4 -> tuesday = nullableDaySchemaAdapter.fromJson(reader)
                5 -> friday = nullableDaySchemaAdapter.fromJson(reader)
                6 -> saturday = nullableDaySchemaAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No day is required, so {} gives an instance with all days null.
        return DayOfWeekTimeSlotSchema(
            wednesday = wednesday,
            monday = monday,
            thursday = thursday,
            sunday = sunday,
            tuesday = tuesday,
            friday = friday,
            saturday = saturday
        )
    }

    override fun toJson(writer: JsonWriter, value: DayOfWeekTimeSlotSchema?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written even for null days, which go to the day adapter as null
        // values.
        writer.beginObject()
        writer.name("WEDNESDAY")
        nullableDaySchemaAdapter.toJson(writer, value.wednesday)
        writer.name("MONDAY")
        nullableDaySchemaAdapter.toJson(writer, value.monday)
        writer.name("THURSDAY")
        nullableDaySchemaAdapter.toJson(writer, value.thursday)
        writer.name("SUNDAY")
        nullableDaySchemaAdapter.toJson(writer, value.sunday)
        writer.name("TUESDAY")
        nullableDaySchemaAdapter.toJson(writer, value.tuesday)
        writer.name("FRIDAY")
        nullableDaySchemaAdapter.toJson(writer, value.friday)
        writer.name("SATURDAY")
        nullableDaySchemaAdapter.toJson(writer, value.saturday)
        writer.endObject()
    }
}
