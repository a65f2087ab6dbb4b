/*
 * Converts PostDealerPayload to and from JSON. Reading walks the object's names, matches each by
 * position against the options table and keeps its decoded value in a nullable local; once the
 * object ends, absent fields take the data class defaults. Writing always emits all four fields in
 * a fixed order, and the string and boolean adapters are shared across fields.
 */
package com.pelderio.carrepo.models.dealers.favorites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PostDealerPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostDealerPayload>() {
  /**
   * The order here fixes the indices selectName returns: 0 dealerName, 1 dealerId, 2
   * updateAllDealers, 3 brand; reordering it breaks the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dealerName", "dealerId",
      "updateAllDealers", "brand")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dealerName")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "updateAllDealers")

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): PostDealerPayload {
    reader.beginObject()
    var dealerName: String? = null
    var dealerId: String? = null
    var updateAllDealers: Boolean? = null
    var brand: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected rather than defaulted; only a name that never appears
        // falls back to its default.
        0 -> dealerName = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'dealerName' was null at " + reader.path)
        1 -> dealerId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'dealerId' was null at " + reader.path)
        2 -> updateAllDealers = booleanAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'updateAllDealers' was null at " + reader.path)
        3 -> brand = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'brand' was null at " + reader.path)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing properties fall back to the constructor defaults
    val result = PostDealerPayload()
    // Example: {"dealerId":"42"} yields dealerId "42" with the other three fields at their
    // defaults, brand ACME.
    return result.copy(
        dealerName = dealerName ?: result.dealerName,
        dealerId = dealerId ?: result.dealerId,
        updateAllDealers = updateAllDealers ?: result.updateAllDealers,
        brand = brand ?: result.brand
    )
  }

  override fun toJson(writer: JsonWriter, value: PostDealerPayload?) {
    // Null payloads must go through nullSafe(), because this writer always produces a full object.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dealerName")
    stringAdapter.toJson(writer, value.dealerName)
    writer.name("dealerId")
    stringAdapter.toJson(writer, value.dealerId)
    writer.name("updateAllDealers")
    booleanAdapter.toJson(writer, value.updateAllDealers)
    writer.name("brand")
    stringAdapter.toJson(writer, value.brand)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PostDealerPayload").append(')') }
}
