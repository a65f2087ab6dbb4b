/*
 * Maps photo_reference, width, html_attributions and height; all but the nullable attribution list
 * default to an empty string or 0, and PhotosItemJsonAdapter serializes it.
 */
package com.bradeza.googleservices.models.placedetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotosItem(
	@Json(name="photo_reference") val photoReference  : String  = "",
	@Json(name="width"          ) val width            : Int     = 0,
	@Json(name="html_attributions") val htmlAttributions    : List<String?>?,
	@Json(name="height"         ) val height           : Int     = 0
)
