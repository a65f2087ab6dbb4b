/*
 * Hand-written Moshi adapter turning WiredErrorResponse to and from JSON objects with "type" and
 * "messages" keys. Reading walks the object's names once, handing each value to a nested adapter,
 * and leaves absent keys null; writing emits both keys even when null. The list adapter is
 * requested from Moshi for List<WiredErrorMessage>, so each element goes through whatever adapter
 * Moshi holds for WiredErrorMessage.
 */
package com.pelderio.shared.facades

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WiredErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WiredErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "messages")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * Types.newParameterizedType builds the List<WiredErrorMessage> type at runtime, since a plain
     * class literal would lose the element type.
     */
    private val nullableListOfWiredErrorMessageAdapter: JsonAdapter<List<WiredErrorMessage>?> = moshi.adapter(Types.newParameterizedType(List::class.java, WiredErrorMessage::class.java), emptySet(), "messages")

    override fun fromJson(reader: JsonReader): WiredErrorResponse {
        reader.beginObject()
        var type: String? = null
        var messages: List<WiredErrorMessage>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Branch indexes follow the order of names in options: 0 is "type", 1 is
                // "messages".
                0 ->
                    type = nullableStringAdapter.fromJson(reader)

                1 ->
                    messages = nullableListOfWiredErrorMessageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()


        return WiredErrorResponse(type, messages)
    }

    override fun toJson(writer: JsonWriter, value: WiredErrorResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("messages")
        nullableListOfWiredErrorMessageAdapter.toJson(writer, value.messages)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WiredErrorResponse)"
}
