/*
 * Dagger factory that gets a FusedLocationProviderClient from LocationModule for the
 * SearchActivity taken from its provider on each get().
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.accenture.myrenault.features.navigation.search.SearchActivity;
import com.google.android.gms.location.FusedLocationProviderClient;

public final class SearchLocationClientFactory implements Factory {
    private final LocationModule module;
    private final Provider<SearchActivity> activity;

    public SearchLocationClientFactory(LocationModule module, Provider<SearchActivity> activity) {
        this.module = module;
        this.activity = activity;
    }

    /**
     * Also callable without a factory instance; a null from the module raises an error with the
     * given message rather than being injected.
     */
    public static FusedLocationProviderClient provideFusedLocationClient(LocationModule instance, SearchActivity activity) {
        return Preconditions.checkNotNull(instance.provideFusedLocationProviderClient(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        return provideFusedLocationClient(module, activity.get());
    }
}
