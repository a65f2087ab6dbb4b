/*
 * Holds a place's two plus-code strings, mapped from snake_case JSON keys, and each defaults when
 * absent.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class PlusCode(
  @Json(name = "compound_code")
  val compoundCode: String = "",
  @Json(name = "global_code")
  val globalCode: String = ""
)
