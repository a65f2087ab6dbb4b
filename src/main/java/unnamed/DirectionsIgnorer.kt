/*
 * Consumes directions responses without doing anything, serving as a no-op success callback.
 */
package unnamed

import com.bradeza.googleservices.models.directions.DirectionsResponse
import io.reactivex.functions.Consumer

internal object DirectionsIgnorer : Consumer<DirectionsResponse> {
    override fun accept(t: DirectionsResponse?) {
        // Ignore
    }
}
