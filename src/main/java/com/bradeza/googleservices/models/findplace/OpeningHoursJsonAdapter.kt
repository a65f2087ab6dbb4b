/*
 * Reads and writes OpeningHours with Moshi, holding its single field, open_now, as a boolean.
 * Reading walks the object's names, keeps the open_now value, skips every other name, and builds
 * the result only after the object closes.
 */
package com.bradeza.googleservices.models.findplace

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter for the [OpeningHours] moshi class, in the style of the generated adapters: open_now is
 * required.
 */
class OpeningHoursJsonAdapter(moshi: Moshi) : JsonAdapter<OpeningHours>() {

    private val options = JsonReader.Options.of("open_now")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "open_now")

    override fun fromJson(reader: JsonReader): OpeningHours? {
        var openNow: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once. A repeated key keeps the last value.
                0 -> openNow = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'open_now' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without open_now fails here, once the whole object has been read.
        return OpeningHours(
                open_now = openNow ?: throw JsonDataException("Required property 'open_now' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: OpeningHours?) {
        // This adapter cannot write null; wrapping it with nullSafe() handles that.
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("open_now")
        booleanAdapter.toJson(writer, value.open_now)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(OpeningHours)"
}
