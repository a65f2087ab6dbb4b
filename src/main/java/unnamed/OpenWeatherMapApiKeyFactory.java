/*
 * Returns the API key string from the OpenWeatherMap module, throwing a NullPointerException with
 * the given message if the module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpenWeatherMapApiKeyFactory implements Factory {
    private final OpenWeatherMapModule module;

    public OpenWeatherMapApiKeyFactory(OpenWeatherMapModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNull(module.provideOpenWeatherMapApiKey(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
