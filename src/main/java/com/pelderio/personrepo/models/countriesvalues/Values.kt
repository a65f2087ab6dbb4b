/*
 * One selectable value for a country, with labels, a code and a status string that isActiveStatus
 * checks.
 */
package com.pelderio.personrepo.models.countriesvalues

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Values(
    @Json(name = "countryLabel")
    val countryLabel: String = "",
    @Json(name = "defaultValue")
    val defaultValue: String = "",
    @Json(name = "displayValue")
    val displayValue: String = "",
    @Json(name = "status")
    val status: String = "",
    @Json(name = "valueCode")
    val valueCode: String = ""
) {
  companion object {
    const val ACTIVE_CODE = "ACTIVE"
  }

  /**
   * Matches ACTIVE regardless of case, so "active" is true; the default empty status is false.
   */
  fun isActiveStatus(): Boolean {
    return status.equals(ACTIVE_CODE, ignoreCase = true)
  }
}
