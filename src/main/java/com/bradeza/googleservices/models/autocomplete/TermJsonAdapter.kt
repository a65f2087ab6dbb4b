/*
 * Reads and writes a Term as a JSON object with an integer "offset" and a string "value". Both
 * adapters come from Moshi when the adapter is constructed. fromJson accepts the keys in either
 * order, skips unknown keys and requires both keys to be present and non-null. toJson always
 * writes offset first, then value.
 */
package com.bradeza.googleservices.models.autocomplete

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TermJsonAdapter(moshi: Moshi) : JsonAdapter<Term>() {
  /**
   * selectName returns 0 for "offset" and 1 for "value", matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offset", "value")

  /**
   * Because this uses the primitive int type, a non-integer number such as 1.5 makes reading fail.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "offset")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun fromJson(reader: JsonReader): Term {
    var offset: Int? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> offset = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'offset' was null at ${reader.path}")
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'value_' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and its value together keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"value":"x"} with no offset fails here, and the error reports the reader's
    // path.
    return Term(
        offset = offset ?: throw JsonDataException("Required property 'offset' missing at ${reader.path}"),
        value = value_ ?: throw JsonDataException("Required property 'value_' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: Term?) {
    // Null is rejected; nullable writes need nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offset")
    intAdapter.toJson(writer, value.offset)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Term)"
}
