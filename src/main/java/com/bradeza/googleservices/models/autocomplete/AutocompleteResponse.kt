package com.bradeza.googleservices.models.autocomplete

import unnamed.Json
import unnamed.JsonClass

/**
 * Only status is required; predictions falls back to an empty list.
 */
@JsonClass(generateAdapter = true)
data class AutocompleteResponse(

    @Json(name ="status")
    val status: String,

    @Json(name ="predictions")
    val predictions: List<Prediction> = ArrayList()

)
