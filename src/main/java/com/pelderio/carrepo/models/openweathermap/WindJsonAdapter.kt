/*
 * Converts a Wind to and from a JSON object with Moshi's streaming reader and writer. fromJson
 * reads both numbers through one shared nullable Double adapter and skips any other key. toJson
 * passes both values, null or not, to that adapter in a fixed order.
 */
package com.pelderio.carrepo.models.openweathermap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class WindJsonAdapter(moshi: Moshi) : JsonAdapter<Wind>() {
  /**
   * Index order must match the when branches in fromJson: 0 is speed and 1 is deg.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("speed", "deg")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter<Double>(
      Double::class.javaObjectType, emptySet(), "speed")

  override fun toString(): String = "GeneratedJsonAdapter(Wind)"

  override fun fromJson(reader: com.squareup.moshi.JsonReader): Wind {
    var speed: Double? = null
    var deg: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        /* speed */ 0 -> speed = nullableDoubleAdapter.fromJson(reader)
        /* deg */ 1 -> deg = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A missing or null key leaves its field null, e.g. {"speed":3.1,"gust":9} gives
    // Wind(speed=3.1, deg=null).
    return Wind(speed = speed, deg = deg)
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: Wind?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("speed")
    nullableDoubleAdapter.toJson(writer, value.speed)
    writer.name("deg")
    nullableDoubleAdapter.toJson(writer, value.deg)
    writer.endObject()
  }
}
