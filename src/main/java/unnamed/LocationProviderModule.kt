/*
 * Provides the fused location client bound to ChargingSpotActivity, so that activity must be
 * available in any graph using this module.
 */
package unnamed

import com.accenture.myrenault.features.navigation.charginspot.ChargingSpotActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.Module
import dagger.Provides

@Module
class LocationProviderModule {

    @Provides
    fun provideFusedLocationProviderClient(activity: ChargingSpotActivity): FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(activity)
    }
}
