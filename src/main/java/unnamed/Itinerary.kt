/*
 * Holds an optional directions route and the place details of its stops, which are empty by
 * default.
 */
package unnamed

import com.bradeza.googleservices.models.directions.RoutesItem
import com.bradeza.googleservices.models.placedetails.PlaceDetailsResponse

data class Itinerary(
    val route: RoutesItem?,
    val wayPoints: List<PlaceDetailsResponse> = ArrayList()
)
