/*
 * Reads and writes MorningSchema as a JSON object with "closingTime" and "openingTime" members.
 * Each member's value goes to the nested ClosingTimeSchema or OpeningTimeSchema adapter, which the
 * Moshi instance supplies at construction. Any other names are skipped.
 */
package com.pelderio.carrepo.models.dealers.schemas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("KotlinUnusedImport", "NAME_SHADOWING", "DUPLICATE_LABEL_IN_WHEN",
    "DuplicateLabelInWhen")
class MorningSchemaJsonAdapter(moshi : Moshi) : JsonAdapter<MorningSchema>() {
    /**
     * Index 0 is closingTime and index 1 is openingTime, and the branches in fromJson rely on that
     * order.
     */
    private val options : JsonReader.Options = JsonReader.Options.of("closingTime",
            "openingTime")

    private val nullableClosingTimeSchemaAdapter : JsonAdapter<ClosingTimeSchema?> =
            moshi.adapter(ClosingTimeSchema::class.java, emptySet(), "closingTime")

    private val nullableOpeningTimeSchemaAdapter : JsonAdapter<OpeningTimeSchema?> =
            moshi.adapter(OpeningTimeSchema::class.java, emptySet(), "openingTime")

    /**
     * No presence flags are kept here, because MorningSchema declares no defaults. A member
     * missing from the JSON just ends up null: an object holding only "openingTime" gives
     * closingTime null.
     */
    override fun fromJson(reader: JsonReader): MorningSchema {
        var closingTime: ClosingTimeSchema? = null
        var openingTime: OpeningTimeSchema? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    closingTime = nullableClosingTimeSchemaAdapter.fromJson(reader)
                }
                1 -> {
                    openingTime = nullableOpeningTimeSchemaAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader lined up on the next
                    // member.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MorningSchema(
                closingTime = closingTime,
                openingTime = openingTime)
    }

    /**
     * A null MorningSchema throws; wrapping this adapter with nullSafe is how to write JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, value: MorningSchema?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        // Both names are written on every call, closingTime first, whatever their values.
        writer.name("closingTime")
        nullableClosingTimeSchemaAdapter.toJson(writer, value.closingTime)
        writer.name("openingTime")
        nullableOpeningTimeSchemaAdapter.toJson(writer, value.openingTime)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter("+"MorningSchema"+")"
    }
}
