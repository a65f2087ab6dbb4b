/*
 * Converts Offer to and from JSON with Moshi. Reading matches each name against options by index,
 * fills one local per property, skips unknown names, and builds the Offer only after the object
 * closes. Writing emits all fifteen names in the same order. Four adapters cover the types: a
 * non-null String, a nullable String shared by every optional text, a nullable List of Asset and a
 * nullable Int.
 */
package com.bradeza.torvaza.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi adapter for [Offer] in the form Moshi's code generator gives the app's other models:
 * offerId is required, a missing personId or vin keeps the constructor's default.
 */
class OfferJsonAdapter(moshi: Moshi) : JsonAdapter<Offer>() {
  /**
   * Each name's index here is its branch number in fromJson, so reordering this list means
   * renumbering the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offerId", "personId", "vin", "assets", "code", "eligibilityDescription", "endDate", "label", "labelRedirectButton", "legalDescription", "marketingDescription", "offerRedirectUrl", "startDate", "weight", "lastDataUpdate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "offerId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "personId")

  private val nullableListOfAssetAdapter: JsonAdapter<List<Asset>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Asset::class.java), emptySet(), "assets")

  /**
   * The boxed Int type lets a JSON null weight become null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "weight")

  override fun toString(): String = "GeneratedJsonAdapter(Offer)"

  override fun fromJson(reader: JsonReader): Offer {
    var offerId: String? = null
    var personId: String? = null
    var vin: String? = null
    var assets: List<Asset>? = null
    var code: String? = null
    var eligibilityDescription: String? = null
    var endDate: String? = null
    var label: String? = null
    var labelRedirectButton: String? = null
    var legalDescription: String? = null
    var marketingDescription: String? = null
    var offerRedirectUrl: String? = null
    var startDate: String? = null
    var weight: Int? = null
    var lastDataUpdate: String? = null
    // These flags tell an absent key apart from an explicit null. Only personId and vin are left
    // out of the constructor call below, so only they need flags.
    var personIdSet = false
    var vinSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        // A null offerId fails at once, while an absent one fails only after the whole object is
        // read.
        0 -> offerId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'offerId' was null at ${reader.path}")
        1 -> { personId = nullableStringAdapter.fromJson(reader); personIdSet = true }
        2 -> { vin = nullableStringAdapter.fromJson(reader); vinSet = true }
        3 -> assets = nullableListOfAssetAdapter.fromJson(reader)
        4 -> code = nullableStringAdapter.fromJson(reader)
        5 -> eligibilityDescription = nullableStringAdapter.fromJson(reader)
        6 -> endDate = nullableStringAdapter.fromJson(reader)
        7 -> label = nullableStringAdapter.fromJson(reader)
        8 -> labelRedirectButton = nullableStringAdapter.fromJson(reader)
        9 -> legalDescription = nullableStringAdapter.fromJson(reader)
        10 -> marketingDescription = nullableStringAdapter.fromJson(reader)
        11 -> offerRedirectUrl = nullableStringAdapter.fromJson(reader)
        12 -> startDate = nullableStringAdapter.fromJson(reader)
        13 -> weight = nullableIntAdapter.fromJson(reader)
        14 -> lastDataUpdate = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // personId and vin are left out here so the constructor's defaults apply. Every other optional
    // field gets null, whether it is absent from the JSON or null in it.
    val result = Offer(
        offerId = offerId ?: throw JsonDataException("Required property 'offerId' missing at ${reader.path}"),
        assets = assets,
        code = code,
        eligibilityDescription = eligibilityDescription,
        endDate = endDate,
        label = label,
        labelRedirectButton = labelRedirectButton,
        legalDescription = legalDescription,
        marketingDescription = marketingDescription,
        offerRedirectUrl = offerRedirectUrl,
        startDate = startDate,
        weight = weight,
        lastDataUpdate = lastDataUpdate
    )
    // Example: {"offerId":"A","vin":null} gives vin null but keeps personId at its default,
    // because only vinSet is true.
    return result.copy(
        personId = if (personIdSet) personId else result.personId,
        vin = if (vinSet) vin else result.vin)
  }

  /**
   * Every property is written, nulls included. Whether a null entry appears in the output depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Offer?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offerId")
    stringAdapter.toJson(writer, value_.offerId)
    writer.name("personId")
    nullableStringAdapter.toJson(writer, value_.personId)
    writer.name("vin")
    nullableStringAdapter.toJson(writer, value_.vin)
    writer.name("assets")
    nullableListOfAssetAdapter.toJson(writer, value_.assets)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("eligibilityDescription")
    nullableStringAdapter.toJson(writer, value_.eligibilityDescription)
    writer.name("endDate")
    nullableStringAdapter.toJson(writer, value_.endDate)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("labelRedirectButton")
    nullableStringAdapter.toJson(writer, value_.labelRedirectButton)
    writer.name("legalDescription")
    nullableStringAdapter.toJson(writer, value_.legalDescription)
    writer.name("marketingDescription")
    nullableStringAdapter.toJson(writer, value_.marketingDescription)
    writer.name("offerRedirectUrl")
    nullableStringAdapter.toJson(writer, value_.offerRedirectUrl)
    writer.name("startDate")
    nullableStringAdapter.toJson(writer, value_.startDate)
    writer.name("weight")
    nullableIntAdapter.toJson(writer, value_.weight)
    writer.name("lastDataUpdate")
    nullableStringAdapter.toJson(writer, value_.lastDataUpdate)
    writer.endObject()
  }
}
