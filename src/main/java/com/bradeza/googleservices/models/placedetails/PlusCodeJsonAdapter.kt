/*
 * Reads and writes PlusCode as a JSON object with the keys compound_code and global_code. fromJson
 * collects each string that is present, skips any other key, then copies the values it found over
 * a default PlusCode, so absent keys keep their defaults. toJson writes both keys every time.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlusCodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlusCode>() {
  /**
   * Index 0 feeds compoundCode and index 1 feeds globalCode in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("compound_code", "global_code")

  /**
   * One String adapter serves both fields, since both are plain strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "compoundCode")

  public override fun fromJson(reader: JsonReader): PlusCode {
    var compoundCode: String? = null
    var globalCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws rather than falling back to the default, and only a missing key falls
        // back.
        0 -> compoundCode = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'compoundCode' was null at ${reader.path}")
        1 -> globalCode = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'globalCode' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"global_code":"X"} leaves compoundCode at its default and sets globalCode to
    // "X".
    return PlusCode().let {
      it.copy(
          compoundCode = compoundCode ?: it.compoundCode,
          globalCode = globalCode ?: it.globalCode
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: PlusCode?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("compound_code")
    stringAdapter.toJson(writer, value.compoundCode)
    writer.name("global_code")
    stringAdapter.toJson(writer, value.globalCode)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PlusCode").append(')') }
}
