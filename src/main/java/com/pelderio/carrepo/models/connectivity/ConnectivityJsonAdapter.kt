/*
 * Converts a Connectivity to and from a JSON object with two optional string fields. fromJson
 * walks the object's names and matches each one against options by position. It reads each matched
 * value through one nullable string adapter, and skips any unmatched name together with its value.
 * toJson writes both names in the same fixed order.
 */
package com.pelderio.carrepo.models.connectivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConnectivityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Connectivity>() {
    /**
     * selectName returns a name's position in this list, so the order must match the numbered
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carGateway", "pairingMethod")

    /**
     * One adapter serves both fields because both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "carGateway")

    override fun toString(): String = "GeneratedJsonAdapter(Connectivity)"

    override fun fromJson(reader: JsonReader): Connectivity {
        var carGateway: String? = null
        var pairingMethod: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the later value wins; if a name is absent, its field stays
            // null.
            when (reader.selectName(options)) {
                0 -> carGateway = nullableStringAdapter.fromJson(reader)
                1 -> pairingMethod = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Connectivity(
            carGateway = carGateway,
            pairingMethod = pairingMethod
        )
    }

    override fun toJson(writer: JsonWriter, value: Connectivity?) {
        // Rejects a null object instead of writing it, so a nullable Connectivity needs this
        // adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carGateway")
        nullableStringAdapter.toJson(writer, value.carGateway)
        writer.name("pairingMethod")
        nullableStringAdapter.toJson(writer, value.pairingMethod)
        writer.endObject()
    }
}
