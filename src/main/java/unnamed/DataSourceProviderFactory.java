/*
 * Dagger factory that builds a WriteToDealerViewModel from five injected providers, one for each
 * constructor argument.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.pelderio.personrepo.models.GPerson;

public final class DataSourceProviderFactory implements Factory {
    /**
     * The providers are kept rather than their values, so each get call resolves the dependencies
     * again.
     */
    private final Provider<PersonRepository> dataSourceProvider;
    private final Provider<DealerMessageService> apiProvider;
    private final Provider<DealerFormUiMapper> mapperProvider;
    private final Provider<PreferencesManager> prefsProvider;
    private final Provider<ResourceErrorConverter2<GPerson>> personProvider;

    public DataSourceProviderFactory(Provider<PersonRepository> dataSourceProvider,
            Provider<DealerMessageService> apiProvider, Provider<DealerFormUiMapper> mapperProvider,
            Provider<PreferencesManager> prefsProvider,
            Provider<ResourceErrorConverter2<GPerson>> personProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.apiProvider = apiProvider;
        this.mapperProvider = mapperProvider;
        this.prefsProvider = prefsProvider;
        this.personProvider = personProvider;
    }

    @Override
    public final Object get() {
        // Every call returns a new view model, built from whatever each provider returns at that
        // moment and passed in the order the constructor expects.
        return new WriteToDealerViewModel(dataSourceProvider.get(), apiProvider.get(),
                mapperProvider.get(), prefsProvider.get(), personProvider.get());
    }
}
