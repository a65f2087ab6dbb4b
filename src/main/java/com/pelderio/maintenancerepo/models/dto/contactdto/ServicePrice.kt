/*
 * Maps a JSON object with sixteen optional fields, all defaulting to null, so any missing key
 * leaves its property null. The JsonClass annotation has Moshi supply a dedicated adapter, and
 * each Json annotation fixes the key, which here matches the property name. Nested values use
 * Category, CodeLabel, InvoiceInfo and Price, and the date fields are plain strings, so no parsing
 * or checking happens here.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class ServicePrice(
  @Json(name = "categories")
  val categories: List<Category>? = null,
  @Json(name = "duration")
  val duration: CodeLabel? = null,
  @Json(name = "enabled")
  val enabled: Boolean? = null,
  @Json(name = "identifier")
  val identifier: String? = null,
  @Json(name = "invoiceInfo")
  val invoiceInfo: InvoiceInfo? = null,
  @Json(name = "localePublished")
  val localePublished: String? = null,
  @Json(name = "marketingValidation")
  val marketingValidation: String? = null,
  @Json(name = "name")
  val name: String? = null,
  @Json(name = "nameSrc")
  val nameSrc: String? = null,
  @Json(name = "priceEndDate")
  val priceEndDate: String? = null,
  @Json(name = "priceOption")
  val priceOption: CodeLabel? = null,
  @Json(name = "priceStartDate")
  val priceStartDate: String? = null,
  @Json(name = "prices")
  val prices: List<Price>? = null,
  @Json(name = "productId")
  val productId: String? = null,
  @Json(name = "productType")
  val productType: String? = null,
  @Json(name = "salesType")
  val salesType: CodeLabel? = null
)
