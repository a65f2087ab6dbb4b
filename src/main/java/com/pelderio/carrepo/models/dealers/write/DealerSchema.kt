/*
 * Wraps one required string, dealerOfInterest, mapped to the JSON key of the same name.
 */
package com.pelderio.carrepo.models.dealers.write

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DealerSchema(
  @Json(name = "dealerOfInterest")
  val dealerOfInterest: String
)
