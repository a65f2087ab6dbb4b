/*
 * Converts RoutesItem to and from JSON by hand with Moshi. fromJson matches each key against a
 * fixed name table, passes the value to the delegate adapter for that field's type, and skips keys
 * it does not know. Only after the object closes does it fill in defaults or reject missing
 * required fields. toJson writes all five keys in one fixed order through the same delegates.
 */
package com.bradeza.googleservices.models.directions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RoutesItemJsonAdapter(moshi: Moshi) : JsonAdapter<RoutesItem>()  {

    /**
     * The positions in this list are the case numbers used in fromJson, so reordering it means
     * renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("summary", "copyrights", "legs", "bounds", "overview_polyline")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "summary")
    private val nullableListOfLegsItemAdapter: JsonAdapter<List<LegsItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, LegsItem::class.java), emptySet(), "legs")
    private val boundsAdapter: JsonAdapter<Bounds> = moshi.adapter(Bounds::class.java, emptySet(), "bounds")
    private val overviewPolylineAdapter: JsonAdapter<OverviewPolyline> = moshi.adapter(OverviewPolyline::class.java, emptySet(), "overviewPolyline")

    override fun fromJson(reader: JsonReader): RoutesItem {
        reader.beginObject()
        // Every local starts as null, so a null after the loop means the key never appeared; a
        // repeated key overwrites the earlier value.
        var summary: String? = null
        var legs: List<LegsItem>? = null
        var bounds: Bounds? = null
        var overviewPolyline: OverviewPolyline? = null
        var copyrights: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> summary = this.stringAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'summary' was null at " + reader.path)
                1 -> copyrights = this.stringAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'copyrights' was null at " + reader.path)
                // Unlike the other fields, a JSON null here is accepted and kept as null.
                2 -> legs =
                    this.nullableListOfLegsItemAdapter.fromJson(reader)
                3 -> bounds = this.boundsAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'bounds' was null at " + reader.path)
                4 -> overviewPolyline = this.overviewPolylineAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'overviewPolyline' was null at " + reader.path)
                -1 -> {
                    // A name that is not in options gives -1; both the name and its whole value
                    // are skipped so the reader stays lined up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return RoutesItem(
            summary = summary ?: "",
            copyrights = copyrights ?: "",
            legs = legs,
            bounds = bounds ?: throw JsonDataException("Required property 'bounds' missing at " + reader.path),
            overviewPolyline = overviewPolyline ?: throw JsonDataException("Required property 'overviewPolyline' missing at " + reader.path)
        )
    }

    override fun toJson(writer: JsonWriter, routesItem: RoutesItem?) {
        // This adapter cannot write a null route; it throws instead of writing JSON null.
        if (routesItem == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("summary")
        this.stringAdapter.toJson(writer,routesItem.summary)
        writer.name("copyrights")
        this.stringAdapter.toJson(writer, routesItem.copyrights)
        writer.name("legs")
        this.nullableListOfLegsItemAdapter.toJson(writer,routesItem.legs)
        writer.name("bounds")
        this.boundsAdapter.toJson(writer,routesItem.bounds)
        writer.name("overview_polyline")
        this.overviewPolylineAdapter.toJson(writer,routesItem.overviewPolyline)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RoutesItem)"
    }
}
