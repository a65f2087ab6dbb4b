/*
 * Reads and writes MatchedSubstring as a JSON object with Moshi, sharing one Int adapter between
 * both fields. Fields may arrive in any order; unknown names are skipped together with their
 * values, and the object is built only after the closing brace. Writing emits length and then
 * offset.
 */
package com.bradeza.googleservices.models.autocomplete

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MatchedSubstringJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchedSubstring>() {

    private val options: JsonReader.Options = JsonReader.Options
        .of("length", "offset")

    /**
     * Shared by length and offset, both of which are read and written as Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "length"
    )

    override fun fromJson(reader: JsonReader): MatchedSubstring {
        reader.beginObject()
        var length: Int? = null
        var offset: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    length = intAdapter.fromJson(reader)
                    // An explicit null value fails here at once, rather than after the loop.
                    if (length == null) {
                        throw JsonDataException("Non-null value 'length' was null at " + reader.path)
                    }
                }

                1 -> {
                    offset = intAdapter.fromJson(reader)
                    if (offset == null) {
                        throw JsonDataException("Non-null value 'offset' was null at " + reader.path)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required: for {"length": 3} the loop ends with offset still null, so
        // construction throws the missing-property error for offset.
        return MatchedSubstring(
            length = length ?: throw JsonDataException("Required property 'length' missing at " + reader.path),
            offset = offset ?: throw JsonDataException("Required property 'offset' missing at " + reader.path)
        )
    }

    override fun toJson(writer: JsonWriter, substring: MatchedSubstring?) {
        if (substring == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("length")
        intAdapter.toJson(writer, substring.length)
        writer.name("offset")
        intAdapter.toJson(writer, substring.offset)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MatchedSubstring)"
}
