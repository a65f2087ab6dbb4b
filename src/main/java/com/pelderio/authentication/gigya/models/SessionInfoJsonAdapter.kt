/*
 * Converts between a JSON object and SessionInfo, handling only the cookieName and cookieValue
 * keys. fromJson matches names against a two-entry options table, where index 0 is cookieName and
 * 1 is cookieValue. It skips any other key together with its value and keeps the last value of a
 * repeated key. Absent and null values both end as null, the same as SessionInfo's defaults, so no
 * presence flags are kept. toJson writes both keys in that order and refuses a null SessionInfo.
 */
package com.pelderio.authentication.gigya.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SessionInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cookieName", "cookieValue")

    /**
     * This single nullable String adapter serves both properties, despite the cookieName label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "cookieName")

    override fun fromJson(reader: JsonReader): SessionInfo {
        var cookieName: String? = null
        var cookieValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> cookieName = this.nullableStringAdapter.fromJson(reader)

                1 -> cookieValue = this.nullableStringAdapter.fromJson(reader)

            }
        }
        reader.endObject()
        return SessionInfo(
                cookieName = cookieName,
                cookieValue = cookieValue
        )
    }

    override fun toJson(writer: JsonWriter, value: SessionInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cookieName")
        this.nullableStringAdapter.toJson(writer, value.cookieName)
        writer.name("cookieValue")
        this.nullableStringAdapter.toJson(writer, value.cookieValue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SessionInfo)"
}
