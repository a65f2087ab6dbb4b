/*
 * Combines a captured directions response with a list of place details into an Itinerary, taking
 * the first route, or null when there is none.
 */
package unnamed

import com.bradeza.googleservices.models.directions.DirectionsResponse
import com.bradeza.googleservices.models.placedetails.PlaceDetailsResponse
import io.reactivex.functions.Function

internal class RouteAssembler(private val response: DirectionsResponse) : Function<List<PlaceDetailsResponse>, Itinerary> {
    override fun apply(t: List<PlaceDetailsResponse>): Itinerary {
        return Itinerary(response.routes?.firstOrNull(), t)
    }
}
