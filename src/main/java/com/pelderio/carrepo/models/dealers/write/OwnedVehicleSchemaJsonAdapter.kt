/*
 * Reads and writes OwnedVehicleSchema as a JSON object with the keys brand and vin. Each key has a
 * flag that records whether it was seen. An absent key keeps the class's default, and an explicit
 * JSON null stays null. Unknown keys are skipped.
 */
package com.pelderio.carrepo.models.dealers.write

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OwnedVehicleSchemaJsonAdapter(moshi: Moshi) : JsonAdapter<OwnedVehicleSchema>() {

    private val options: JsonReader.Options = JsonReader.Options.of("brand", "vin")

    /**
     * The declared type is nullable String, so a null from the adapter is stored as is rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "brand")


    override fun fromJson(reader: JsonReader): OwnedVehicleSchema {
        var brand: String? = null
        var vin: String? = null

        // The flags separate "key absent" from "key present with null". For example, {"vin": null}
        // yields brand "" and vin null.
        var brand_set = false
        var vin_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                    brand_set = true
                }

                1 -> {
                    vin = nullableStringAdapter.fromJson(reader)
                    vin_set = true
                }
            }
        }
        reader.endObject()

        // The defaults are read from a no-argument instance, so changing the defaults in
        // OwnedVehicleSchema carries through here without editing this adapter.
        val default = OwnedVehicleSchema()
        return default.copy(
            brand = if (!brand_set) default.brand else brand,
            vin = if (!vin_set) default.vin else vin
        )    }

    /**
     * Both keys are always written, and a null field is handed to the nullable adapter unchanged
     * rather than omitted.
     */
    override fun toJson(writer: JsonWriter, value: OwnedVehicleSchema?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value.brand)
        writer.name("vin")
        nullableStringAdapter.toJson(writer, value.vin)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OwnedVehicleSchema)"
    }
}
