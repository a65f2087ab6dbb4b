/*
 * Consumes place-details responses without doing anything, serving as a no-op per-item callback.
 */
package unnamed

import com.bradeza.googleservices.models.placedetails.PlaceDetailsResponse
import io.reactivex.functions.Consumer

internal object PlaceDetailsIgnorer : Consumer<PlaceDetailsResponse> {
    override fun accept(t: PlaceDetailsResponse?) {
        // Ignore
    }
}
