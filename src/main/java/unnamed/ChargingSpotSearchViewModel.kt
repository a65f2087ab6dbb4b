/*
 * Loads charging spots for a visible map area and turns them into map markers. For a call, it
 * fetches spots around the bounds' center and fills each spot's distance from a distance matrix
 * when an origin is given. It then applies the saved filter. Bounds and origin are remembered only
 * after a successful call, so a replay repeats the last call that worked.
 */
package unnamed

import android.app.Application
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import io.reactivex.Single
import com.bradeza.googleservices.models.distancematrix.Element
import renault.glue.kamareon.models.chargingspot.ChargingSpot

class ChargingSpotSearchViewModel(application: Application) : BaseMappableViewModel<List<ChargingSpot>, ChargingSpot, LatLngBounds>(application) {

    lateinit var mapRepository: MapRepository

    lateinit var prefs: PreferencesManager

    private var lastEntryParam: LatLngBounds? = null
    private var lastOrigin: LatLng? = null

    override fun makeCall(entryParam: LatLngBounds, origin: LatLng?): Single<List<ChargingSpot>> {
        // Radius is whatever MapUtils.getRadius returns divided by 1000. For example, 20000 gives
        // 20.
        val radius = (MapUtils.getRadius(
            entryParam, 50000f
        ) / 1000f)
        return mapRepository.getChargingSpots(
            entryParam.center.latitude,
            entryParam.center.longitude,
            radius
        ).flatMap { chargingSpots ->
            val stringifiedLocation =
                chargingSpots.joinToString("|") { "${it.latitude},${it.longitude}" }
            // With no spots or no origin, the distance lookup is skipped and distances are left as
            // they were.
            if (stringifiedLocation.isNotEmpty() && origin != null) {
                mapRepository.getDistanceMatrix(
                    origin,
                    stringifiedLocation
                ).map { distanceMatrix ->
                    (distanceMatrix.rows?.getOrNull(0)?.elements ?: emptyList<Element>())
                        .zip(chargingSpots).forEach {
                            val (element, spot) = it
                            // Mutates the spot objects themselves, which are then passed on.
                            spot.distance = element.distance?.value
                        }
                    chargingSpots
                }
            } else Single.just(chargingSpots)
        }.map { chargingSpots ->
            ChargingSpotFilterStore.getChargingSpotFiltred(chargingSpots, prefs)
        }.doOnSuccess {
            // Runs only on success, so failed calls do not change what replayLastSuccessfulCall
            // repeats.
            lastEntryParam = entryParam
            lastOrigin = origin
        }
    }

    override fun parseResponse(input: List<ChargingSpot>?): List<MappableItem<ChargingSpot>>? {
        return input?.map {
            val markerOptions = MarkerOptions()

            // A spot missing either coordinate still yields an item, but with marker options that
            // have no position set.
            if (it.latitude != null && it.longitude != null) {
                markerOptions.position(
                    LatLng(
                        it.latitude!!,
                        it.longitude!!
                    )
                )
            }

            MappableItem(it, markerOptions, null, false)
        }
    }

    /**
     * Returns null until at least one call has succeeded.
     */
    fun replayLastSuccessfulCall(): Single<List<ChargingSpot>>? {
        return lastEntryParam?.let {
            makeCall(it, lastOrigin)
        }
    }
}
