package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Assistance object holding the assistance phone number
 */
@JsonClass(generateAdapter = true)
data class RenaultAssistance(
    @Json(name = "phone_number") val phoneNumber: String = "")
