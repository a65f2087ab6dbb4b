/*
 * Converts PatchLabelCardBodySchema to and from JSON with Moshi's streaming reader and writer,
 * sending all three fields through one shared string adapter. Reading matches each name against a
 * prebuilt options table and keeps the fields in local variables. It then builds the object from
 * value alone and overrides op and path only where the JSON supplied them, so the data class
 * defaults cover absent keys. Writing emits value, op and path in that fixed order.
 */
package com.pelderio.paymentcard.data.datasource.network.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

/**
 * class that translates PatchLabelCardBodySchema classes from and to JSON
 */
class PatchLabelCardBodySchemaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PatchLabelCardBodySchema>() {
    /**
     * The index of each name here is the number the when branches in fromJson switch on: 0 is
     * value, 1 op, 2 path.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "op", "path")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PatchLabelCardBodySchema {
        var value: String? = null
        var op: String? = null
        var path: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options, so the name and its value are
            // skipped and extra fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for any of the three fields throws here instead of
                    // falling back to a default.
                    value = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'value_' was null at ${reader.getPath()}")}
                1 -> op =
                    stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'op' was null at ${reader.getPath()}")
                2 -> path = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'path' was null at ${reader.getPath()}")
            }
        }
        reader.endObject()
        // A missing value fails the whole read, while a missing op or path keeps the default. For
        // example, {"value":"Home"} yields op replace and path label.
        var result = value?.let {
            PatchLabelCardBodySchema(
                it
            )
        } ?: run {
            throw JsonDataException(
                "Required property 'value_' missing at ${reader.getPath()}")
        }
        result = result.copy(
            op = op ?: result.op,
            path = path ?: result.path)

        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PatchLabelCardBodySchema?) {
        // The adapter itself rejects null. Callers that need to write null must wrap it with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("op")
        stringAdapter.toJson(writer, value_.op)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PatchLabelCardBodySchema)"
}
