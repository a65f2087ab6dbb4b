/*
 * Reads and writes Close JSON objects through Moshi's streaming reader and writer. A string
 * adapter handles time and an int adapter handles day, both fetched from the Moshi instance once,
 * at construction. Keys are matched by index in the options table, and unknown keys are skipped.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CloseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Close>() {
  private val options: JsonReader.Options = JsonReader.Options.of("time", "day")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "time")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "day")


  override fun fromJson(reader: JsonReader): Close {
    reader.beginObject()
    var time: String? = null
    var day: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> time = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'time' was null at ${reader.path}")
        // An explicit null day throws, but a missing day falls back to 0 at construction; e.g.
        // {"time":"x"} gives day 0.
        1 -> day = intAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'day' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Close(
        time = time ?: "",
        day = day ?: 0,
    )
  }

  /**
   * A null value throws; both keys are always written, time before day.
   */
  override fun toJson(writer: JsonWriter, value_: Close?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("time")
    stringAdapter.toJson(writer, value_.time)
    writer.name("day")
    intAdapter.toJson(writer, value_.day)
    writer.endObject()
  }

  /**
   * The capacity argument only presizes the builder and does not limit the result.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Close").append(')') }
}
