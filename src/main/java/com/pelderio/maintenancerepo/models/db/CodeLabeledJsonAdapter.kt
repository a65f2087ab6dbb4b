/*
 * Reads and writes CodeLabeled as a JSON object with the fields code and label, skipping unknown
 * fields. fromJson collects the fields into locals and then builds the object, failing if code was
 * absent or null. toJson always writes both names, and label may be written as null.
 */
package com.pelderio.maintenancerepo.models.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CodeLabeledJsonAdapter(moshi: Moshi) : JsonAdapter<CodeLabeled>() {
  /**
   * The order here fixes the selectName results: 0 for code, 1 for label, and -1 for any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "label")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  override fun fromJson(reader: JsonReader): CodeLabeled {
    var code: String? = null
    var label: String? = null
    reader.beginObject()
    while(reader.hasNext()) {
      when(reader.selectName(options)) {
        // An explicit null for code fails here, before the missing-field check after endObject.
        0 -> code = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'code' was null at ${reader.path}")
        1 -> label = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated name keeps its last value, because each occurrence overwrites the local.
    return CodeLabeled(
        code = code ?: throw JsonDataException("Required property 'code' missing at ${reader.path}"),
        label = label
    )
  }

  override fun toJson(writer: JsonWriter, value: CodeLabeled?) {
    // Null values throw, so callers that need null output must wrap this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CodeLabeled").append(')') }
}
