/*
 * Request body carrying a single activation code, which Moshi writes under the key activationCode.
 */
package com.pelderio.carrepo.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostValidatePairingZe(
    @Json(name = "activationCode") val activationCode: String
)
