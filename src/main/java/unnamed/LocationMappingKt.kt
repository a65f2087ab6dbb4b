/*
 * Converts a place-search Location into a Maps LatLng with the same coordinates.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.bradeza.googleservices.models.findplace.Location

internal fun Location.toGmsLatLng() = LatLng(lat, lng)
