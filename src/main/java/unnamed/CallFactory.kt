/*
 * makeCall turns a destination and optional user position into an Rx Single result.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import io.reactivex.Single

interface CallFactory<T, V> {

    fun makeCall(destination : V, userPosition : LatLng?) : Single<T>

}
