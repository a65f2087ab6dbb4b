/*
 * Converts JSON objects with id, type and value keys to and from ChannelsItem using Moshi's
 * streaming reader and writer. fromJson matches each key against the options table and reads it
 * with the shared Int or String adapter. Any key it does not see is filled from a default
 * ChannelsItem. toJson writes all three keys in a fixed order.
 */
package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChannelsItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChannelsItem>() {
  /**
   * selectName returns the position of the matched name in this list, so the cases 0, 1 and 2 in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "value")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * This one String adapter reads and writes both type and value.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun fromJson(reader: JsonReader): ChannelsItem {
    var id: Int? = null
    var type: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here, while an absent key leaves id null so that it later
          // falls back to the default.
          id = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
        }
        2 -> {
          value_ = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'value_' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Start from an all-defaults instance and override only the properties that were read.
    val result = ChannelsItem()
    // For example, {"id":3} yields a default ChannelsItem with only id replaced by 3.
    return result.copy(
        id = id ?: result.id,
        type = type ?: result.type,
        value = value_ ?: result.value
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChannelsItem?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ChannelsItem)"
}
