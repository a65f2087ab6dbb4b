/*
 * Converts RenaultAssistance values to and from a JSON object holding one phone_number string.
 * fromJson walks the object once and keeps the last phone_number seen. It skips any other key
 * along with its value, and fills in a missing key from a default instance. toJson writes only
 * that one key.
 */
package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RenaultAssistanceJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<RenaultAssistance>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone_number")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    override fun toString(): String = "GeneratedJsonAdapter(RenaultAssistance)"
    override fun fromJson(reader: JsonReader): RenaultAssistance {
        reader.beginObject()
        var phoneNumber: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, while an absent key is allowed and
                    // later replaced by the default. A repeated key overwrites the earlier value.
                    phoneNumber = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'phoneNumber' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value is passed to copy by position, so it fills the first constructor parameter of
        // RenaultAssistance.
        return RenaultAssistance().copy(
            phoneNumber ?: RenaultAssistance().phoneNumber
        )
    }

    override fun toJson(writer: JsonWriter, value: RenaultAssistance?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone_number")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }
}
