/*
 * The top-level directions reply, where routes and geocoded waypoints may be null and status
 * defaults to an empty string.
 */
package com.bradeza.googleservices.models.directions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DirectionsResponse(
	@Json(name = "routes")
	val routes: List<RoutesItem>?,
	@Json(name = "geocoded_waypoints")
	val geocodedWaypoints: List<GeocodedWaypointsItem>?,
	@Json(name = "status")
	val status: String = ""
)
