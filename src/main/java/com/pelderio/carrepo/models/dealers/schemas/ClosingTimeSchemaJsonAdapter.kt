/*
 * Converts a ClosingTimeSchema to and from a JSON object with hour and minutes keys, using one
 * nullable Int adapter from Moshi for both fields. fromJson records, for each key, whether it
 * appeared at all. It then starts from a default-constructed instance and replaces only the fields
 * that were present, so absent keys keep the constructor defaults. toJson always writes both keys,
 * hour before minutes.
 */
package com.pelderio.carrepo.models.dealers.schemas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClosingTimeSchemaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClosingTimeSchema>() {
    /**
     * Index 0 is hour and 1 is minutes, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hour", "minutes")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "hour")

    override fun fromJson(reader: JsonReader): ClosingTimeSchema {
        reader.beginObject()
        var hour: Int? = null
        // These flags tell an absent key apart from an explicit null: {"hour": null} sets the flag
        // and stores null, while {} leaves the flag unset.
        var hourSet = false
        var minutes: Int? = null
        var minutesSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hour = nullableIntAdapter.fromJson(reader)
                    hourSet = true
                }
                1 -> {
                    minutes = nullableIntAdapter.fromJson(reader)
                    minutesSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"minutes": 30} keeps the default hour (null) and sets minutes to 30. Going
        // through copy means that if a default in the data class ever changes, missing keys pick
        // up the new default.
        val result = ClosingTimeSchema()
        return result.copy(hour = if (hourSet) hour else result.hour,
                minutes = if (minutesSet) minutes else result.minutes)
    }

    override fun toJson(writer: JsonWriter, value: ClosingTimeSchema?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null field is still passed to the Int adapter, and whether it appears as an explicit
        // JSON null depends on the writer's serializeNulls setting.
        writer.name("hour")
        nullableIntAdapter.toJson(writer, value.hour)
        writer.name("minutes")
        nullableIntAdapter.toJson(writer, value.minutes)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ClosingTimeSchema").append(')')
    }
}
