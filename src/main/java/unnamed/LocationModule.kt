/*
 * Supplies Dagger with a fused location client built from the search activity, so classes injected
 * in that graph can request device location.
 */
package unnamed

import com.accenture.myrenault.features.navigation.search.SearchActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.Module
import dagger.Provides

@Module
class LocationModule {

    @Provides fun provideFusedLocationProviderClient(activity: SearchActivity): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(activity)
}
