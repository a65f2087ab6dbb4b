/*
 * Holds the seven client contact fields, all required non-null strings, each bound to the JSON key
 * of the same name; ClientSchemaJsonAdapter converts it.
 */
package com.pelderio.carrepo.models.dealers.write

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientSchema(
  @Json(name = "clientRequestDescription") val clientRequestDescription: String,
  @Json(name = "email") val email: String,
  @Json(name = "firstName") val firstName: String,
  @Json(name = "language") val language: String,
  @Json(name = "lastName") val lastName: String,
  @Json(name = "mobilePhone") val mobilePhone: String,
  @Json(name = "title") val title: String
)
