/*
 * Dagger factory that yields the language string the providers module derives from
 * BuildVariantUtils.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LanguageFactory implements Factory {
    private final ProvidersModule module;
    private final Provider<BuildVariantUtils> buildUtilsProvider;

    public LanguageFactory(ProvidersModule module, Provider<BuildVariantUtils> buildUtilsProvider) {
        this.module = module;
        this.buildUtilsProvider = buildUtilsProvider;
    }

    /**
     * Used by get() and callable directly. A null from the module makes checkNotNull throw a
     * NullPointerException, so callers never receive null.
     */
    public static String provideLanguage(ProvidersModule module, BuildVariantUtils buildUtils) {
        String language = module.provideLanguage(buildUtils);
        return Preconditions.checkNotNull(language, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        return provideLanguage(this.module, this.buildUtilsProvider.get());
    }
}
