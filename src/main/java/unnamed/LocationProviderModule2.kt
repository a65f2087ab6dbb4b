/*
 * Supplies a FusedLocationProviderClient, obtained from LocationServices, for the given
 * DealersActivity.
 */
package unnamed

import com.accenture.myrenault.features.navigation.dealers.DealersActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

class LocationProviderModule2 {

    fun provideFusedLocationProviderClient(activity: DealersActivity): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)
}
