/*
 * Converts a Rendition to and from a JSON object with Moshi, and hands the url value to a nullable
 * String adapter taken from the given Moshi instance, so a JSON null and a missing key both give a
 * null url.
 */
package com.bradeza.torvaza.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * This file is parsing Rendition object.
 */
class RenditionJsonAdapter(moshi: Moshi) : JsonAdapter<Rendition>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(Rendition)"

    override fun fromJson(reader: JsonReader): Rendition {
        var urlString: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the matched name in options, so 0 means "url" and
            // -1 means any other key.
            when (reader.selectName(options)) {
                0 -> urlString = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Rendition(urlString)
    }

    override fun toJson(writer: JsonWriter, value_: Rendition?) {
        // A null Rendition is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
