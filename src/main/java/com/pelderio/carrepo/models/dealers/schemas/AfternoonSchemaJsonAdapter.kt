/*
 * Reads and writes an AfternoonSchema as a JSON object with the keys closingTime and openingTime,
 * handing each nested value to an adapter taken from the supplied Moshi instance. Both nested
 * adapters are built once in the constructor and reused on every call. fromJson walks the object a
 * single time, matches each name by its index in the option table, and builds the result from
 * whatever it saw, so absent keys stay null. toJson writes both keys in a fixed order.
 */
package com.pelderio.carrepo.models.dealers.schemas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AfternoonSchemaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AfternoonSchema>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is closingTime and 1 is
     * openingTime.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("closingTime", "openingTime")

    private val nullableClosingTimeSchemaAdapter: JsonAdapter<ClosingTimeSchema?> =
        moshi.adapter(ClosingTimeSchema::class.java, emptySet(), "closingTime")

    private val nullableOpeningTimeSchemaAdapter: JsonAdapter<OpeningTimeSchema?> =
        moshi.adapter(OpeningTimeSchema::class.java, emptySet(), "openingTime")

    override fun fromJson(reader: JsonReader): AfternoonSchema {
        reader.beginObject()
        var closingTime: ClosingTimeSchema? = null
        var openingTime: OpeningTimeSchema? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> closingTime = nullableClosingTimeSchemaAdapter.fromJson(reader)
                1 -> openingTime = nullableOpeningTimeSchemaAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys leave their locals null, so an empty object {} yields AfternoonSchema(null,
        // null).
        return AfternoonSchema(closingTime, openingTime)
    }

    override fun toJson(writer: JsonWriter, value: AfternoonSchema?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are written even when a field is null, and whether a null then shows up as an
        // explicit JSON null depends on the writer's serializeNulls setting.
        writer.name("closingTime")
        nullableClosingTimeSchemaAdapter.toJson(writer, value.closingTime)
        writer.name("openingTime")
        nullableOpeningTimeSchemaAdapter.toJson(writer, value.openingTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AfternoonSchema").append(')')
    }
}
