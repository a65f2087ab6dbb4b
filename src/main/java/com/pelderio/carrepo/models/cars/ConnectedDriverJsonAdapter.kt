/*
 * Converts a ConnectedDriver to and from a JSON object with one "role" key, reading and writing
 * that key through a Moshi string adapter and skipping every other key.
 */
package com.pelderio.carrepo.models.cars

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConnectedDriverJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectedDriver>() {
    private val options: JsonReader.Options = JsonReader.Options.of("role")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "role")

    override fun fromJson(reader: JsonReader): ConnectedDriver {
        var role: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options (0 for "role"), or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> role = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the unknown name and its value must be skipped so the reader stays
                    // lined up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Role stays null when the key is absent or holds JSON null.
        return ConnectedDriver(role)
    }

    override fun toJson(writer: JsonWriter, value: ConnectedDriver?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("role")
        nullableStringAdapter.toJson(writer, value.role)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConnectedDriver)"
}
