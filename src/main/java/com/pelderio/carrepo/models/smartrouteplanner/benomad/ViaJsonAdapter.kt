/*
 * Converts a JSON object holding "lon" and "lat" numbers into a Via and back. On read, the keys
 * may come in any order and are matched through a fixed option table, both fields are required,
 * and unknown keys are skipped.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter for [Via] moshi class.
 */
class ViaJsonAdapter(moshi: Moshi) : JsonAdapter<Via>() {

    /**
     * Map moshi class and json data.
     */
    private val options =
            JsonReader.Options.of(
                    "lon",
                    "lat"
            )

    /**
     * Move moshi class and json data to [Double] type.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "lon")

    override fun fromJson(reader: JsonReader): Via? {
        var lon: Double? = null
        var lat: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options: 0 for "lon", 1 for "lat" and -1 for
            // any other key, so an extra field such as "alt" is skipped with its value.
            when (reader.selectName(options)) {
                0 -> lon =
                        doubleAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value \'lon\' was null at ${reader.path}")
                1 -> lat =
                        doubleAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value \'lat\' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value, and a missing key leaves its variable null, which
        // fails here after endObject.
        return Via(
                lon = lon ?: throw JsonDataException("Required property \'lon\' missing at ${reader.path}"),
                lat = lat ?: throw JsonDataException("Required property \'lat\' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: Via?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("lon")
        doubleAdapter.toJson(writer, value.lon)
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Via)"
}
