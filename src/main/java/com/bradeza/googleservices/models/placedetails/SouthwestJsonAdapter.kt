/*
 * Converts Southwest to and from a JSON object with lng and lat keys. fromJson accepts the keys in
 * any order, skips unknown ones and rejects explicit nulls. toJson always writes both keys, lng
 * first. Both directions share one Double adapter looked up once from Moshi.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SouthwestJsonAdapter(moshi: Moshi) : JsonAdapter<Southwest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lng", "lat")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "lng")

    /**
     * A missing key keeps the zero default, so {"lat": 1.5} yields lng 0.0 and lat 1.5. A repeated
     * key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Southwest {
        var lng: Double? = null
        var lat: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lng = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'lng' was null at ${reader.path}")
                1 -> lat = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'lat' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing properties keep the defaults of Southwest.
        val southwest = Southwest()
        return southwest.copy(
                lng = lng ?: southwest.lng,
                lat = lat ?: southwest.lat
        )
    }

    /**
     * Both properties are non-null Doubles, so every output contains both keys. A null Southwest
     * is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Southwest?) {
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

    override fun toString(): String {
        return "GeneratedJsonAdapter(Southwest)"
    }
}
