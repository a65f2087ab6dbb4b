/*
 * Converts Price objects to and from JSON objects with Moshi, covering eleven nullable fields:
 * currency and priceId as strings, eight amounts as doubles and a discounts list of untyped
 * values. Reading walks the object once. It matches each name against a fixed options table and
 * records both the value and whether the key appeared, then builds the result by copying a default
 * Price. Writing emits every field in the same key order. The three child adapters are fetched
 * from the Moshi instance once, at construction, and every field of their type shares them.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Price>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson depend on this order. For example, "priceId" is the eighth entry and maps to branch
   * 7. Adding or reordering a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currency",
      "discountPrice", "discountPriceWT", "discountedPriceWithTaxes", "discountedPriceWithoutTaxes",
      "discounts", "price", "priceId", "priceWT", "priceWithTaxes", "priceWithoutTaxes")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currency")

  /**
   * This asks for the boxed Double type so that a JSON null decodes to null instead of failing.
   * The same adapter serves all eight amount fields, despite the single field name passed here.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "discountPrice")

  /**
   * Elements are read through Moshi's adapter for Any, so a JSON object in the list becomes a Map
   * and a number becomes a Double. Nothing here checks the shape of the elements.
   */
  private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "discounts")

  override fun toString(): String = "GeneratedJsonAdapter(Price)"

  override fun fromJson(reader: JsonReader): Price {
    var currency: String? = null
    var discountPrice: Double? = null
    var discountPriceWT: Double? = null
    var discountedPriceWithTaxes: Double? = null
    var discountedPriceWithoutTaxes: Double? = null
    var discounts: List<Any?>? = null
    var price: Double? = null
    var priceId: String? = null
    var priceWT: Double? = null
    var priceWithTaxes: Double? = null
    var priceWithoutTaxes: Double? = null
    // Each flag records whether its key was present, apart from its value. An explicit JSON null
    // such as "price": null still overrides the default, while an absent key does not.
    var currencySet: Boolean = false
    var discountPriceSet: Boolean = false
    var discountPriceWTSet: Boolean = false
    var discountedPriceWithTaxesSet: Boolean = false
    var discountedPriceWithoutTaxesSet: Boolean = false
    var discountsSet: Boolean = false
    var priceSet: Boolean = false
    var priceIdSet: Boolean = false
    var priceWTSet: Boolean = false
    var priceWithTaxesSet: Boolean = false
    var priceWithoutTaxesSet: Boolean = false
    reader.beginObject()

    while (true) {
      while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
          -1 -> {
            // Unknown names are skipped with their values so extra server fields never break parsing.
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            currency = this.nullableStringAdapter.fromJson(reader)
            currencySet = true
          }
          1 -> {
            discountPrice = this.nullableDoubleAdapter.fromJson(reader)
            discountPriceSet = true
          }
          2 -> {
            discountPriceWT = this.nullableDoubleAdapter.fromJson(reader)
            discountPriceWTSet = true
          }
          3 -> {
            discountedPriceWithTaxes = this.nullableDoubleAdapter.fromJson(reader)
            discountedPriceWithTaxesSet = true
          }
          4 -> {
            discountedPriceWithoutTaxes = this.nullableDoubleAdapter.fromJson(reader)
            discountedPriceWithoutTaxesSet = true
          }
          5 -> {
            discounts = this.nullableListOfNullableAnyAdapter.fromJson(reader)
            discountsSet = true
          }
          6 -> {
            price = this.nullableDoubleAdapter.fromJson(reader)
            priceSet = true
          }
          7 -> {
            priceId = this.nullableStringAdapter.fromJson(reader)
            priceIdSet = true
          }
          8 -> {
            priceWT = this.nullableDoubleAdapter.fromJson(reader)
            priceWTSet = true
          }
          9 -> {
            priceWithTaxes = this.nullableDoubleAdapter.fromJson(reader)
            priceWithTaxesSet = true
          }
          10 -> {
            priceWithoutTaxes = this.nullableDoubleAdapter.fromJson(reader)
            priceWithoutTaxesSet = true
          }
        }
      }

      reader.endObject()
      // Fields absent from the JSON keep the data class defaults
      val result = Price()
      // copy takes these eleven arguments by position, so their order must follow the order of
      // Price's constructor parameters. With only "currency": "EUR" in the input, every other
      // argument falls back to the value read from result.
      return result.copy(if (!currencySet) {result.currency} else {currency}, if (!discountPriceSet) {result.discountPrice} else {discountPrice}, if (!discountPriceWTSet) {result.discountPriceWT} else {discountPriceWT}, if (!discountedPriceWithTaxesSet) {result.discountedPriceWithTaxes} else {discountedPriceWithTaxes}, if (!discountedPriceWithoutTaxesSet) {result.discountedPriceWithoutTaxes} else {discountedPriceWithoutTaxes}, if (!discountsSet) {result.discounts} else {discounts}, if (!priceSet) {result.price} else {price}, if (!priceIdSet) {result.priceId} else {priceId}, if (!priceWTSet) {result.priceWT} else {priceWT}, if (!priceWithTaxesSet) {result.priceWithTaxes} else {priceWithTaxes}, if (!priceWithoutTaxesSet) {result.priceWithoutTaxes} else {priceWithoutTaxes})
    }
  }

  override fun toJson(writer: JsonWriter, value: Price?) {
    if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    // Null fields go through nullValue on the writer, so whether their keys appear in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("currency")
    this.nullableStringAdapter.toJson(writer, value.currency)
    writer.name("discountPrice")
    this.nullableDoubleAdapter.toJson(writer, value.discountPrice)
    writer.name("discountPriceWT")
    this.nullableDoubleAdapter.toJson(writer, value.discountPriceWT)
    writer.name("discountedPriceWithTaxes")
    this.nullableDoubleAdapter.toJson(writer, value.discountedPriceWithTaxes)
    writer.name("discountedPriceWithoutTaxes")
    this.nullableDoubleAdapter.toJson(writer, value.discountedPriceWithoutTaxes)
    writer.name("discounts")
    this.nullableListOfNullableAnyAdapter.toJson(writer, value.discounts)
    writer.name("price")
    this.nullableDoubleAdapter.toJson(writer, value.price)
    writer.name("priceId")
    this.nullableStringAdapter.toJson(writer, value.priceId)
    writer.name("priceWT")
    this.nullableDoubleAdapter.toJson(writer, value.priceWT)
    writer.name("priceWithTaxes")
    this.nullableDoubleAdapter.toJson(writer, value.priceWithTaxes)
    writer.name("priceWithoutTaxes")
    this.nullableDoubleAdapter.toJson(writer, value.priceWithoutTaxes)
    writer.endObject()
  }
}
