/*
 * Streams Location to and from JSON with one double adapter shared by both fields, fetched from
 * Moshi at construction. Missing keys fall back to 0.0, explicit nulls throw, and unknown keys are
 * skipped.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lng", "lat")

  /**
   * One adapter serves both lng and lat because both have the type Double.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "lng")


  override fun fromJson(reader: JsonReader): Location {
    reader.beginObject()
    var lng: Double? = null
    var lat: Double? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lng = doubleAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'lng' was null at ${reader.path}")
        1 -> lat = doubleAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'lat' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // e.g. {"lat":1.5} yields lng 0.0 and lat 1.5, which cannot be told apart from a real 0.0 lng.
    return Location(
        lng = lng ?: 0.0,
        lat = lat ?: 0.0,
    )
  }

  /**
   * Writes lng before lat; a null value throws instead of emitting JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Location?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lng")
    doubleAdapter.toJson(writer, value_.lng)
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Location").append(')') }
}
