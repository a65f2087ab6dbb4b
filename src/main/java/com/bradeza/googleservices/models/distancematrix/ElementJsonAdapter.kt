/*
 * Reads and writes Element JSON objects with Moshi, matching the keys status, duration and
 * distance. The duration and distance objects are delegated to adapters looked up from the shared
 * Moshi instance. Unknown keys are skipped, absent keys keep the Element defaults, and writing
 * always emits the three keys in the same order.
 */
package com.bradeza.googleservices.models.distancematrix

import com.bradeza.googleservices.models.directions.Distance
import com.bradeza.googleservices.models.directions.Duration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ElementJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Element>() {
  /**
   * Positions here are the numbers fromJson switches on, so reordering them changes which field
   * each key fills.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("status", "duration", "distance")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val nullableDurationAdapter: JsonAdapter<Duration?> =
      moshi.adapter(Duration::class.java, emptySet(), "duration")

  private val nullableDistanceAdapter: JsonAdapter<Distance?> =
      moshi.adapter(Distance::class.java, emptySet(), "distance")

  override fun toJson(writer: JsonWriter, value_: Element?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("duration")
    nullableDurationAdapter.toJson(writer, value_.duration)
    writer.name("distance")
    nullableDistanceAdapter.toJson(writer, value_.distance)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Element {
    // status is rejected when it is JSON null, while duration and distance accept null; their
    // flags record whether the key appeared at all.
    var status: String? = null
    var duration: Duration? = null
    var durationSet = false
    var distance: Distance? = null
    var distanceSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            status = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'status' was null at ${reader.path}")
        1 -> {
          duration = nullableDurationAdapter.fromJson(reader)
          durationSet = true
        }
        2 -> {
          distance = nullableDistanceAdapter.fromJson(reader)
          distanceSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"status":"NOT_FOUND"} has no duration or distance, so both stay null and status
    // is NOT_FOUND; an input without status gets an empty string.
    val _constructed = Element()
    return _constructed.copy(
        status = status ?: _constructed.status,
        duration = if (durationSet) duration else _constructed.duration,
        distance = if (distanceSet) distance else _constructed.distance
    )
  }

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Element").append(')')
    }
}
