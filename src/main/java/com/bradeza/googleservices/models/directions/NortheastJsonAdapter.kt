/*
 * Converts Northeast to and from a JSON object with lng and lat keys, sharing one Double adapter
 * for both. fromJson skips unknown keys and throws on an explicit null, while an absent key keeps
 * the class default.
 */
package com.bradeza.googleservices.models.directions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NortheastJsonAdapter(moshi: Moshi) : JsonAdapter<Northeast>() {
  /**
   * Index 0 selects lng and index 1 selects lat in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lng", "lat")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "lng")

  override fun fromJson(reader: JsonReader): Northeast {
    var lng: Double? = null
    var lat: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lng = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'lng' was null at ${reader.path}")
        1 -> lat = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'lat' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starting from a default instance lets missing keys fall back to 0.0; for example {"lat":
    // 1.5} yields lng 0.0 and lat 1.5.
    return Northeast().let {
      it.copy(
          lng = lng ?: it.lng,
          lat = lat ?: it.lat
      )
    }
  }

  /**
   * Both keys are always written, even when a value equals its default.
   */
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

  override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("Northeast").append(')') }
}
