/*
 * Reads and writes ReachableAreaResponse as a JSON object with the keys boundingBox and
 * encodedGeometry. Both properties are nullable and have no defaults. Any mix of present, missing
 * or explicitly null keys therefore decodes without error, and a missing key becomes null.
 */
package com.pelderio.carrepo.models.reachablearea

import com.pelderio.carrepo.models.smartrouteplanner.benomad.BoundingBox
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReachableAreaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReachableAreaResponse>() {
    /**
     * Indexes 0 and 1 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("boundingBox", "encodedGeometry")
    /**
     * Decoding of the nested box is delegated to whatever adapter the supplied Moshi provides for
     * BoundingBox.
     */
    private val nullableBoundingBoxAdapter: JsonAdapter<BoundingBox?> = moshi.adapter(
        BoundingBox::class.java,
        emptySet(),
        "boundingBox"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "encodedGeometry"
    )

    override fun fromJson(reader: JsonReader): com.pelderio.carrepo.models.reachablearea.ReachableAreaResponse {
        var boundingBox: BoundingBox? = null
        var encodedGeometry: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, and a repeated key keeps its
            // last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> boundingBox = nullableBoundingBoxAdapter.fromJson(reader)
                1 -> encodedGeometry = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return com.pelderio.carrepo.models.reachablearea.ReachableAreaResponse(
            boundingBox = boundingBox,
            encodedGeometry = encodedGeometry
        )
    }

    /**
     * Both properties are handed to the writer in options order. A null response object itself is
     * refused and must be wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: com.pelderio.carrepo.models.reachablearea.ReachableAreaResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("boundingBox")
        nullableBoundingBoxAdapter.toJson(writer, value.boundingBox)
        writer.name("encodedGeometry")
        nullableStringAdapter.toJson(writer, value.encodedGeometry)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReachableAreaResponse)"
}
