/*
 * Reads and writes StartLocation as a JSON object with lng and lat, and one double adapter serves
 * both keys. fromJson skips keys it does not know and fills in defaults after the object closes,
 * while toJson always writes lng and then lat.
 */
package com.bradeza.googleservices.models.directions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StartLocationJsonAdapter(moshi: Moshi) : JsonAdapter<StartLocation>()  {

    private val options: JsonReader.Options = JsonReader.Options.of("lng", "lat")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "lng")

    override fun fromJson(reader: JsonReader): StartLocation {
        reader.beginObject()
        // Each key starts as null so the code can tell after the loop whether it was present; a
        // repeated key keeps its last value.
        var lng: Double? = null
        var lat: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> lng = this.doubleAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'lng' was null at " + reader.path)
                1 -> lat = this.doubleAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'lat' was null at " + reader.path)
                -1 -> {
                    // The name and its value are skipped together so the next selectName call
                    // lands on a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent coordinate becomes 0.0. For example, {"lng": -3.7} gives StartLocation(lng =
        // -3.7, lat = 0.0), which looks the same as a real zero latitude.
        return StartLocation(
            lng ?: 0.0,
            lat ?: 0.0
        )
    }

    override fun toJson(writer: JsonWriter, startLocation: StartLocation?) {
        // A null StartLocation cannot be written here; it throws instead of emitting JSON null.
        if (startLocation == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lng")
        this.doubleAdapter.toJson(writer,startLocation.lng)
        writer.name("lat")
        this.doubleAdapter.toJson(writer, startLocation.lat)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StartLocation)"
    }
}
