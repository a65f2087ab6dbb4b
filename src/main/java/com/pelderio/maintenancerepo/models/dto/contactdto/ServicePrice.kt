package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * All fields are nullable with null defaults, so a partial or empty JSON object still
 * deserialises; dates stay raw strings and are not parsed here.
 */
@JsonClass(generateAdapter = true)
data class ServicePrice(
  @JsonName(name = "categories")
  val categories: List<Category>? = null,
  @JsonName(name = "duration")
  val duration: CodeLabel? = null,
  @JsonName(name = "enabled")
  val enabled: Boolean? = null,
  @JsonName(name = "identifier")
  val identifier: String? = null,
  @JsonName(name = "invoiceInfo")
  val invoiceInfo: InvoiceInfo? = null,
  @JsonName(name = "localePublished")
  val localePublished: String? = null,
  @JsonName(name = "marketingValidation")
  val marketingValidation: String? = null,
  @JsonName(name = "name")
  val name: String? = null,
  @JsonName(name = "nameSrc")
  val nameSrc: String? = null,
  @JsonName(name = "priceEndDate")
  val priceEndDate: String? = null,
  @JsonName(name = "priceOption")
  val priceOption: CodeLabel? = null,
  @JsonName(name = "priceStartDate")
  val priceStartDate: String? = null,
  @JsonName(name = "prices")
  val prices: List<Price>? = null,
  @JsonName(name = "productId")
  val productId: String? = null,
  @JsonName(name = "productType")
  val productType: String? = null,
  @JsonName(name = "salesType")
  val salesType: CodeLabel? = null
)
