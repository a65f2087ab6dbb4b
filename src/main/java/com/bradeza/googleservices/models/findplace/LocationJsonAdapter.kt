/*
 * Maps Location to and from a JSON object in which lat and lng are both required numbers. While
 * reading, it tracks each value as nullable so it can tell a missing key from a present one and
 * fail with the reader path.
 */
package com.bradeza.googleservices.models.findplace

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")
  /**
   * This one primitive double adapter serves both lat and lng.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
      emptySet(), "lat")

  override fun toString(): String = "GeneratedJsonAdapter(Location)"

  override fun fromJson(reader: JsonReader): Location {
    var _reader: JsonReader = reader
    _reader.beginObject()
    var lat: Double? = null
    var lng: Double? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // A value that decodes as null is refused here with the current path, instead of waiting
        // for the missing-key check.
        0 -> lat = doubleAdapter.fromJson(_reader) ?: throw JsonDataException("Non-null value 'lat' was null at ${_reader.path}")
        1 -> lng = doubleAdapter.fromJson(_reader) ?: throw JsonDataException("Non-null value 'lng' was null at ${_reader.path}")
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // If a key was never seen, reading fails here: {"lat":1.5} throws "Required property 'lng'
    // missing at $".
    return Location(
        lat = lat ?: throw JsonDataException("Required property 'lat' missing at ${_reader.path}"),
        lng = lng ?: throw JsonDataException("Required property 'lng' missing at ${_reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: Location?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value.lat)
    writer.name("lng")
    doubleAdapter.toJson(writer, value.lng)
    writer.endObject()
  }
}
