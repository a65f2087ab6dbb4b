/*
 * Converts between a JSON object keyed by upper-case weekday names and a GlobalOpeningHoursSchema
 * that holds one optional DaySchema per day. fromJson walks the object's names and matches each
 * against a fixed option list. It hands every matched value to one DaySchema adapter, which it
 * gets from the Moshi instance at construction. toJson writes the seven days back in
 * Monday-to-Sunday order through that same adapter. The reader or writer must sit at the start of
 * an object when either method is called.
 */
package com.pelderio.carrepo.models.dealers.schemas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("KotlinUnusedImport", "NAME_SHADOWING", "DUPLICATE_LABEL_IN_WHEN",
    "DuplicateLabelInWhen")
class GlobalOpeningHoursSchemaJsonAdapter(moshi : Moshi) :
    JsonAdapter<GlobalOpeningHoursSchema>() {
    /**
     * The order of these names sets the indexes that selectName returns, so it must match branches
     * 0 to 6 in fromJson. Matching is case-sensitive: a lower-case "monday" key matches nothing
     * and is skipped.
     */
    private val options : JsonReader.Options = JsonReader.Options.of("MONDAY", "TUESDAY",
            "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY")

    /**
     * All seven days share the DaySchema type, so this one adapter serves every day for both
     * reading and writing.
     */
    private val nullableDaySchemaAdapter : JsonAdapter<DaySchema?> =
            moshi.adapter(DaySchema::class.java, emptySet(), "monday")

    override fun fromJson(reader: JsonReader): GlobalOpeningHoursSchema {
        var monday: DaySchema? = null
        var tuesday: DaySchema? = null
        var wednesday: DaySchema? = null
        var thursday: DaySchema? = null
        var friday: DaySchema? = null
        var saturday: DaySchema? = null
        var sunday: DaySchema? = null
        reader.beginObject()
        // Each flag records whether its day's key appeared at all. This separates a key given with
        // a null value from a key that is missing.
        var mondaySet = false
        var tuesdaySet = false
        var wednesdaySet = false
        var thursdaySet = false
        var fridaySet = false
        var saturdaySet = false
        var sundaySet = false

        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one, and the flag simply
            // stays true.
            when (reader.selectName(this.options)) {
                0 -> {
                    monday = nullableDaySchemaAdapter.fromJson(reader)
                    mondaySet = true
                }
                1 -> {
                    tuesday = nullableDaySchemaAdapter.fromJson(reader)
                    tuesdaySet = true
                }
                2 -> {
                    wednesday = nullableDaySchemaAdapter.fromJson(reader)
                    wednesdaySet = true
                }
                3 -> {
                    thursday = nullableDaySchemaAdapter.fromJson(reader)
                    thursdaySet = true
                }
                4 -> {
                    friday = nullableDaySchemaAdapter.fromJson(reader)
                    fridaySet = true
                }
                5 -> {
                    saturday = nullableDaySchemaAdapter.fromJson(reader)
                    saturdaySet = true
                }
                6 -> {
                    sunday = nullableDaySchemaAdapter.fromJson(reader)
                    sundaySet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the reader stays lined up on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The instance is built with no arguments so that the constructor defaults supply every
        // day the JSON left out.
        val result = GlobalOpeningHoursSchema(
        )
        // A key that was present wins even when its value was null. For example, an object holding
        // only "MONDAY" yields that Monday plus the default for the other six days.
        return result.copy(
                monday = if (mondaySet) monday else result.monday,
                tuesday = if (tuesdaySet) tuesday else result.tuesday,
                wednesday = if (wednesdaySet) wednesday else result.wednesday,
                thursday = if (thursdaySet) thursday else result.thursday,
                friday = if (fridaySet) friday else result.friday,
                saturday = if (saturdaySet) saturday else result.saturday,
                sunday = if (sundaySet) sunday else result.sunday)
    }

    /**
     * A null value is rejected rather than written as JSON null; callers that need JSON null wrap
     * this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: GlobalOpeningHoursSchema?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("MONDAY")
        nullableDaySchemaAdapter.toJson(writer, value.monday)
        writer.name("TUESDAY")
        nullableDaySchemaAdapter.toJson(writer, value.tuesday)
        writer.name("WEDNESDAY")
        nullableDaySchemaAdapter.toJson(writer, value.wednesday)
        writer.name("THURSDAY")
        nullableDaySchemaAdapter.toJson(writer, value.thursday)
        writer.name("FRIDAY")
        nullableDaySchemaAdapter.toJson(writer, value.friday)
        writer.name("SATURDAY")
        nullableDaySchemaAdapter.toJson(writer, value.saturday)
        writer.name("SUNDAY")
        nullableDaySchemaAdapter.toJson(writer, value.sunday)
        writer.endObject()
    }

    override fun toString(): String {
        // Returns a fixed label naming the model type, useful when adapters show up in logs.
        return "GeneratedJsonAdapter("+"GlobalOpeningHoursSchema"+")"
    }
}
