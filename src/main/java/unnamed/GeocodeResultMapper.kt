/*
 * Picks the first geocode result from a response, giving null when the results list is empty.
 */
package unnamed

import com.bradeza.googleservices.models.geocode.GeocodeResponse
import com.bradeza.googleservices.models.geocode.Result
import io.reactivex.functions.Function

internal object GeocodeResultMapper : Function<GeocodeResponse, Result?> {

    override fun apply(it: GeocodeResponse): Result? {
        return it.results.firstOrNull()
    }
}
