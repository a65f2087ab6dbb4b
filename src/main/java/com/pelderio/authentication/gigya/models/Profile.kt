/*
 * Holds an optional email, null by default, serialized through ProfileJsonAdapter.
 */
package com.pelderio.authentication.gigya.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Profile(
    val email: String? = null,
)
