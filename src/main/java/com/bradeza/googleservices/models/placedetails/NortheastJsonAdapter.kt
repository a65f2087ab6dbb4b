/*
 * Reads and writes a Northeast as a JSON object with double lng and lat keys. Reading accepts the
 * keys in any order, skips unknown ones, throws on an explicit null, and takes any absent
 * coordinate from a default Northeast. Writing always emits lng and then lat.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NortheastJsonAdapter(moshi: Moshi) : JsonAdapter<Northeast>() {

  /**
   * selectName returns the position in this list, so 0 is lng and 1 is lat, and the when branches
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lng", "lat")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "lng")

  override fun fromJson(reader: JsonReader): Northeast {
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
    // For {"lat": 1.5} the result has lat 1.5 and keeps the lng of a default Northeast().
    return Northeast().copy(lng = lng ?: Northeast().lng, lat = lat ?: Northeast().lat)
  }

  override fun toJson(writer: JsonWriter, value: Northeast?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lng")
    doubleAdapter.toJson(writer, value.lng)
    writer.name("lat")
    doubleAdapter.toJson(writer, value.lat)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Northeast)"
}
