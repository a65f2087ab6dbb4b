/*
 * Loads gas stations around a map area and turns them into map items. makeCall searches around the
 * centre of the bounds. When an origin is given, it then asks for distances from that origin to
 * every result and writes them back onto the results. parseResponse maps an OK response to marker
 * items and throws for empty or failed responses. mapRepository must be injected before makeCall
 * runs.
 */
package unnamed

import android.app.Application
import com.accenture.myrenault.features.navigation.gas.NoResultsException
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import io.reactivex.Single
import com.bradeza.googleservices.models.findplace.FindPlaceResponse
import com.bradeza.googleservices.models.findplace.Result
import javax.inject.Inject

open class NearbyGasStationsLoader(application: Application) :
    BaseMappableViewModel<FindPlaceResponse, Result, LatLngBounds>(application) {

    @Inject
    lateinit var mapRepository: MapRepository


    override fun makeCall(entryParam: LatLngBounds, b: LatLng?): Single<FindPlaceResponse> {
        val bounds = entryParam.center.run {
            // Each result becomes "lat,lng" and the results are joined with '|'; for example, two
            // stations give "48.1,2.3|48.2,2.4".
            mapRepository.searchNearby(this.toUrlValue(), radius = MapUtils.getRadius(entryParam, 50000.0f).toInt(), type = "gas_station").flatMap { findPlaceResponse ->
                val join = findPlaceResponse.results?.filterNotNull()?.joinToString(separator = "|",
                    transform = { result -> "${result.geometry?.location?.lat},${result.geometry?.location?.lng}" })
                // With no origin or no results, the response passes through and its distances are
                // left as they are.
                if (join != null && b != null) {
                    mapRepository.getDistanceMatrix(b, join).map { distanceMatrix ->
                        val elements = distanceMatrix.rows?.getOrNull(0)?.elements ?: emptyList()
                        // zip pairs the results in order with the elements of the first row and
                        // stops at the shorter list. A missing distance becomes 0.0, which the
                        // detail screen shows as no data.
                        findPlaceResponse.results?.filterNotNull()?.zip(elements)?.forEach { (result, element) ->
                            result.distance = element.distance?.value?.toDouble() ?: 0.0
                        }
                        findPlaceResponse
                    }
                } else {
                    Single.just(findPlaceResponse)
                }
            }
        }
        return bounds

    }

    /**
     * A null input falls to the else branch and throws IllegalArgumentException with the fallback
     * message.
     */
    override fun parseResponse(input: FindPlaceResponse?): List<MappableItem<Result>>? = when (input?.status) {
        "OK" -> input.run {
            results?.filterNotNull()?.map { result ->
                val markerOptions = MarkerOptions()
                result.geometry?.location?.let { location ->
                    markerOptions.position(LatLng(location.lat, location.lng))
                }
                MappableItem(result, markerOptions, null, false)
            }
        }
        "ZERO_RESULTS" -> throw NoResultsException("ZERO_RESULTS")
        else -> throw IllegalArgumentException(input?.status ?: "Unknown error while trying to fetchById results")
    }


}
