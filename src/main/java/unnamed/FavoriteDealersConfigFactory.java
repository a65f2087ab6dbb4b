/*
 * Creates a FavoriteDealersRepository with its no-argument constructor and fills its public fields
 * with the favorite-dealers endpoint, target API, country and preferences from the injected
 * providers. Each get call builds a fresh repository.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.bradeza.configurator.central.model.configuration.TargetApi;
import com.pelderio.carrepo.network.dealers.favorites.FavoriteDealersEndpointInterface;

public final class FavoriteDealersConfigFactory implements Factory {
    private final Provider<FavoriteDealersEndpointInterface> favoriteDealersInterface;

    private final Provider<TargetApi> targetApi;

    private final Provider<String> country;

    private final Provider<PreferencesManager> prefsProvider;

    public FavoriteDealersConfigFactory(Provider<FavoriteDealersEndpointInterface> favoriteDealersInterface, Provider<TargetApi> targetApi, Provider<String> country, Provider<PreferencesManager> prefsProvider) {
        this.favoriteDealersInterface = favoriteDealersInterface;
        this.targetApi = targetApi;
        this.country = country;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final Object get() {
        FavoriteDealersRepository instance = new FavoriteDealersRepository();
        // Fields are assigned after construction, so the repository's constructor runs before any
        // of these four are set here.
        instance.favoriteDealers = favoriteDealersInterface.get();
        instance.wiredApi = targetApi.get();
        instance.country = country.get();
        instance.prefs = prefsProvider.get();
        return instance;
    }
}
