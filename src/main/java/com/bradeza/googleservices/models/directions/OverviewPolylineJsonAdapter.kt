/*
 * Converts OverviewPolyline to and from a JSON object whose only read key is points. fromJson
 * skips every other key, throws if points is an explicit null, and keeps the class default when
 * points is absent; toJson always writes the points key.
 */
package com.bradeza.googleservices.models.directions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OverviewPolylineJsonAdapter(moshi: Moshi) : JsonAdapter<OverviewPolyline>() {
  private val options: JsonReader.Options = JsonReader.Options.of("points")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "points")

  override fun fromJson(reader: JsonReader): OverviewPolyline {
    var points: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated points key keeps the last value read.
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
    // Copying from a default instance means {} parses to an OverviewPolyline with its default
    // points, while {"points": null} throws above.
    return OverviewPolyline().let {
      it.copy(
          points = points ?: it.points
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: OverviewPolyline?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("points")
    stringAdapter.toJson(writer, value.points)
    writer.endObject()
  }

  override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("OverviewPolyline").append(')') }
}
