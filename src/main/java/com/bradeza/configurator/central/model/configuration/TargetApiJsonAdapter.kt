/*
 * Reads and writes TargetApi as a JSON object with apikey and target strings. fromJson accepts the
 * keys in any order and skips unknown ones. For any absent key it falls back to the empty-string
 * defaults of TargetApi, but it throws if either key holds an explicit null. toJson writes both
 * keys in a fixed order.
 */
package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TargetApiJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<TargetApi>() {
    private val options: JsonReader.Options = JsonReader.Options.of("apikey", "target")

    /**
     * One String adapter serves both keys, since both properties are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "apikey")

    override fun toString(): String = "GeneratedJsonAdapter(TargetApi)"
    override fun fromJson(reader: JsonReader): TargetApi {
        reader.beginObject()
        var apikey: String? = null
        var target: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> apikey = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'apikey' was null at ${reader.path}")

                1 -> target = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'target' was null at ${reader.path}")

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked case: {"target":"x","extra":1} skips extra and yields TargetApi(apikey = "",
        // target = "x"), while {"apikey":null} throws before reaching this point.
        return TargetApi(
            apikey = apikey ?: TargetApi().apikey,
            target = target ?: TargetApi().target
        )
    }

    override fun toJson(writer: JsonWriter, value: TargetApi?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apikey")
        stringAdapter.toJson(writer, value.apikey)
        writer.name("target")
        stringAdapter.toJson(writer, value.target)
        writer.endObject()
    }
}
