/*
 * Reads and writes Servers as a JSON object whose keys match the property names. fromJson collects
 * each value into a local while scanning keys in any order. It builds Servers only after the
 * closing brace, so a missing required entry is reported once the whole object has been consumed.
 * Unknown keys are skipped, and each entry is handed to a TargetApi adapter obtained from Moshi.
 */
package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServersJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<Servers>() {
    /**
     * selectName returns indices in this order, so the when branches 0 to 4 must stay in step with
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "wiredValid", "wiredProd", "gigyaValid", "gigyaProd", "kamareon"
    )

    private val targetApiAdapter: JsonAdapter<TargetApi> = moshi.adapter(TargetApi::class.java, emptySet(), "wiredValid")

    /**
     * This is the same TargetApi type as above, and only the declared nullability differs, so a
     * null result for kamareon is kept rather than rejected.
     */
    private val nullableTargetApiAdapter: JsonAdapter<TargetApi?> = moshi.adapter(TargetApi::class.java, emptySet(), "kamareon")

    override fun toString(): String = "GeneratedJsonAdapter(Servers)"
    override fun fromJson(reader: JsonReader): Servers {
        reader.beginObject()
        var wiredValid: TargetApi? = null
        var wiredProd: TargetApi? = null
        var gigyaValid: TargetApi? = null
        var gigyaProd: TargetApi? = null
        var kamareon: TargetApi? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required entry throws at once with the current path. A
                // repeated key just overwrites the earlier value.
                0 -> wiredValid = targetApiAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'wiredValid' was null at ${reader.path}")

                1 -> wiredProd = targetApiAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'wiredProd' was null at ${reader.path}")

                2 -> gigyaValid = targetApiAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'gigyaValid' was null at ${reader.path}")

                3 -> gigyaProd = targetApiAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'gigyaProd' was null at ${reader.path}")

                // An explicit null and an absent key both leave kamareon null without an error.
                4 -> kamareon = nullableTargetApiAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required checks run here, after endObject. For example, an object holding only
        // wiredValid, wiredProd and gigyaValid fails on gigyaProd.
        return Servers(
            wiredValid = wiredValid ?: throw JsonDataException("Required property 'wiredValid' missing at ${reader.path}"),
            wiredProd = wiredProd ?: throw JsonDataException("Required property 'wiredProd' missing at ${reader.path}"),
            gigyaValid = gigyaValid ?: throw JsonDataException("Required property 'gigyaValid' missing at ${reader.path}"),
            gigyaProd = gigyaProd ?: throw JsonDataException("Required property 'gigyaProd' missing at ${reader.path}"),
            kamareon = kamareon,
        )
    }

    override fun toJson(writer: JsonWriter, value: Servers?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wiredValid")
        targetApiAdapter.toJson(writer, value.wiredValid)
        writer.name("wiredProd")
        targetApiAdapter.toJson(writer, value.wiredProd)
        writer.name("gigyaValid")
        targetApiAdapter.toJson(writer, value.gigyaValid)
        writer.name("gigyaProd")
        targetApiAdapter.toJson(writer, value.gigyaProd)
        // kamareon is written under its key even when it is null, and the nullable adapter decides
        // how the null is encoded.
        writer.name("kamareon")
        nullableTargetApiAdapter.toJson(writer, value.kamareon)
        writer.endObject()
    }
}
