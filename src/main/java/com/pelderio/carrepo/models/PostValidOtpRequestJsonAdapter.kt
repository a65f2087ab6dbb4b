/*
 * Converts PostValidOtpRequest to and from a JSON object with one otpCode field. Reading matches
 * key names against a prebuilt Options list and hands the value to Moshi's String adapter. It
 * skips unknown keys and fails if otpCode is null or absent. Writing emits just that field and
 * rejects a null request.
 */
package com.pelderio.carrepo.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PostValidOtpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PostValidOtpRequest>() {
    private val options: Options = Options.of(
        "otpCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "otpCode")

    override fun fromJson(reader: JsonReader): PostValidOtpRequest {
        reader.beginObject()
        var otpCode: String? = null
        while (reader.hasNext()) {
            // selectName returns 0 for otpCode and -1 for any other key. For example,
            // {"otpCode":"1","x":2} reads otpCode and then skips x.
            when (reader.selectName(options)) {
                0 -> {
                    otpCode = stringAdapter.fromJson(reader)
                    if (otpCode == null) {
                        throw JsonDataException("Non-null value 'otpCode' was null at ${reader.path}")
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
        // A key that never appeared leaves otpCode null, so this throws only after the whole
        // object has been consumed.
        return PostValidOtpRequest(
            otpCode = otpCode ?: throw JsonDataException("Required property 'otpCode' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: PostValidOtpRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("otpCode")
        stringAdapter.toJson(writer, value.otpCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PostValidOtpRequest)"
}
