/*
 * Holds eleven required string values that Moshi maps to JSON keys with the same names.
 */
package com.pelderio.carrepo.models.dealers.write

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All eleven properties are non-null and have no defaults, so the generated adapter needs every
 * key present with a non-null string.
 */
@JsonClass(generateAdapter = true)
data class LeadInfoSchema(
  @Json(name = "context")
  val context: String,
  @Json(name = "device")
  val device: String,
  @Json(name = "leadCountry")
  val leadCountry: String,
  @Json(name = "leadFormName")
  val leadFormName: String,
  @Json(name = "leadProvider")
  val leadProvider: String,
  @Json(name = "leadSource")
  val leadSource: String,
  @Json(name = "leadSubmissionId")
  val leadSubmissionId: String,
  @Json(name = "leadSubmissionTimestamp")
  val leadSubmissionTimestamp: String,
  @Json(name = "platformBrand")
  val platformBrand: String,
  @Json(name = "subTypeOfInterest")
  val subTypeOfInterest: String,
  @Json(name = "typeOfInterest")
  val typeOfInterest: String
)
