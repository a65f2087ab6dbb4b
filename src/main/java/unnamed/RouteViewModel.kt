/*
 * Holds route state for a map screen. It fetches directions from the MapsRepository, then place
 * details for each geocoded waypoint, and combines them into an Itinerary. retrieveRoute runs
 * internalRetrieveRoute with the shared schedulers and hands the result to a
 * PostResourceSingleObserver on the itinerary LiveData. Every subscription goes into
 * compositeDisposable, which onCleared clears. getOriginAndDestination turns launch inputs into
 * origin, destination and walking flag, updating the isWalking and isLastMileNavigation LiveData
 * as it goes.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.pelderio.shared.facades.Resource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

open class RouteViewModel constructor() : ViewModel() {
    /**
     * Must be assigned before retrieveRoute or internalRetrieveRoute runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    open lateinit var mapsApiService: MapsRepository
    open val compositeDisposable = CompositeDisposable()
    open var itinerary = MutableLiveData<Resource<Itinerary>>()
    /**
     * Starts false, and only getOriginAndDestination changes it, setting it to true when no
     * destination came from the intent.
     */
    open var isLastMileNavigation: MutableLiveData<Boolean> = MutableLiveData<Boolean>().also {
        it.value = false
    }
    open var isWalking: MutableLiveData<Boolean> = MutableLiveData<Boolean>().also {
        it.value = false
    }

    /**
     * Always asks for a driving route, since isWalking is left at its default.
     */
    open fun retrieveRoute(start: LatLng, destination: LatLng, vararg steps: LatLng) {
        retrieveRoute(start, destination, steps.toList())
    }

    open fun retrieveRoute(start: LatLng,
                      destination: LatLng,
                      steps: List<LatLng> = ArrayList(),
                      isWalking: Boolean = false) {
        compositeDisposable.add(internalRetrieveRoute(start, destination, steps, isWalking)
            .compose(RxSchedulers.applySchedulersSingle())
            .subscribeWith(PostResourceSingleObserver(itinerary)))

    }

    /**
     * Retrieve the detailed route between 'start' and 'destination'.
     *
     * @param start the start point of the route.
     * @param destination the end point of the route.
     * @param steps List(optional): the step points the route passes by
     * @param isWalkingMode true for a walking route, false for a driving one
     * @return instance of the model containing the route retrieved
     */
    open fun internalRetrieveRoute(start: LatLng,
                              destination: LatLng,
                              steps: List<LatLng> = ArrayList(),
                              isWalkingMode: Boolean = false): Single<Itinerary> {

        val mode = if (isWalkingMode) "walking" else "driving"

        // Directions come first. Then each geocoded waypoint's placeId is looked up, with
        // concatMapEager running the lookups together but emitting them in waypoint order, so the
        // list handed to RouteAssembler lines up with the waypoints. No waypoints give an empty
        // list.
        return mapsApiService.retrieveDirections(start, destination, steps, mode)
            .doOnSuccess(DirectionsIgnorer)
            .flatMap { directionsResponse ->
                Observable.fromIterable(directionsResponse.geocodedWaypoints ?: emptyList())
                    .concatMapEager { geocodedWaypoint ->
                        mapsApiService.details(geocodedWaypoint.placeId)
                            .toObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(PlaceDetailsIgnorer)
                    }
                    .toList()
                    .map(RouteAssembler(directionsResponse))
            }
    }

    open fun getOriginAndDestination(originIntent: LatLng?,
                                destinationIntent: LatLng?,
                                isWalkingIntent: Boolean?,
                                destLatFromNotif: String?,
                                destLngFromNotif: String?,
                                isWalkingFromNotif: Boolean?,
                                userPosition: LatLng?): Triple<LatLng?, LatLng?, Boolean> {

        // Walking if either source says so; a null flag counts as false.
        isWalking.value = (isWalkingIntent ?: false) || (isWalkingFromNotif ?: false)

        val destinationFromLatAndLngString = if (destLatFromNotif != null && destLngFromNotif != null) {
            try {
                LatLng(destLatFromNotif.toDouble(), destLngFromNotif.toDouble())
            } catch (e: NumberFormatException) {
                // Unparseable notification coordinates, such as "abc", abandon everything and
                // return (null, null, false), although isWalking has already been updated above.
                return Triple(null, null, false)
            }
        } else {
            null
        }
        if (destinationIntent == null) isLastMileNavigation.value = true

        // The origin falls back to userPosition, and the destination falls back to the
        // notification coordinates, so the destination may still be null.
        return Triple(originIntent
            ?: userPosition, destinationIntent
            ?: destinationFromLatAndLngString, isWalking.value == true)
    }

    public override fun onCleared() {
        super.onCleared()
        // clear disposes pending route requests so they cannot post results after the ViewModel is
        // gone, and leaves the container reusable.
        compositeDisposable.clear()
    }
}
