/*
 * Reads and writes ChargingPointsItem as a JSON object with Moshi, mapping five keys to properties
 * of the same names. fromJson collects each known key into a nullable local and skips unknown
 * keys. It then overlays what it found onto a default-constructed ChargingPointsItem, so absent
 * keys keep their defaults. toJson writes all five properties in a fixed order. The String and Int
 * adapters are resolved once from the Moshi instance given to the constructor and reused on every
 * call.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChargingPointsItemJsonAdapter(moshi: Moshi) : JsonAdapter<ChargingPointsItem>() {
    /**
     * The position of each name here is the number selectName returns in fromJson, so reordering
     * these strings means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("typeName", "id", "availabilityStatus", "power", "type")

    /**
     * This one String adapter serves typeName, id and availabilityStatus, and the Int adapter
     * below serves power and type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "typeName"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "power"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ChargingPointsItem)"

    override fun fromJson(reader: JsonReader): ChargingPointsItem {
        var typeName: String? = null
        var id: String? = null
        var availabilityStatus: String? = null
        var power: Int? = null
        var type: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with JSON null throws, whereas an absent key keeps the default; if
                // a key appears twice, the last value wins.
                0 -> typeName =
                    stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'typeName' was null at ${reader.path}"
                    )
                1 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'id' was null at ${reader.path}"
                )
                2 -> availabilityStatus =
                    stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'availabilityStatus' was null at ${reader.path}"
                    )
                3 -> power =
                    intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'power' was null at ${reader.path}"
                    )
                4 -> type =
                    intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'type' was null at ${reader.path}"
                    )
                -1 -> {
                    // Unknown keys return -1, and skipping both the name and the value leaves the
                    // reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Properties missing from the JSON keep the class defaults
        val result = ChargingPointsItem()
        // For example, {"id":"A","power":22} yields id A and power 22, with typeName,
        // availabilityStatus and type taken from ChargingPointsItem().
        return result.copy(
            typeName = typeName ?: result.typeName,
            id = id ?: result.id,
            availabilityStatus = availabilityStatus ?: result.availabilityStatus,
            power = power ?: result.power,
            type = type ?: result.type
        )
    }

    override fun toJson(writer: JsonWriter, value: ChargingPointsItem?) {
        // A null item throws instead of being written as JSON null; wrapping this adapter with
        // nullSafe() is the way to allow null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("typeName")
        stringAdapter.toJson(writer, value.typeName)

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("availabilityStatus")
        stringAdapter.toJson(writer, value.availabilityStatus)

        writer.name("power")
        intAdapter.toJson(writer, value.power)

        writer.name("type")
        intAdapter.toJson(writer, value.type)

        writer.endObject()
    }
}
