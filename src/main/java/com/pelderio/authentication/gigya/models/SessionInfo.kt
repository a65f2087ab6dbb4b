/*
 * Holds an optional cookie name and value, both null when absent.
 */
package com.pelderio.authentication.gigya.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionInfo(
    val cookieName: String? = null,
    val cookieValue: String? = null)
