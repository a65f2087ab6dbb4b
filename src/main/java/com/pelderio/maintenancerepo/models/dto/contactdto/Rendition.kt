package com.pelderio.maintenancerepo.models.dto.contactdto

import unnamed.JsonClass
import unnamed.JsonName

/**
 * The generated adapter matches the class name with a JsonAdapter suffix, so renaming either
 * breaks the pairing.
 */
@JsonClass(generateAdapter = true)
data class Rendition(
  @JsonName(name = "url")
  val url: String? = null
)
