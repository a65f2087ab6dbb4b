/*
 * Maps the Error data class to and from a JSON object with the keys code and message, using one
 * shared String adapter. fromJson reads the whole object, ignoring unknown keys, and only
 * afterwards checks that both required fields were seen. toJson writes both keys in order.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String = "GeneratedJsonAdapter(Error)"

    override fun fromJson(reader: JsonReader): Error {
        var code: String? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null here fails at once with a non-null error, which is
                // separate from the missing-property error raised after the loop.
                0 -> code = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")
                1 -> message = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'message' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This check runs after the loop because a key may appear anywhere in the object; e.g.
        // {"message":"x"} reaches here with code still null and throws.
        if (code == null)
            throw JsonDataException("Required property 'code' missing at ${reader.path}")

        if (message == null)
            throw JsonDataException("Required property 'message' missing at ${reader.path}")

        return Error(
                code = code,
                message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: Error?) {
        // Null input throws; callers that need nullable output wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)

        writer.name("message")
        stringAdapter.toJson(writer, value.message)

        writer.endObject()
    }
}
