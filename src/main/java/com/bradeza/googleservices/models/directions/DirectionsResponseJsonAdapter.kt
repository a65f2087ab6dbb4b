/*
 * Reads and writes DirectionsResponse as a JSON object, using adapters that Moshi builds for the
 * two lists and the status string. Fields may come in any order, and unknown ones are skipped.
 * Both lists are nullable, so an absent list and an explicit null both leave the field null.
 * Status tolerates absence but not an explicit null.
 */
package com.bradeza.googleservices.models.directions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DirectionsResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<DirectionsResponse>() {
	/**
	 * The positions in this list are the indexes 0, 1 and 2 that fromJson handles.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("routes",
			"geocoded_waypoints", "status")

	/**
	 * Built from a parameterized List type, so each element is decoded by the adapter Moshi
	 * supplies for RoutesItem.
	 */
	private val nullableListOfRoutesItemAdapter: JsonAdapter<List<RoutesItem>?> =
			moshi.adapter<List<RoutesItem>?>(Types.newParameterizedType(List::class.java,
			RoutesItem::class.java), emptySet(), "routes")

	private val nullableListOfGeocodedWaypointsItemAdapter:
			JsonAdapter<List<GeocodedWaypointsItem>?> =
			moshi.adapter<List<GeocodedWaypointsItem>?>(Types.newParameterizedType(List::class.java,
			GeocodedWaypointsItem::class.java), emptySet(), "geocodedWaypoints")

	private val stringAdapter: JsonAdapter<String> =
			moshi.adapter(String::class.java, emptySet(), "status")

	override fun fromJson(reader: JsonReader): DirectionsResponse {
		reader.beginObject()
		var routes: List<RoutesItem>? = null
		var geocodedWaypoints: List<GeocodedWaypointsItem>? = null
		var status: String? = null

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> routes = nullableListOfRoutesItemAdapter.fromJson(reader)
				1 -> geocodedWaypoints = nullableListOfGeocodedWaypointsItemAdapter.fromJson(reader)
				// For example, {"status":null} throws here, while an object with no status key
				// yields a status of "".
				2 -> status = stringAdapter.fromJson(reader) ?: throw
				JsonDataException("Non-null value 'status' was null at " + reader.path)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A missing status keeps the constructor default
		return DirectionsResponse(
				routes = routes,
				geocodedWaypoints = geocodedWaypoints
		).copy(status = status ?: "")
	}

	/**
	 * Keys are written in a fixed order, and status is always included because the model never
	 * holds a null status.
	 */
	override fun toJson(writer: JsonWriter, directionsResponse: DirectionsResponse?) {
		if (directionsResponse == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("routes")
		nullableListOfRoutesItemAdapter.toJson(writer, directionsResponse.routes)
		writer.name("geocoded_waypoints")
		nullableListOfGeocodedWaypointsItemAdapter.toJson(writer,
				directionsResponse.geocodedWaypoints)
		writer.name("status")
		stringAdapter.toJson(writer, directionsResponse.status)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(DirectionsResponse)"
}
