/*
 * Dagger factory returning the brand string from the providers module; a null value makes
 * checkNotNull throw a NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrandFactory implements Factory {
    private final ProvidersModule module;

    public BrandFactory(ProvidersModule module) {
        this.module = module;
    }

    public static String provideBrand(ProvidersModule module) {
        return Preconditions
                  .checkNotNull(module.provideBrand$configurator_prodNetherlandsRelease(),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        // Calls the module again on every get, with no caching here.
        return provideBrand(this.module);
    }

}
