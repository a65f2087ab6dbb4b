/*
 * Callbacks for a place search: a chosen place with its coordinates, a cleared input, or an error.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng

interface PlaceSearchListener {
    fun onPlaceSelected(text: String?, latLng: LatLng, googlePlaceId: String?)
    fun onInputClear()
    fun onError(message: String?)
}
