/*
 * Reads and writes Start as a JSON object with "address", "lon" and "lat", using a String adapter
 * for the address and a Double adapter for both coordinates. fromJson records each recognized key,
 * rejects explicit nulls and skips unknown keys. It then copies the recorded values onto a default
 * Start, so missing keys become an empty address or 0.0.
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
class StartJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Start>() {
  /**
   * Positions 0, 1 and 2 here map to address, lon and lat in the when inside fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "lon", "lat")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  /**
   * Both lon and lat share this single Double adapter.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "lon")

  override fun toString(): String = "GeneratedJsonAdapter(${"Start"})"

  override fun fromJson(reader: JsonReader): Start {
    var result0: String? = null
    var result1: Double? = null
    var result2: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for any of the three keys throws JsonDataException with the reader
        // path. Repeated keys keep the last value.
        0 -> result0 = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'address' was null at ${reader.path}")
        1 -> result1 = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'lon' was null at ${reader.path}")
        2 -> result2 = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'lat' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming both the name and the value of an unrecognized entry keeps the loop aligned
          // with the object's keys.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Example: {"address":"Gare","lon":2.35} sets address and lon, and lat falls back to the
    // default 0.0 through copy.
    val constructorResult = Start()
    return constructorResult.copy(
        address = result0 ?: constructorResult.address,
        lon = result1 ?: constructorResult.lon,
        lat = result2 ?: constructorResult.lat
    )
  }

  override fun toJson(writer: JsonWriter, value: Start?) {
    if (value == null) {
      // Writing a null Start throws unless the caller wraps this adapter with nullSafe.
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
}
