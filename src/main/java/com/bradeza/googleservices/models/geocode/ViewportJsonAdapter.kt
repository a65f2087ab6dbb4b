/*
 * Maps a Viewport to and from a JSON object with the keys northeast and southwest, each parsed or
 * written by the same Location adapter. fromJson accepts the keys in any order, skips other keys,
 * and requires both corners once the object ends.
 */
package com.bradeza.googleservices.models.geocode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ViewportJsonAdapter(moshi: Moshi) : JsonAdapter<Viewport>() {
    private val options: JsonReader.Options = JsonReader.Options.of("northeast", "southwest")
    /**
     * One adapter serves both corners, since both are Location values.
     */
    private val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java, emptySet(), "northeast")

    override fun fromJson(reader: JsonReader): Viewport {
        var northeast: Location? = null
        var southwest: Location? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A corner given as JSON null throws at once, while a missing corner throws only
                // after endObject.
                0 -> northeast = locationAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'northeast' was null at " + reader.path)
                1 -> southwest = locationAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'southwest' was null at " + reader.path)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"southwest":{"lat":1,"lng":2},"northeast":{"lat":3,"lng":4}} yields northeast
        // (3, 4) and southwest (1, 2), even though the keys arrive in reverse order.
        return Viewport(
            northeast ?: throw JsonDataException("Required property 'northeast' missing at " + reader.path),
            southwest ?: throw JsonDataException("Required property 'southwest' missing at " + reader.path)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(Viewport)"

    override fun toJson(writer: JsonWriter, viewport: Viewport?) {

        // A null Viewport throws instead of being written as a JSON null.
        if (viewport == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("northeast")
        locationAdapter.toJson(writer, viewport.northeast)

        writer.name("southwest")
        locationAdapter.toJson(writer, viewport.southwest)

        writer.endObject()
    }
}
