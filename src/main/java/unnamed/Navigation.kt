/*
 * Contract for launching a screen from an activity, given nullable origin and destination
 * coordinates, a label and optional extra values.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import com.google.android.gms.maps.model.LatLng

interface Navigation {

    fun navigateTo(
        activity: Activity, origin: LatLng?,
        destination: LatLng?, destinationLabel: String, extras: Bundle? = null
    )

}
