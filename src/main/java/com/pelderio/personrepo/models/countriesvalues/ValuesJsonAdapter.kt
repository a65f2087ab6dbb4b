/*
 * Converts Values to and from JSON with Moshi, using one shared String adapter for all five
 * fields. fromJson reads each recognized key into a nullable local, throws JsonDataException when
 * a key holds JSON null, and skips unknown keys. It then copies the values it found onto a default
 * Values, so absent keys become empty strings. toJson writes all five keys in a fixed order.
 */
package com.pelderio.personrepo.models.countriesvalues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ValuesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Values>() {
  /**
   * selectName returns the position of the matched name here, and fromJson maps positions to
   * fields through the when branches 0 to 4, so reordering this list requires reordering those
   * branches.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
        "countryLabel",
        "defaultValue",
        "displayValue",
        "status",
        "valueCode",
    )

  /**
   * One adapter serves all five fields because each is a plain String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(),
      "countryLabel",
  )

  override fun toString(): String = "GeneratedJsonAdapter(Values)"

  override fun fromJson(reader: JsonReader): Values {
    var countryLabel: String? = null
    var defaultValue: String? = null
    var displayValue: String? = null
    var status: String? = null
    var valueCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          countryLabel = stringAdapter.fromJson(reader)
          if (countryLabel == null) {
            throw JsonDataException(
                "Non-null value 'countryLabel' was null at ${reader.path}")
          }
        }
        1 -> {
          defaultValue = stringAdapter.fromJson(reader)
          if (defaultValue == null) {
            throw JsonDataException(
                "Non-null value 'defaultValue' was null at ${reader.path}")
          }
        }
        2 -> {
          displayValue = stringAdapter.fromJson(reader)
          if (displayValue == null) {
            throw JsonDataException(
                "Non-null value 'displayValue' was null at ${reader.path}")
          }
        }
        3 -> {
          // status is stored exactly as read, with its case kept; isActiveStatus ignores case when
          // it compares it later.
          status = stringAdapter.fromJson(reader)
          if (status == null) {
            throw JsonDataException(
                "Non-null value 'status' was null at ${reader.path}")
          }
        }
        4 -> {
          valueCode = stringAdapter.fromJson(reader)
          if (valueCode == null) {
            throw JsonDataException(
                "Non-null value 'valueCode' was null at ${reader.path}")
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val defaults = Values()
    // Example: {"status":"ACTIVE","extra":1} gives status ACTIVE, skips the extra key, and leaves
    // the other four fields as empty strings.
    return defaults.copy(
        countryLabel = countryLabel ?: defaults.countryLabel,
        defaultValue = defaultValue ?: defaults.defaultValue,
        displayValue = displayValue ?: defaults.displayValue,
        status = status ?: defaults.status,
        valueCode = valueCode ?: defaults.valueCode,
    )
  }

  override fun toJson(writer: JsonWriter, value: Values?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Empty strings are written as "" rather than omitted, so a round trip keeps every key.
    writer.beginObject()
    writer.name("countryLabel")
    stringAdapter.toJson(writer, value.countryLabel)
    writer.name("defaultValue")
    stringAdapter.toJson(writer, value.defaultValue)
    writer.name("displayValue")
    stringAdapter.toJson(writer, value.displayValue)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("valueCode")
    stringAdapter.toJson(writer, value.valueCode)
    writer.endObject()
  }
}
