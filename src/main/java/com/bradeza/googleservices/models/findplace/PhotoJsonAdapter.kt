/*
 * Turns a JSON object into a Photo and back, resolving field names through a fixed options table
 * and passing each value to an adapter taken from the Moshi instance at construction. fromJson
 * collects fields into nullable locals in any key order and builds the Photo only after the object
 * ends, failing on missing or null required values. toJson writes all four names in a fixed order.
 */
package com.bradeza.googleservices.models.findplace

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PhotoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Photo>() {
  /**
   * The index of each name here is what selectName returns, so the when branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("height", "html_attributions",
      "photo_reference", "width")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "height")

  private val listOfAnyAdapter: JsonAdapter<List<Any>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "html_attributions")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "photo_reference")

  override fun fromJson(reader: JsonReader): Photo {
    var height: Int? = null
    var html_attributions: List<Any>? = null
    var photo_reference: String? = null
    var width: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in options gives -1, and skipping both its name and value keeps the reader
      // aligned for the next key.
      when (reader.selectName(options)) {
        0 -> {
          height = intAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'height' was null at ${reader.path}")
        }
        1 -> {
          html_attributions = listOfAnyAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'html_attributions' was null at ${reader.path}")
        }
        // photo_reference is the only optional field, so a JSON null and an absent key both leave
        // it null.
        2 -> photo_reference = nullableStringAdapter.fromJson(reader)
        3 -> {
          width = intAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'width' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only here, after the whole object is read; for example,
    // {"height":100,"html_attributions":[]} throws for the missing width.
    return Photo(
        height = height ?: throw JsonDataException("Required property 'height' missing at ${reader.path}"),
        html_attributions = html_attributions ?: throw JsonDataException(
            "Required property 'html_attributions' missing at ${reader.path}"),
        photo_reference = photo_reference,
        width = width ?: throw JsonDataException("Required property 'width' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value_: Photo?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("html_attributions")
    listOfAnyAdapter.toJson(writer, value_.html_attributions)
    writer.name("photo_reference")
    nullableStringAdapter.toJson(writer, value_.photo_reference)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Photo)"
}
