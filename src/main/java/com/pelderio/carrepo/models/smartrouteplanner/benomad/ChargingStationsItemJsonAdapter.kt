/*
 * Converts ChargingStationsItem to and from a JSON object with Moshi. fromJson matches each of six
 * keys to a nullable local and rejects an explicit null for every field except chargingPoints. It
 * skips unknown keys. It then builds the item from chargingPoints alone and copies in whatever
 * else was read, so missing keys fall back to the data class defaults. toJson writes all six keys
 * in a fixed order, and the three adapters, resolved once from the given Moshi, are shared across
 * calls.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChargingStationsItemJsonAdapter(moshi: Moshi) : JsonAdapter<ChargingStationsItem>() {
    /**
     * A key's position in this list is the number selectName returns, and it matches the when
     * branches 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("authenticationModes", "chargingPass", "id", "paymentModes", "paymentInformation", "chargingPoints")

    /**
     * This adapter serves authenticationModes, chargingPass and paymentModes; a JSON null list is
     * rejected by the branches that call it.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ), emptySet(),
        "authenticationModes"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    /**
     * This adapter is typed as nullable because chargingPoints is the only property allowed to be
     * null, whether from JSON null or from an absent key.
     */
    private val nullableListOfChargingPointsItemAdapter: JsonAdapter<List<ChargingPointsItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ChargingPointsItem::class.java
            ), emptySet(),
            "chargingPoints"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ChargingStationsItem)"

    override fun fromJson(reader: JsonReader): ChargingStationsItem {
        var authenticationModes: List<String>? = null
        var chargingPass: List<String>? = null
        var id: String? = null
        var paymentModes: List<String>? = null
        var paymentInformation: String? = null
        var chargingPoints: List<ChargingPointsItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> authenticationModes =
                    listOfStringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'authenticationModes' was null at ${reader.path}"
                    )
                1 -> chargingPass =
                    listOfStringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'chargingPass' was null at ${reader.path}"
                    )
                2 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'id' was null at ${reader.path}"
                )
                3 -> paymentModes =
                    listOfStringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'paymentModes' was null at ${reader.path}"
                    )
                4 -> paymentInformation =
                    stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'paymentInformation' was null at ${reader.path}"
                    )
                // There is no null check here: a JSON null and a missing chargingPoints key both
                // leave the local null, and that null goes straight to the constructor.
                5 -> chargingPoints = nullableListOfChargingPointsItemAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognised key, e.g. "operator", gets -1, and its name and whole value,
                    // nested arrays included, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Properties missing from the JSON keep the class defaults
        val result = ChargingStationsItem(chargingPoints = chargingPoints)
        return result.copy(
            authenticationModes = authenticationModes ?: result.authenticationModes,
            chargingPass = chargingPass ?: result.chargingPass,
            id = id ?: result.id,
            paymentModes = paymentModes ?: result.paymentModes,
            paymentInformation = paymentInformation ?: result.paymentInformation
        )
    }

    override fun toJson(writer: JsonWriter, value: ChargingStationsItem?) {
        // A null station throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("authenticationModes")
        listOfStringAdapter.toJson(writer, value.authenticationModes)

        writer.name("chargingPass")
        listOfStringAdapter.toJson(writer, value.chargingPass)

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("paymentModes")
        listOfStringAdapter.toJson(writer, value.paymentModes)

        writer.name("paymentInformation")
        stringAdapter.toJson(writer, value.paymentInformation)

        writer.name("chargingPoints")
        nullableListOfChargingPointsItemAdapter.toJson(writer, value.chargingPoints)

        writer.endObject()
    }
}
