/*
 * Gathers map data for the app: distance matrices, nearby places and reverse-geocoded addresses
 * from the maps service, and charging spots from Kamereon2Api. Nearby search and address lookup
 * run on the IO scheduler and call an empty logging action when they finish.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.bradeza.configurator.central.model.configuration.TargetApi
import com.bradeza.googleservices.models.distancematrix.DistanceMatrix
import com.bradeza.googleservices.models.findplace.FindPlaceResponse
import com.bradeza.googleservices.models.geocode.Result
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import renault.glue.kamareon.models.chargingspot.ChargingSpot

class MapRepository constructor(
    private val kamereonService: Kamereon2Api,
    private val mapsApiService: MapsRepository,
) {

    /**
     * These fields are injected after construction, so searchNearby fails if called before
     * injection has filled them.
     */
    @Inject
    lateinit var prefs: PreferencesManager

    @Inject
    lateinit var wiredApi: TargetApi

    @Inject
    @LanguageId
    lateinit var language: String

    fun getDistanceMatrix(
        origin: LatLng,
        listOfDestination: String
    ): Single<DistanceMatrix> =
        mapsApiService.getDistanceMatrix(origin, listOfDestination)

    fun getChargingSpots(latitude: Double, longitude: Double, radius: Float): Single<List<ChargingSpot>> {
        return kamereonService.getChargingSpots(latitude, longitude, radius)
    }

    /**
     * The API key and token come from injected configuration; results are ranked by prominence.
     */
    fun searchNearby(
        location: String,
        radius: Int,
        type: String
    ): Single<FindPlaceResponse> =
        mapsApiService.mapsEndpointInterface.getNearbyWithRadius(
            wiredApi.apikey,
            prefs.wiredToken,
            location,
            radius,
            type,
            "prominence",// or distance
            language
        )
            .subscribeOn(Schedulers.io())
            .doFinally(FindPlaceResponseLogger)

    /**
     * The Single is cast so callers see Result; GeocodeResultMapper supplies the first result.
     */
    fun getAddress(
        latLng: LatLng
    ): Single<Result> =
        (mapsApiService.getAddress(latLng)
            .map(GeocodeResultMapper) as Single<Result>)
            .subscribeOn(Schedulers.io())
            .doFinally(GeocodeResultLogger)
}
