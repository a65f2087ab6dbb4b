/*
 * Reads and writes Polyline as a JSON object keyed by points, handled as for OverviewPolyline:
 * unknown keys are skipped, an explicit null throws, and an absent key leaves the default in
 * place.
 */
package com.bradeza.googleservices.models.directions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PolylineJsonAdapter(moshi: Moshi) : JsonAdapter<Polyline>() {
  private val options: JsonReader.Options = JsonReader.Options.of("points")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "points")

  override fun fromJson(reader: JsonReader): Polyline {
    var points: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is points, the only entry in options; any other name yields -1.
        0 -> points = stringAdapter.fromJson(reader) ?:
                throw JsonDataException("Non-null value 'points' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"points": "abc", "x": 1} gives Polyline(points = "abc") after x is skipped.
    return Polyline().let {
      it.copy(
          points = points ?: it.points
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Polyline?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("points")
    stringAdapter.toJson(writer, value.points)
    writer.endObject()
  }

  override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("Polyline").append(')') }
}
