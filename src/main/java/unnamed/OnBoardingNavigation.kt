/*
 * Starts OnBoardingActivity and passes origin, destination and label as intent extras under fixed
 * keys. Any Bundle the caller supplies is then copied onto the same intent.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.accenture.myrenault.features.smartrouteplanner.onboarding.OnBoardingActivity
import com.google.android.gms.maps.model.LatLng

class OnBoardingNavigation : Navigation {

    override fun navigateTo(
        activity: Activity, origin: LatLng?, destination: LatLng?,
        destinationLabel: String, extras: Bundle?
    ) {

        val intent = Intent(activity, OnBoardingActivity::class.java)
        intent.putExtra("origin_latlng_key", origin)
        intent.putExtra("destination_latlng_key", destination)
        intent.putExtra("destination_label_key", destinationLabel)

        // putExtras runs after the three fixed keys, so a Bundle entry with one of those keys
        // overwrites it.
        extras?.let { intent.putExtras(it) }

        activity.startActivity(intent)
    }

}
