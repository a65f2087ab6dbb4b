/*
 * Bridges a Play services Task to an Rx Single, emitting the task's result on success or its
 * exception on failure. Also maps a place-details Location to a LatLng.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.bradeza.googleservices.models.placedetails.Location
import io.reactivex.Single

internal fun <T> Task<T>.toSingle(): Single<T> {
    return Single.create {
        this.addOnSuccessListener{item ->
            if(item == null) it.onError(IllegalArgumentException("Invalid null while creating single"))
            it.onSuccess(item)
        }
        this.addOnFailureListener { exception ->
            it.onError(exception)
        }
    }
}

fun Location.toLatLng() = LatLng(lat, lng)
