/*
 * Dagger factory creating a new SearchViewModel per get(): the SearchDao and PreferencesManager go
 * into the constructor, then the MapsRepository is set as mapsApiService.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory {
    private final Provider<SearchDao> sourceProvider;
    private final Provider<PreferencesManager> prefsProvider;
    private final Provider<MapsRepository> dispatcherProvider;

    public SearchPresenterFactory(Provider<SearchDao> sourceProvider, Provider<PreferencesManager> prefsProvider, Provider<MapsRepository> dispatcherProvider) {
        this.sourceProvider = sourceProvider;
        this.prefsProvider = prefsProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object get() {
        SearchViewModel instance = new SearchViewModel(sourceProvider.get(), prefsProvider.get());
        // Set after construction, so the constructor cannot read mapsApiService.
        instance.mapsApiService = dispatcherProvider.get();
        return instance;
    }
}
