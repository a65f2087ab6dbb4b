/*
 * Dagger module supplying a FusedLocationProviderClient; the method has no scope, so each
 * injection builds a new client.
 */
package unnamed

import com.accenture.myrenault.activities.MainActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.Module
import dagger.Provides

@Module
class LocationModule2 {

    /**
     * The client is tied to the main activity supplied by the object graph.
     */
    @Provides
    fun provideFusedLocationProviderClient(activity: MainActivity):
        FusedLocationProviderClient {
        // Built from the activity, not from the application context.
        return LocationServices.getFusedLocationProviderClient(activity)
    }
}
