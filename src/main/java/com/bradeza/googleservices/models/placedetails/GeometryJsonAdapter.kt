/*
 * Streams Geometry to and from JSON, handing the nested viewport and location objects to their own
 * adapters fetched from the Moshi instance. Unlike the flat models, both fields are required.
 * Reading fails if either key is missing or null, and writing always emits both.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GeometryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Geometry>() {
  private val options: JsonReader.Options = JsonReader.Options.of("viewport", "location")

  private val viewportAdapter: JsonAdapter<Viewport> = moshi.adapter<Viewport>(Viewport::class.java,
      emptySet(), "viewport")

  private val locationAdapter: JsonAdapter<Location> = moshi.adapter<Location>(Location::class.java,
      emptySet(), "location")


  override fun fromJson(reader: JsonReader): Geometry {
    reader.beginObject()
    // Null here only means the key has not been seen yet; it becomes an error after the whole
    // object is read.
    var viewport: Viewport? = null
    var location: Location? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nested adapter consumes the entire viewport object, leaving the reader at the next
        // key of this object.
        0 -> viewport = viewportAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'viewport' was null at ${reader.path}")
        1 -> location = locationAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'location' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These missing-key checks run after endObject, so the path in the message names this object's
    // position, not a field; e.g. {"location":{}} throws for viewport.
    return Geometry(
        viewport = viewport ?:
            throw JsonDataException("Required property 'viewport' missing at ${reader.path}"),
        location = location ?:
            throw JsonDataException("Required property 'location' missing at ${reader.path}"),
    )
  }

  override fun toJson(writer: JsonWriter, value_: Geometry?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("viewport")
    viewportAdapter.toJson(writer, value_.viewport)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Geometry").append(')') }
}
