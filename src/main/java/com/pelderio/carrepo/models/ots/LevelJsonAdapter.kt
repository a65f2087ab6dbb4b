/*
 * Reads and writes a Level as a JSON object with code and label keys. fromJson matches names
 * against a fixed table and rejects an explicit null for either key with JsonDataException. It
 * skips unknown keys and falls back to Level's defaults for missing ones. toJson writes both
 * strings in a fixed order.
 */
package com.pelderio.carrepo.models.ots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class LevelJsonAdapter(moshi: Moshi) : JsonAdapter<Level>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "label")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(
      String::class.java, emptySet(), "code")

  override fun toString(): String = "GeneratedJsonAdapter(Level)"

  override fun fromJson(reader: com.squareup.moshi.JsonReader): Level {
    var code: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A null value is an error here, but an absent key is not: {"code":null} throws, while {}
      // yields Level("", "").
      when (reader.selectName(options)) {
        /* code */ 0 -> code = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'code' was null at " + reader.path)
        /* label */ 1 -> label = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'label' was null at " + reader.path)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Level() is constructed only to read its default values, so the defaults live in one place.
    return Level(code = code ?: Level().code, label = label ?: Level().label)
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: Level?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.endObject()
  }
}
