/*
 * Contact data in which the assistance entry is required and the call center is optional.
 */
package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Contact(
  @Json(name = "renault_assistance")
  val renaultAssistance: RenaultAssistance,
  @Json(name = "call_center")
  val callCenter: CallCenter?
)
