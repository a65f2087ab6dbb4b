/*
 * Reads and writes GeocodedWaypointsItem as a JSON object through Moshi. fromJson puts each
 * recognised key into a nullable local and skips unknown keys along with their values. It then
 * builds the item from types alone and copies in the two strings only if they were read, so absent
 * strings keep the class defaults. toJson writes all three keys in a fixed order, and it writes
 * types even when types is null. One string adapter is shared by geocoder_status and place_id.
 */
package com.bradeza.googleservices.models.directions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import java.io.IOException
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GeocodedWaypointsItemJsonAdapter(moshi: Moshi) : JsonAdapter<GeocodedWaypointsItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("types", "geocoder_status",
            "place_id")

    /**
     * Because types is nullable, a JSON null and a missing key both leave it null without an
     * error, unlike the two string fields.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
                    emptySet(), "types")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "geocoderStatus")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GeocodedWaypointsItem {
        var types: List<String>? = null
        var geocoderStatus: String? = null
        var placeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    types = nullableListOfStringAdapter.fromJson(reader)
                1 ->
                    geocoderStatus = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value 'geocoderStatus' was null at ${reader.path}")
                2 ->
                    placeId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value 'placeId' was null at ${reader.path}")
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Building the item with only types lets the constructor supply the string defaults, and
        // the copy below reads them back through result.
        val result = GeocodedWaypointsItem(
                types = types
        )
        // For example, an object with only place_id "x" gives geocoderStatus its default and
        // placeId "x".
        return result.copy(
                geocoderStatus = geocoderStatus ?: result.geocoderStatus,
                placeId = placeId ?: result.placeId)
    }

    override fun toString(): String = "GeneratedJsonAdapter(GeocodedWaypointsItem)"

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: GeocodedWaypointsItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("types")
        nullableListOfStringAdapter.toJson(writer, value.types)

        writer.name("geocoder_status")
        stringAdapter.toJson(writer, value.geocoderStatus)

        writer.name("place_id")
        stringAdapter.toJson(writer, value.placeId)

        writer.endObject()
    }
}
