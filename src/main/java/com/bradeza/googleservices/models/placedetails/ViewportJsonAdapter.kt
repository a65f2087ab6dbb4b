/*
 * Reads and writes Viewport JSON objects by handing each corner to a Moshi adapter for its type.
 * fromJson walks the object's keys, matching them by index against a fixed name table, and fails
 * when either corner is null or absent, while unknown keys are skipped. toJson writes both corners
 * in a fixed order and rejects a null Viewport.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ViewportJsonAdapter(moshi: Moshi) : JsonAdapter<Viewport>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is southwest and 1 is
     * northeast.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("southwest", "northeast")
    private val southwestAdapter: JsonAdapter<Southwest> =
            moshi.adapter(Southwest::class.java, emptySet(), "southwest")
    private val northeastAdapter: JsonAdapter<Northeast> =
            moshi.adapter(Northeast::class.java, emptySet(), "northeast")

    override fun fromJson(reader: JsonReader): Viewport? {
        reader.beginObject()
        var southwest: Southwest? = null
        var northeast: Northeast? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    southwest = southwestAdapter.fromJson(reader)
                    if (southwest == null) {
                        throw JsonDataException("Non-null value 'southwest' was null at ${reader.path}")
                    }
                }
                1 -> {
                    northeast = northeastAdapter.fromJson(reader)
                    if (northeast == null) {
                        throw JsonDataException("Non-null value 'northeast' was null at ${reader.path}")
                    }
                }
                -1 -> {
                    // Unmatched keys are skipped, name then value, so the reader stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked only after the whole object is read, so a repeated key simply keeps its last
        // value.
        if (southwest == null) {
            throw JsonDataException("Required property 'southwest' missing at ${reader.path}")
        }
        if (northeast == null) {
            throw JsonDataException("Required property 'northeast' missing at ${reader.path}")
        }
        return Viewport(
                southwest = southwest,
                northeast = northeast
        )
    }

    override fun toJson(writer: JsonWriter, value: Viewport?) {
        // Nullable values need a nullSafe wrapper; this adapter only writes a present Viewport.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("southwest")
        southwestAdapter.toJson(writer, value.southwest)
        writer.name("northeast")
        northeastAdapter.toJson(writer, value.northeast)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Viewport)"
}
