/*
 * Builds a LanguageViewModel whenever get is called, asking the providers for the cache cleaner
 * and the person repository and passing them in the order the constructor expects. Because get
 * returns Object, callers must cast the result to the view model type.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LanguageViewModel_Factory implements Factory {
    private final Provider<PersonService> settingsProvider;
    private final Provider<AppDatabases> cacheCleanerProvider;
    private final Provider<PersonRepository> languageRepoProvider;


    public LanguageViewModel_Factory(Provider<PersonService> settingsProvider, Provider<AppDatabases> cacheCleanerProvider,
                                     Provider<PersonRepository> languageRepoProvider) {
        this.settingsProvider = settingsProvider;
        this.cacheCleanerProvider = cacheCleanerProvider;
        this.languageRepoProvider = languageRepoProvider;
    }

    @Override
    public final Object get() {
        settingsProvider.get();
        return new LanguageViewModel(cacheCleanerProvider.get(), languageRepoProvider.get());
    }
}
