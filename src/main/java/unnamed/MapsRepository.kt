/*
 * Wraps the maps endpoint for directions, place autocomplete, place details, reverse geocoding and
 * distance matrix lookups, returning Rx Singles or Maybes. Every call sends the wired API key and
 * the stored wired token. The constructor injects nothing, so the caller must set all four
 * lateinit fields before any method runs. Reading one that is unset throws
 * UninitializedPropertyAccessException. autocompleteWithPlaceDetail and placeDetailsFromLocation
 * chain a search or a reverse geocode into details lookups.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.bradeza.configurator.central.model.configuration.TargetApi
import com.bradeza.googleservices.models.autocomplete.AutocompleteResponse
import com.bradeza.googleservices.models.directions.DirectionsResponse
import com.bradeza.googleservices.models.distancematrix.DistanceMatrix
import com.bradeza.googleservices.models.geocode.GeocodeResponse
import com.bradeza.googleservices.models.placedetails.PlaceDetailsResponse
import com.bradeza.googleservices.network.MapEndpointInterface
import com.bradeza.googleservices.utils.Units
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MapsRepository @Inject constructor() {

    lateinit var mapsEndpointInterface: MapEndpointInterface

    lateinit var preferencesManager: PreferencesManager

    /**
     * Sent as the response language with directions, autocomplete, details and geocoding requests,
     * but not with the distance matrix request.
     */
    lateinit var language: String

    lateinit var wiredApi: TargetApi

    fun retrieveDirections(
        origin: LatLng,
        destination: LatLng,
        stops: List<LatLng>?,
        type: String = "driving"
    ): Single<DirectionsResponse> {
        // Null stops become an empty string. Type defaults to driving and is sent as the travel
        // mode. The request is subscribed on the io scheduler.
        val single = mapsEndpointInterface.retrieveDirections(
            wiredApi.apikey,
            preferencesManager.wiredToken,
            origin.toUrlValue(),
            destination.toUrlValue(),
            stops?.toUrlValue() ?: "",
            language,
            mode = type
        ).subscribeOn(Schedulers.io())
        // the single built here is not used; the returned one has no action attached
        single.doFinally(DirectionsLogAction)
        return single
    }

    // With AutocompleteResponse
    fun autocomplete(input: String, lat: LatLng? = null, forGeoloc: Boolean = false): Single<AutocompleteResponse> {
        // Splits the optional LatLng into latitude and longitude. A null point leaves both null,
        // so no location is sent.
        return autocomplete(input, lat?.latitude, lat?.longitude, forGeoloc)
    }

    fun autocomplete(
        input: String,
        lat: Double?,
        lng: Double?,
        forGeoloc: Boolean = false
    ): Single<AutocompleteResponse> {
        // Input is trimmed and its inner spaces become '+', so " main street " is sent as
        // "main+street". A "lat,lng" location is sent only when both coordinates exist, followed
        // by the fixed value 1000. forGeoloc sends "address" as the last argument; otherwise that
        // argument is null.
        return mapsEndpointInterface.getAutocomplete(
            wiredApi.apikey,
            preferencesManager.wiredToken,
            language,
            input.trim().replace(' ', '+'),
            if (lat != null && lng != null) "$lat,$lng" else null,
            1000,
            if (forGeoloc) "address" else null
        )
    }

    // With list of PlaceDetail
    fun autocompleteWithPlaceDetail(
        input: String,
        inputLatLng: LatLng? = null,
        forGeoloc: Boolean = false
    ): Single<List<PlaceDetailsResponse>> {

        // Each prediction's placeId becomes its own details request. Maybe.merge runs them all,
        // and toList collects the results in completion order, not prediction order. A response
        // with no predictions yields an empty list.
        return autocomplete(input, inputLatLng, forGeoloc)
            .flatMap { response ->

                val detailsList: MutableList<Maybe<PlaceDetailsResponse>> = mutableListOf()

                for (prediction in response.predictions)
                    // A failed details lookup is skipped instead of failing the whole
                    // list.
                    detailsList.add(details(prediction.placeId).toMaybe().onErrorComplete())

                return@flatMap Maybe.merge(detailsList).toList()
            }
    }

    fun details(placeId: String): Single<PlaceDetailsResponse> {
        // Fetches one place by id in the configured language, subscribed on the io scheduler.
        val single = mapsEndpointInterface.getPlaceDetails(
            wiredApi.apikey,
            preferencesManager.wiredToken, placeId, language
        )
            .subscribeOn(Schedulers.io())
        // the single built here is not used; the returned one has no action attached
        single.doFinally(PlaceDetailsLogAction)
        return single
    }

    /**
     * This reverse-geocodes the location and then fetches details only for the first result. When
     * there are no results it completes without a value.
     */
    fun placeDetailsFromLocation(location: LatLng): Maybe<PlaceDetailsResponse> {
        return mapsEndpointInterface.getAddress(
            wiredApi.apikey,
            preferencesManager.wiredToken,
            language = language,
            latlng = "${location.latitude},${location.longitude}"
        )
            .flatMapMaybe {
                return@flatMapMaybe if (it.results.isNotEmpty()) details(it.results[0].placeId).toMaybe()
                else Maybe.empty()
            }
    }

    /**
     * Reverse-geocodes one point, sent as "lat,lng" (for example "48.85,2.35"), and returns the
     * raw geocode response.
     */
    fun getAddress(location: LatLng): Single<GeocodeResponse> = mapsEndpointInterface.getAddress(
        wiredApi.apikey,
        preferencesManager.wiredToken,
        language = language,
        latlng = "${location.latitude},${location.longitude}"
    )

    fun getDistanceMatrix(
        origins: LatLng,
        destination: String
    ): Single<DistanceMatrix> {
        // Requests distances in metric units from a single origin point. The destination string is
        // sent unchanged.
        return mapsEndpointInterface.getDistanceMatrix(
            apiKey = wiredApi.apikey,
            userKey = preferencesManager.wiredToken,
            units = Units.METRIC.value,
            origins = "${origins.latitude},${origins.longitude}",
            destinations = destination
        )
    }

    object PlaceDetailsLogAction : Action {
        override fun run() {

        }
    }

    object DirectionsLogAction : Action {
        override fun run() {

        }
    }

    companion object
}
