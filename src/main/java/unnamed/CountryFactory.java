/*
 * Dagger factory that yields the country string the providers module derives from
 * BuildVariantUtils.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CountryFactory implements Factory {
    private final ProvidersModule module;
    private final Provider<BuildVariantUtils> buildUtilsProvider;

    public CountryFactory(ProvidersModule module, Provider<BuildVariantUtils> buildUtilsProvider) {
        this.module = module;
        this.buildUtilsProvider = buildUtilsProvider;
    }

    /**
     * Used by get() and callable directly. A null from the module makes checkNotNull throw a
     * NullPointerException, so callers never receive null.
     */
    public static String provideCountry(ProvidersModule module, BuildVariantUtils buildUtils) {
        String country = module.provideCountry(buildUtils);
        return Preconditions.checkNotNull(country, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        return provideCountry(this.module, this.buildUtilsProvider.get());
    }
}
