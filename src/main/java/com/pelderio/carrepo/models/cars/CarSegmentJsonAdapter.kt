/*
 * Reads and writes CarSegment JSON objects with keys code, label and group, all decoded by one
 * shared nullable string delegate. fromJson follows the Car adapter's pattern: it matches each
 * name by index, records presence, skips unknown keys and then overlays the values onto a default
 * CarSegment. toJson writes the three keys in that same order.
 */
package com.pelderio.carrepo.models.cars

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CarSegmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarSegment>() {
  /**
   * Indices 0, 1 and 2 must stay aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "label", "group")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  override fun toString(): String = "GeneratedJsonAdapter(CarSegment)"

  override fun fromJson(reader: JsonReader): CarSegment? {
    reader.beginObject()
    var code: String? = null
    var label: String? = null
    var group: String? = null
    var code_set = 0
    var label_set = 0
    var group_set = 0
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          code_set = 1
        }
        1 -> {
          label = nullableStringAdapter.fromJson(reader)
          label_set = 1
        }
        2 -> {
          group = nullableStringAdapter.fromJson(reader)
          group_set = 1
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = CarSegment()
    // All CarSegment defaults are null, so absent and explicit-null keys both end as null; for
    // example {"label":"A"} yields code null, label "A", group null.
    return result.copy(
        code = if (code_set == 0) result.code else code,
        label = if (label_set == 0) result.label else label,
        group = if (group_set == 0) result.group else group
    )
  }

  /**
   * A null value throws; callers that may pass null need nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: CarSegment?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("group")
    nullableStringAdapter.toJson(writer, value.group)
    writer.endObject()
  }
}
