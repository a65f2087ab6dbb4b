/*
 * Converts between a JSON object and Profile, handling only the email key. fromJson matches names
 * against a one-entry options table and skips any other key with its value. If email appears more
 * than once, the last value wins. A missing key and an explicit null both give a null email, the
 * same as Profile's default, so no presence flag is kept. toJson always writes the email key and
 * refuses a null Profile.
 */
package com.pelderio.authentication.gigya.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Profile>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "email")

    override fun fromJson(reader: JsonReader): Profile {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> email = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Profile(
                email = email
        )
    }

    override fun toJson(writer: JsonWriter, value: Profile?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Profile)"
}
