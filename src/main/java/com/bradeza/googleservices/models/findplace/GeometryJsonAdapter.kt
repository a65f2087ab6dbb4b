/*
 * Maps Geometry to and from a JSON object that holds only a location key, and passes the nested
 * object to the Location adapter obtained from Moshi.
 */
package com.bradeza.googleservices.models.findplace

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GeometryJsonAdapter(moshi: Moshi) : JsonAdapter<Geometry>() {
  /**
   * Only location is recognised; any other key, such as viewport, is skipped whole, nested objects
   * included.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("location")
  private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java,
      emptySet(), "location")

  override fun toString(): String = "GeneratedJsonAdapter(Geometry)"

  override fun fromJson(reader: JsonReader): Geometry {
    var _reader: JsonReader = reader
    _reader.beginObject()
    // Stays null when location is absent or is JSON null, which gives Geometry(location = null).
    var location: Location? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> location = nullableLocationAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return Geometry(
        location = location
    )
  }

  override fun toJson(writer: JsonWriter, value: Geometry?) {
    // Null input throws here; use nullSafe() to write JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableLocationAdapter.toJson(writer, value.location)
    writer.endObject()
  }
}
