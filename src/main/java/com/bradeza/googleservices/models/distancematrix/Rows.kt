/*
 * Holds one row's list of elements, null when the key is missing.
 */
package com.bradeza.googleservices.models.distancematrix

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Rows(

    @Json(name = "elements")
    val elements: List<Element>? = null
)
