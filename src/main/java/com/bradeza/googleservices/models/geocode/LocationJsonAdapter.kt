/*
 * Converts a Location to and from a JSON object holding lat and lng numbers, using one double
 * adapter for both. fromJson fills two nullable locals as the keys arrive, skips any other key,
 * and checks that both were seen only after endObject.
 */
package com.bradeza.googleservices.models.geocode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "lat")

    override fun fromJson(reader: JsonReader): Location {
        var lat: Double? = null
        var lng: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either coordinate stops parsing with JsonDataException instead
                // of being stored.
                0 -> lat = doubleAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'lat' was null at " + reader.path)
                1 -> lng = doubleAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'lng' was null at " + reader.path)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"lng":2.0,"lat":1.5,"alt":9} gives Location(1.5, 2.0), while leaving out lng
        // throws "Required property 'lng' missing" with the reader's path.
        var result = Location(
            lat ?: throw JsonDataException("Required property 'lat' missing at " + reader.path),
            lng ?: throw JsonDataException("Required property 'lng' missing at " + reader.path)
        )

        return result
    }

    override fun toString(): String = "GeneratedJsonAdapter(Location)"

    override fun toJson(writer: JsonWriter, location: Location?) {

        // Passing null fails at once, so callers that need to write null must use the nullSafe
        // wrapper.
        if (location == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, location.lat)

        writer.name("lng")
        doubleAdapter.toJson(writer, location.lng)

        writer.endObject()
    }
}
