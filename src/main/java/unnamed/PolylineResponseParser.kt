/*
 * Presents the route polyline of an already fetched planner response as map items, one per point,
 * with no network call.
 */
package unnamed

import android.app.Application
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.pelderio.carrepo.models.smartrouteplanner.benomad.BenomadResponse
import io.reactivex.Single

open class PolylineResponseParser(application: Application) : BaseMappableViewModel<BenomadResponse, LatLng, BenomadResponse>(application) {
    /**
     * The response is already in hand, so it is wrapped in a Single that emits it at once; the key
     * is ignored.
     */
    override fun makeCall(entryParam: BenomadResponse, key: LatLng?): Single<BenomadResponse> {
        return Single.just(entryParam)
    }

    override fun parseResponse(response: BenomadResponse?): List<MappableItem<LatLng>>? {
        // Null when the route or polyline is missing; otherwise each point becomes an item keyed
        // by its own LatLng, in polyline order.
        val polyline: MutableList<MappableItem<LatLng>>? = response?.route?.polyline?.let {
            val list = ArrayList<MappableItem<LatLng>>(it.size)
            it.forEach { route->
                val markerOptions = MarkerOptions()
                val latlng = LatLng(route.lat, route.lon)
                markerOptions.position(latlng)
                list.add(MappableItem(latlng, markerOptions, null, false))
            }
            list
        }

        return polyline
    }
}
