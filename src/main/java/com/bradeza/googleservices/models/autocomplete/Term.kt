package com.bradeza.googleservices.models.autocomplete

import unnamed.Json
import unnamed.JsonClass

/**
 * Both properties are required; TermJsonAdapter rejects a missing or null one.
 */
@JsonClass(generateAdapter = true)
data class Term(
  @Json(name = "offset")
  val offset: Int,
  @Json(name = "value")
  val value: String
)
