/*
 * Reads and writes a Geometry as a JSON object with the keys location, location_type and viewport,
 * passing each value through an adapter taken from the given Moshi instance. fromJson gathers the
 * values into locals in whatever key order arrives and builds the Geometry after endObject, while
 * toJson writes all three keys in a fixed order.
 */
package com.bradeza.googleservices.models.geocode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GeometryJsonAdapter(moshi: Moshi) : JsonAdapter<Geometry>() {
    /**
     * The position of each name in this list is the index that selectName returns, so the 0, 1 and
     * 2 branches in fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("location", "location_type", "viewport")
    private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java, emptySet(), "location")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "locationType")
    private val nullableViewportAdapter: JsonAdapter<Viewport?> = moshi.adapter<Viewport?>(Viewport::class.java, emptySet(), "viewport")

    override fun fromJson(reader: JsonReader): Geometry {
        var location: Location? = null
        var locationType: String? = null
        var viewport: Viewport? = null
        // No key is required here: a missing or null key leaves its value null, and a repeated key
        // keeps the last value read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> location = nullableLocationAdapter.fromJson(reader)
                1 -> locationType = nullableStringAdapter.fromJson(reader)
                2 -> viewport = nullableViewportAdapter.fromJson(reader)
                -1 -> {
                    // A result of -1 means an unknown key, and skipping its value keeps the reader
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Geometry(location, locationType, viewport)
    }

    override fun toString(): String = "GeneratedJsonAdapter(Geometry)"

    override fun toJson(writer: JsonWriter, geometry: Geometry?) {

        if (geometry == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        nullableLocationAdapter.toJson(writer, geometry.location)

        writer.name("location_type")
        nullableStringAdapter.toJson(writer, geometry.locationType)

        writer.name("viewport")
        nullableViewportAdapter.toJson(writer, geometry.viewport)

        writer.endObject()
    }
}
