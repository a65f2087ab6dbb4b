/*
 * Converts PostValidatePairingZe to and from a JSON object with one activationCode field. Reading
 * walks the object's keys, keeps activationCode through Moshi's String adapter and skips every
 * other key. Writing emits the single field. Both directions throw instead of producing a null
 * code or accepting a null request.
 */
package com.pelderio.carrepo.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PostValidatePairingZeJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostValidatePairingZe>() {
  private val options: Options = Options.of("activationCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "activationCode")

  override fun fromJson(reader: JsonReader): PostValidatePairingZe {
    reader.beginObject()
    var activationCode: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws immediately with the reader's current path. A missing key
        // is caught later, after endObject.
        0 -> activationCode = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'activationCode' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PostValidatePairingZe(
        activationCode = activationCode ?: throw JsonDataException(
            "Required property 'activationCode' missing at ${reader.path}"))
  }

  /**
   * A null value throws here, so callers that need to write nullable values must wrap the adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: PostValidatePairingZe?) {
    if (value == null) {
      throw NullPointerException(
          "value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activationCode")
    stringAdapter.toJson(writer, value.activationCode)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PostValidatePairingZe)"
}
