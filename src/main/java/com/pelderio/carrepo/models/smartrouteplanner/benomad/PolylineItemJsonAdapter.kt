/*
 * Reads and writes PolylineItem as a JSON object with the numeric keys "lon" and "lat" through a
 * single shared Double adapter. fromJson collects the recognized keys and skips everything else.
 * It then copies the collected values onto a default PolylineItem, so a missing coordinate becomes
 * 0.0 while an explicit null is rejected.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * "Tuyau de plomberie" pour le parsing du JSON de Benomad
 *
 * Ce Tuyau a été généré automatiquement par MoshiKotlinCodegen
 */
class PolylineItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PolylineItem>() {
  /**
   * Index 0 maps to lon and 1 to lat in the when inside fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lon", "lat")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "lon")

  override fun toString(): String = "GeneratedJsonAdapter(${"PolylineItem"})"

  override fun fromJson(reader: JsonReader): PolylineItem {
    var result0: Double? = null
    var result1: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either coordinate throws JsonDataException. A duplicated key keeps the
        // last value read.
        0 -> result0 = doubleAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'lon' was null at ${reader.path}")
        1 -> result1 = doubleAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'lat' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their whole values, including nested objects, are dropped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Example: {"lat":48.8} leaves result0 null, which gives lon 0.0 and lat 48.8.
    val constructorResult = PolylineItem()
    return constructorResult.copy(
        lon = result0 ?: constructorResult.lon,
        lat = result1 ?: constructorResult.lat
    )
  }

  override fun toJson(writer: JsonWriter, value: PolylineItem?) {
    if (value == null) {
      // Writing a null PolylineItem throws here unless the adapter is wrapped with nullSafe.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lon")
    doubleAdapter.toJson(writer, value.lon)
    writer.name("lat")
    doubleAdapter.toJson(writer, value.lat)
    writer.endObject()
  }
}
