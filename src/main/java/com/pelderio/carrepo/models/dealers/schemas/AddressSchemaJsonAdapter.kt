/*
 * Converts AddressSchema to and from JSON for Moshi. Reading matches keys against a fixed name
 * list into nullable locals, skips unknown keys, and copies found values over a default-built
 * instance; writing emits all five keys in order.
 */
package com.pelderio.carrepo.models.dealers.schemas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressSchemaJsonAdapter(moshi: Moshi) : JsonAdapter<AddressSchema>() {
  /**
   * Index order here decides which when branch handles each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("postOfficeBox", "streetAddress",
      "postalCode", "locality", "extendedAddress")

  /**
   * Shared by all five fields, since each is a String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "postOfficeBox")

  override fun fromJson(reader: JsonReader): AddressSchema {
    // Locals start null so absence can be told apart from a value that was read.
    var postOfficeBox: String? = null
    var streetAddress: String? = null
    var postalCode: String? = null
    var locality: String? = null
    var extendedAddress: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws instead of falling back to the empty default, naming the reader path.
        0 -> postOfficeBox = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'postOfficeBox' was null at ${reader.path}")
        1 -> streetAddress = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'streetAddress' was null at ${reader.path}")
        2 -> postalCode = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'postalCode' was null at ${reader.path}")
        3 -> locality = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'locality' was null at ${reader.path}")
        4 -> extendedAddress = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'extendedAddress' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built with defaults, then copied; example: {"locality":"X","zip":1} yields locality X, the
    // unknown zip skipped and the other fields empty.
    val result = AddressSchema()
    return result.copy(
        postOfficeBox = postOfficeBox ?: result.postOfficeBox,
        streetAddress = streetAddress ?: result.streetAddress,
        postalCode = postalCode ?: result.postalCode,
        locality = locality ?: result.locality,
        extendedAddress = extendedAddress ?: result.extendedAddress)
  }

  override fun toJson(writer: JsonWriter, value: AddressSchema?) {
    // Null values are refused; wrap the adapter with nullSafe to write them.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written even when empty, so output always carries all five.
    writer.beginObject()
    writer.name("postOfficeBox")
    stringAdapter.toJson(writer, value.postOfficeBox)
    writer.name("streetAddress")
    stringAdapter.toJson(writer, value.streetAddress)
    writer.name("postalCode")
    stringAdapter.toJson(writer, value.postalCode)
    writer.name("locality")
    stringAdapter.toJson(writer, value.locality)
    writer.name("extendedAddress")
    stringAdapter.toJson(writer, value.extendedAddress)
    writer.endObject()
  }

  /**
   * Label used when the adapter is printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(AddressSchema)"
}
