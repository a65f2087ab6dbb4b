/*
 * Carries one optional url string that Moshi reads from and writes to JSON.
 */
package com.pelderio.maintenancerepo.models.dto.contactdto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Rendition(
  @Json(name = "url")
  val url: String? = null
)
