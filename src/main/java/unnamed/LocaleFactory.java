/*
 * Dagger factory that asks the providers module to combine a language string and a country string
 * into a locale string.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocaleFactory implements Factory {
    private final ProvidersModule module;
    private final Provider<String> languageProvider;
    private final Provider<String> countryProvider;

    public LocaleFactory(ProvidersModule module, Provider<String> languageProvider, Provider<String> countryProvider) {
        this.module = module;
        this.languageProvider = languageProvider;
        this.countryProvider = countryProvider;
    }

    /**
     * A null from the module makes checkNotNull throw a NullPointerException.
     */
    public static String provideLocale(ProvidersModule module, String language, String country) {
        return Preconditions.checkNotNull(module.provideLocale$configurator_prodNetherlandsRelease(language, country), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        // The language comes from the first provider and the country from the second; swapping the
        // providers would swap the arguments.
        return provideLocale(this.module, this.languageProvider.get(), this.countryProvider.get());
    }
}
