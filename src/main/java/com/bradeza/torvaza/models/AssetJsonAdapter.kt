/*
 * Converts Asset to and from JSON with Moshi. fromJson walks the object's keys, matches each one
 * against options by index, and hands its value to a String or List<Rendition> adapter, both
 * obtained from the Moshi instance at construction; unknown keys are skipped. toJson writes the
 * three names in a fixed order through the same adapters.
 */
package com.bradeza.torvaza.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AssetJsonAdapter(moshi: Moshi) : JsonAdapter<Asset>() {
  private val options: JsonReader.Options = JsonReader.Options.of("assetRole", "assetType",
      "renditions")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "assetRole")

  private val nullableListOfNullableRenditionAdapter: JsonAdapter<List<Rendition>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Rendition::class.java), emptySet(),
      "renditions")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Asset").append(')')
    }

  override fun fromJson(reader: JsonReader): Asset {
    var assetRole: String? = null
    var assetType: String? = null
    var renditions: List<Rendition>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching name in options (0 assetRole, 1 assetType, 2
      // renditions) or -1; keys absent from the JSON leave their field null.
      when (reader.selectName(options)) {
        0 -> assetRole = nullableStringAdapter.fromJson(reader)
        1 -> assetType = nullableStringAdapter.fromJson(reader)
        2 -> renditions = nullableListOfNullableRenditionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Asset(
        assetRole = assetRole,
        assetType = assetType,
        renditions = renditions
    )
  }

  override fun toJson(writer: JsonWriter, value_: Asset?) {
    // A null Asset is refused here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException(
          "value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assetRole")
    nullableStringAdapter.toJson(writer, value_.assetRole)
    writer.name("assetType")
    nullableStringAdapter.toJson(writer, value_.assetType)
    writer.name("renditions")
    nullableListOfNullableRenditionAdapter.toJson(writer, value_.renditions)
    writer.endObject()
  }
}
