/*
 * Converts a PhotosItem to and from a JSON object through three delegate adapters: one for the
 * reference string, one shared by width and height, and one for the string list. Reading collects
 * each key into a nullable local, throws JsonDataException if photo_reference, width or height is
 * explicitly null, allows a null list, and skips unknown keys. It then builds the item and copies
 * in only the values that were present, so absent keys keep the constructor defaults. Writing
 * emits all four keys in declaration order.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PhotosItemJsonAdapter(moshi: Moshi) : JsonAdapter<PhotosItem>() {

  /**
   * selectName returns an index into this list that matches the when branches 0 to 3, so the list
   * and the branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("photo_reference", "width",
      "html_attributions", "height")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "photoReference")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "width")

  /**
   * Built from a parameterized List<String> type, because a class literal cannot carry the element
   * type.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "htmlAttributions")

  override fun fromJson(reader: JsonReader): PhotosItem {
    reader.beginObject()
    var photoReference: String? = null
    var width: Int? = null
    var htmlAttributions: List<String?>? = null
    var height: Int? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> photoReference = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'photoReference' was null at ${reader.path}")
        1 -> width = intAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'width' was null at ${reader.path}")
        2 -> htmlAttributions = nullableListOfStringAdapter.fromJson(reader)
        3 -> height = intAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'height' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"width": 640} the item keeps the default reference and a height of 0, and gets width
    // 640 and a null list.
    val result = PhotosItem(htmlAttributions = htmlAttributions)
    return result.copy(
      photoReference = photoReference ?: result.photoReference,
      width = width ?: result.width,
      height = height ?: result.height)
  }

  override fun toJson(writer: JsonWriter, value: PhotosItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("photo_reference")
    stringAdapter.toJson(writer, value.photoReference)
    writer.name("width")
    intAdapter.toJson(writer, value.width)
    writer.name("html_attributions")
    nullableListOfStringAdapter.toJson(writer, value.htmlAttributions)
    writer.name("height")
    intAdapter.toJson(writer, value.height)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PhotosItem)"
}
