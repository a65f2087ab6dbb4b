/*
 * Holds one autocomplete suggestion: its display text, identifiers, matched spans, terms and type
 * strings. Only matchedSubstrings has a default, an empty list; every other field must be
 * supplied.
 */
package com.bradeza.googleservices.models.autocomplete

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Prediction(

    @Json(name ="description")
    val description: String,

    @Json(name ="id")
    val id: String,

    @Json(name ="matched_substrings")
    val matchedSubstrings: List<MatchedSubstring> = ArrayList(),

    @Json(name ="place_id")
    val placeId: String,

    @Json(name ="reference")
    val reference: String,

    @Json(name ="terms")
    val terms: List<Term>,

    @Json(name ="types")
    val types: List<String>

)
