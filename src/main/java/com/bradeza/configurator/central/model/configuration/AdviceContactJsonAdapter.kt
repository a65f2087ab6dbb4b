/*
 * Reads and writes AdviceContact as a JSON object through Moshi. Keys are matched by their
 * position in options, and values go to shared boolean and string adapters. fromJson gathers each
 * field into a nullable local, then builds the object. It fails if display never appeared and uses
 * empty strings for missing URL fields. toJson writes all three keys in a fixed order. The Moshi
 * instance is used only during construction, to look up the delegate adapters.
 */
package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdviceContactJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdviceContact>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is display, 1 is urlType
     * and 2 is url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("display", "urlType", "url")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "display")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "urlType")

    override fun fromJson(reader: JsonReader): AdviceContact {
        var display: Boolean? = null
        var urlType: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected with an error rather than treated as an absent
                // key.
                0 -> display = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'display' was null at ${reader.path}")
                1 -> urlType = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'urlType' was null at ${reader.path}")
                2 -> url = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'url' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdviceContact(
            display = display ?: throw JsonDataException(
                "Required property 'display' missing at ${reader.path}"),
            urlType = urlType ?: "",
            url = url ?: ""
        )
    }

    /**
     * Throws on null instead of writing JSON null, so callers needing nullable output must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: AdviceContact?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display")
        booleanAdapter.toJson(writer, value.display)
        writer.name("urlType")
        stringAdapter.toJson(writer, value.urlType)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AdviceContact").append(')')
    }
}
