/*
 * Reads and writes OpeningTimeSchema as a JSON object with "hour" and "minutes" members. Both
 * members are parsed by one shared nullable Int adapter from Moshi. fromJson tracks which members
 * were present and lays them over a default-built instance. toJson writes both members on every
 * call.
 */
package com.pelderio.carrepo.models.dealers.schemas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("KotlinUnusedImport", "NAME_SHADOWING", "DUPLICATE_LABEL_IN_WHEN",
    "DuplicateLabelInWhen")
class OpeningTimeSchemaJsonAdapter(moshi : Moshi) : JsonAdapter<OpeningTimeSchema>() {
    private val options : JsonReader.Options = JsonReader.Options.of("hour",
            "minutes")

    /**
     * javaObjectType asks for the boxed Integer type, so the adapter can carry null for either
     * field.
     */
    private val nullableIntAdapter : JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "hour")

    override fun fromJson(reader: JsonReader): OpeningTimeSchema {
        var hour: Int? = null
        var minutes: Int? = null
        reader.beginObject()
        // Both defaults in OpeningTimeSchema are null, so a missing member and a member given as
        // null end up the same.
        var hourSet = false
        var minutesSet = false

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // Example: an object with "hour": 9 and "extra": 1 gives hour 9 and minutes
                    // null, and "extra" is skipped in the -1 branch.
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
        val result = OpeningTimeSchema(
        )
        return result.copy(
                hour = if (hourSet) hour else result.hour,
                minutes = if (minutesSet) minutes else result.minutes)
    }

    /**
     * A null value throws; wrap this adapter with nullSafe to emit JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: OpeningTimeSchema?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("hour")
        nullableIntAdapter.toJson(writer, value.hour)
        writer.name("minutes")
        nullableIntAdapter.toJson(writer, value.minutes)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming OpeningTimeSchema, useful when adapters show up in logs.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter("+"OpeningTimeSchema"+")"
    }
}
