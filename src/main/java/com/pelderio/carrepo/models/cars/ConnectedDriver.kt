/*
 * Single nullable role read from the "role" key, plus the "MAIN_DRIVER" constant for comparisons.
 */
package com.pelderio.carrepo.models.cars

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectedDriver(@Json(name = "role") val role: String?) {
  companion object {
    const val ROLE_MAIN_DRIVER = "MAIN_DRIVER"
  }
}
