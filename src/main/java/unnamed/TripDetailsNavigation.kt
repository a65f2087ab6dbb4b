/*
 * Starts TripDetailsActivity with origin and destination as intent extras under their own keys,
 * then merges in any Bundle the caller supplied.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.accenture.myrenault.features.navigation.tripdetails.TripDetailsActivity
import com.google.android.gms.maps.model.LatLng

class TripDetailsNavigation : Navigation {
    override fun navigateTo(
        activity: Activity, origin: LatLng?, destination: LatLng?,
        destinationLabel: String, extras: Bundle?
    ) {

        val intent = Intent(activity, TripDetailsActivity::class.java)
        intent.putExtra("origin_key", origin)
        intent.putExtra("destination_key", destination)

        // Applied after the fixed keys, so same-named Bundle entries replace origin or
        // destination.
        extras?.let { intent.putExtras(it) }

        activity.startActivity(intent)
    }
}
