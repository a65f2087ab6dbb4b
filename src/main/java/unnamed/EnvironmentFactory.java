/*
 * Dagger factory returning the environment string from the providers module; a null value makes
 * checkNotNull throw a NullPointerException instead of being returned.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnvironmentFactory implements Factory {
    private final ProvidersModule module;

    public EnvironmentFactory(ProvidersModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return (String) Preconditions.checkNotNull(this.module.provideEnvironment$configurator_prodNetherlandsRelease(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
