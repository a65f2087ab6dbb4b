/*
 * Request body carrying a single OTP code, which Moshi writes under the key otpCode.
 */
package com.pelderio.carrepo.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostValidOtpRequest(
    @Json(name = "otpCode")
    val otpCode: String
)
