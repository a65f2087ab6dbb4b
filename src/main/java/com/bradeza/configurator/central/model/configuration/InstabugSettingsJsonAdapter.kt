/*
 * Converts InstabugSettings to and from a JSON object that has a single enabled key. fromJson
 * walks the object's names, keeps the last enabled value it sees and skips every other key. It
 * builds the result only after the object closes, and toJson always writes that one key.
 */
package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import java.util.Collections
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstabugSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<InstabugSettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled")
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, Collections.emptySet(), "enabled")

    override fun fromJson(reader: JsonReader): InstabugSettings {
        reader.beginObject()
        var enabled: Boolean? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, so branch 0 must stay
            // paired with "enabled". An unmatched name is left unconsumed, which is why -1 skips
            // both the name and its value.
            when (reader.selectName(options)) {
                // -1: name not among the options
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    enabled = booleanAdapter.fromJson(reader)
                    if (enabled == null) {
                        throw JsonDataException("Non-null value 'enabled' was null at ${reader.path}")
                    }
                }
            }
        }
        reader.endObject()
        // A missing key throws here, after endObject, so an empty object {} fails instead of
        // defaulting to false.
        if (enabled == null) {
            throw JsonDataException("Required property 'enabled' missing at ${reader.path}")
        }
        return InstabugSettings(enabled)
    }

    override fun toJson(writer: JsonWriter, value: InstabugSettings?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InstabugSettings)"
    }
}
