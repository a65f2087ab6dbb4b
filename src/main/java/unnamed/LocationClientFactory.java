/*
 * Dagger factory that yields a FusedLocationProviderClient by asking LocationModule2 to build one
 * for the MainActivity taken from the provider on each get().
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.accenture.myrenault.activities.MainActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import dagger.internal.Preconditions;

public final class LocationClientFactory implements Factory {
    private final LocationModule2 module;
    private final Provider<MainActivity> activity;

    public LocationClientFactory(LocationModule2 module, Provider<MainActivity> activity) {
        this.module = module;
        this.activity = activity;
    }

    /**
     * Used by get() and callable directly; a null from the module fails here with the given
     * message instead of being injected.
     */
    public static FusedLocationProviderClient provideFusedLocationClient(LocationModule2 instance, MainActivity activity) {
        return Preconditions.checkNotNull(instance.provideFusedLocationProviderClient(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        return provideFusedLocationClient(module, activity.get());
    }
}
