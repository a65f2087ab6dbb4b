/*
 * Converts Rendition to and from a JSON object with a single "url" key. Reading skips any other
 * key along with its value, tracks whether "url" appeared, and copies that value into a default
 * Rendition. Writing always passes the "url" key to the writer, using the nullable string adapter.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RenditionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Rendition>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  override fun toString(): String = "GeneratedJsonAdapter(Rendition)"

  override fun fromJson(reader: JsonReader): Rendition {
    var url: String? = null
    // The flag separates an absent key from an explicit null, so {} keeps Rendition's default url
    // while {"url": null} sets url to null.
    var urlSet: Boolean = false
    reader.beginObject()

    while (true) {
      while (reader.hasNext()) {
        val index: Int = reader.selectName(this.options)
        when (index) {
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            url = this.nullableStringAdapter.fromJson(reader)
            urlSet = true
          }
        }
      }

      reader.endObject()
      // An absent field keeps the data class default
      val result = Rendition()
      return result.copy(if (!urlSet) {result.url} else {url})
    }
  }

  override fun toJson(writer: JsonWriter, value: Rendition?) {
    if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("url")
    this.nullableStringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
