package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds one regex string per validated field.
 */
@JsonClass(generateAdapter = true)
data class Regex(val password: String = "",
                 val phone: String = "",
                 val city: String = "",
                 @Json(name = "mobile_phone") val mobilePhone: String = "",
                 @Json(name = "registration_number") val registrationNumber: String = "",
                 val name: String = "",
                 val vin: String = "",
                 @Json(name = "postal_code") val postalCode: String = "",
                 val email: String = "")
