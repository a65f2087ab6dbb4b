/*
 * Reads and writes WiredErrorMessage JSON by hand with Moshi, matching the "code" and "message"
 * keys through a prebuilt options table. Reading fills both nullable fields and skips unknown
 * keys, so a missing key stays null; writing always emits both keys, null values included.
 */
package com.pelderio.shared.facades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WiredErrorMessageJsonAdapter (moshi: Moshi) : JsonAdapter<WiredErrorMessage>() {
    /**
     * Order matters: selectName returns 0 for "code" and 1 for "message", which the when branches
     * in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")
    override fun fromJson(reader: JsonReader): WiredErrorMessage {
        reader.beginObject()
        var code: String? = null
        var message: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped together with their values, so a payload like
                    // {"code":"x","extra":1} still parses to code "x" and a null message.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()


        return WiredErrorMessage(code, message)
    }

    override fun toJson(writer: JsonWriter, value: WiredErrorMessage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WiredErrorMessage)"
}
