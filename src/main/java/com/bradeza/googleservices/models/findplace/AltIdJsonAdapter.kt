/*
 * Converts AltId to and from a JSON object with the keys place_id and scope, reading both through
 * one shared nullable String adapter.
 */
package com.bradeza.googleservices.models.findplace

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AltIdJsonAdapter(moshi: Moshi) : JsonAdapter<AltId>() {
  /**
   * The positions here must match the when branches in fromJson: place_id is 0 and scope is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("place_id", "scope")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "place_id")

  override fun toString(): String = "GeneratedJsonAdapter(AltId)"

  override fun fromJson(reader: JsonReader): AltId {
    var _reader: JsonReader = reader
    _reader.beginObject()
    var place_id: String? = null
    var scope: String? = null
    while (_reader.hasNext()) {
      // selectName returns the matched index, or -1 for any other key. A key that appears twice
      // keeps its last value, and a key that never appears leaves its field null.
      when (_reader.selectName(options)) {
        0 -> place_id = nullableStringAdapter.fromJson(_reader)
        1 -> scope = nullableStringAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return AltId(
        place_id = place_id,
        scope = scope
    )
  }

  override fun toJson(writer: JsonWriter, value: AltId?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are named even when their value is null. Whether a null then appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("place_id")
    nullableStringAdapter.toJson(writer, value.place_id)
    writer.name("scope")
    nullableStringAdapter.toJson(writer, value.scope)
    writer.endObject()
  }
}
