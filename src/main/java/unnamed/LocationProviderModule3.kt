/*
 * Builds a fused location provider client bound to the given gas activity; the class holds no
 * state.
 */
package unnamed

import com.accenture.myrenault.features.navigation.gas.GasActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

class LocationProviderModule3  {

    fun provideFusedLocationProviderClient(activity: GasActivity): FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(activity)
    }
}
