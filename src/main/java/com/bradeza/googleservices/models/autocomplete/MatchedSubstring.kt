/*
 * One matched span in a Prediction, given by its length and offset; both fields are required.
 */
package com.bradeza.googleservices.models.autocomplete

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchedSubstring(

    @Json(name ="length")
    val length: Int,

    @Json(name ="offset")
    val offset: Int

)
