/*
 * Converts Stop objects to and from JSON with Moshi. fromJson reads address, lon and lat into
 * nullable locals and skips unknown names, then fills any missing field from a default Stop;
 * toJson always writes all three.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StopJsonAdapter(moshi: Moshi) : JsonAdapter<Stop>() {

  /**
   * Indices 0 to 2 here match fromJson's branches, so reordering one side alone assigns values to
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "lon", "lat")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.setOf(), "address")

  /**
   * Shared by both lon and lat.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      kotlin.collections.setOf(), "lon")

  override fun fromJson(reader: JsonReader): Stop {
    var address: String? = null
    var lon: Double? = null
    var lat: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws with the reader path, and a repeated name keeps its last value.
        0 -> address = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'address' was null at ${reader.path}")
        1 -> lon = doubleAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'lon' was null at ${reader.path}")
        2 -> lat = doubleAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'lat' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping only the name would leave its value to be read as the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties absent from the JSON keep the data class defaults.
    val result = Stop()
    // Missing fields take Stop's defaults; for example {"lat":48.5} keeps the default address and
    // lon 0.0 but sets lat to 48.5.
    return result.copy(
        address = address ?: result.address,
        lon = lon ?: result.lon,
        lat = lat ?: result.lat
    )
  }

  override fun toJson(writer: JsonWriter, value: Stop?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("lon")
    doubleAdapter.toJson(writer, value.lon)
    writer.name("lat")
    doubleAdapter.toJson(writer, value.lat)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("Stop").append(')') }
}
