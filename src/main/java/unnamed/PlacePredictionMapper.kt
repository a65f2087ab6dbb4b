/*
 * Converts place details responses into a successful resource of search items, one place details
 * item per response, in the same order.
 */
package unnamed

import com.bradeza.googleservices.models.placedetails.PlaceDetailsResponse
import com.pelderio.shared.facades.Resource
import io.reactivex.functions.Function
import unnamed.SearchItem.PlaceDetailsItem

/** Maps autocomplete place details to place search items. */
internal class PlacePredictionMapper(private val constraint: CharSequence) :
        Function<List<PlaceDetailsResponse>, Resource<List<SearchItem>>> {

    /**
     * Runs once per autocomplete emission, so three responses give a resource holding three items.
     */
    override fun apply(autocompletePredictions: List<PlaceDetailsResponse>): Resource<List<SearchItem>> =
            autocompletePredictions
                    .map { ResultEntity ->
                        with(ResultEntity) {
                            PlaceDetailsItem(ResultEntity)
                        }
                    }.also {
                        StringBuilder()
                                .apply { append("Autocomplete with ") }
                                .apply { append(constraint) }
                                .apply { append(", ") }
                                .apply { append(it.size) }
                                .apply { append(" found.") }
                    }
                    .let {
                        // The result is always a success, even for an empty list; failures
                        // upstream are handled by the error mapper the caller attaches.
                        Resource.success(it)
                    }
}
