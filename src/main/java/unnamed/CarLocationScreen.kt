/*
 * Only a contract: callers read the car position, which may be null, and trigger the two setup
 * methods.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng

/**
 * A map screen that shows the car's location next to the user's: the location observers and the
 * layout listener call back into it to set up the reachable-area button and the address marker.
 */
interface CarLocationScreen {
    val carLocation2: LatLng?

    fun initReachableButton()

    fun reInitAddressMarker()
}
