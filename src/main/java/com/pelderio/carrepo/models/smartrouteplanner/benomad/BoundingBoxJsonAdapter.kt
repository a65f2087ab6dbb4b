/*
 * Parses and writes BoundingBox JSON, using one shared primitive double adapter for all four
 * coordinates. fromJson accepts keys in any order and skips unknown ones. An explicit JSON null
 * throws a JsonDataException that names the field and reader path. Missing keys are filled from
 * the constructor defaults.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BoundingBoxJsonAdapter(moshi: Moshi) : JsonAdapter<BoundingBox>() {
    /**
     * A key's position in this list is the index selectName returns in fromJson: 0 minLon, 1
     * maxLat, 2 minLat, 3 maxLon.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("minLon",
            "maxLat", "minLat", "maxLon")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(),
            "minLon")

    override fun fromJson(reader: JsonReader): BoundingBox {
        reader.beginObject()
        // These are nullable only to mark a key as not yet seen; a parsed value is never stored as
        // null here, because reading a null throws.
        var minLon: Double? = null
        var maxLat: Double? = null
        var minLat: Double? = null
        var maxLon: Double? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    minLon = doubleAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'minLon' was null at ${reader.path}")
                }
                1 -> {
                    maxLat = doubleAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'maxLat' was null at ${reader.path}")
                }
                2 -> {
                    minLat = doubleAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'minLat' was null at ${reader.path}")
                }
                3 -> {
                    maxLon = doubleAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'maxLon' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys fall back to the 0.0 defaults. For example, {"minLon": 2.5, "maxLat": 48.9}
        // yields minLon 2.5, maxLat 48.9, minLat 0.0 and maxLon 0.0.
        val result = BoundingBox()
        return result.copy(
                minLon = minLon ?: result.minLon,
                maxLat = maxLat ?: result.maxLat,
                minLat = minLat ?: result.minLat,
                maxLon = maxLon ?: result.maxLon
        )
    }

    override fun toJson(writer: JsonWriter, value: BoundingBox?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every coordinate is written, including defaulted zeros, in the same order as the options
        // table.
        writer.beginObject()
        writer.name("minLon")
        doubleAdapter.toJson(writer, value.minLon)
        writer.name("maxLat")
        doubleAdapter.toJson(writer, value.maxLat)
        writer.name("minLat")
        doubleAdapter.toJson(writer, value.minLat)
        writer.name("maxLon")
        doubleAdapter.toJson(writer, value.maxLon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BoundingBox)"
}
