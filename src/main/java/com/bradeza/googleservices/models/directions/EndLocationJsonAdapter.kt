/*
 * Converts EndLocation to and from a JSON object with Moshi. fromJson reads keys in any order by
 * matching them against a fixed options list. It fills nullable locals and then builds the object,
 * putting 0.0 in place of any missing key. toJson writes both keys in the order lng then lat. One
 * Double adapter serves both fields.
 */
package com.bradeza.googleservices.models.directions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import java.io.IOException
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EndLocationJsonAdapter(moshi: Moshi) : JsonAdapter<EndLocation>() {

    /**
     * The order here sets what selectName returns: 0 means lng and 1 means lat.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lng", "lat")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "lng")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EndLocation {
        // Null means the key has not been seen yet; a repeated key overwrites the earlier value.
        var lng: Double? = null
        var lat: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected with an exception, while an absent key is
                // defaulted.
                0 ->
                    lng = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value 'lng' was null at ${reader.path}")
                1 ->
                    lat = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value 'lat' was null at ${reader.path}")
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys fall back to 0.0, the same as the constructor defaults, so {"lat":1.5}
        // gives lng 0.0 and lat 1.5.
        return EndLocation(
                lng ?: 0.0,
                lat ?: 0.0
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(EndLocation)"

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: EndLocation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lng")
        doubleAdapter.toJson(writer, value.lng)

        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)

        writer.endObject()
    }
}
