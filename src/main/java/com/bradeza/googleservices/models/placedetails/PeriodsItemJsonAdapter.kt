/*
 * Converts a PeriodsItem to and from a JSON object with close and open keys, handing each value to
 * the Close or Open adapter that Moshi supplies. Neither key is required and neither is checked
 * for null, so a missing or null key leaves that field null. Unknown keys are skipped, and writing
 * emits close before open.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PeriodsItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PeriodsItem>() {
  /**
   * selectName returns positions in this list: 0 for close and 1 for open.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("close", "open")
  private val nullableCloseAdapter: JsonAdapter<Close?> = moshi.adapter(Close::class.java,
      emptySet(), "close")
  private val nullableOpenAdapter: JsonAdapter<Open?> = moshi.adapter(Open::class.java, emptySet(),
      "open")

  override fun fromJson(reader: JsonReader): PeriodsItem {
    reader.beginObject()
    var close: Close? = null
    var open: Open? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> close = nullableCloseAdapter.fromJson(reader)
        1 -> open = nullableOpenAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are nullable and have no defaults, so an absent key ends as null rather than a
    // default value.
    return PeriodsItem(close = close, open = open)
  }

  override fun toJson(writer: JsonWriter, value: PeriodsItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("close")
    nullableCloseAdapter.toJson(writer, value.close)
    writer.name("open")
    nullableOpenAdapter.toJson(writer, value.open)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PeriodsItem)"
}
