package unnamed

import com.accenture.bradeza.activities.MainActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.Module
import dagger.Provides

@Module
class LocationProviderModule {

    /**
     * The client is tied to the main activity supplied by the object graph.
     */
    @Provides
    fun provideFusedLocationProviderClient(activity: MainActivity):
        FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(activity)
    }
}
