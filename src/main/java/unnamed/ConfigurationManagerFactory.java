/*
 * Dagger factory that builds a new CustomGroupConfigSource on every get, combining the config
 * source with the CustomGroupHandler its loader provider returns.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigurationManagerFactory implements Factory {

    private final Provider<FirebaseConfigSource> storageProvider;
    private final Provider<CustomGroupHandler> loaderProvider;

    public ConfigurationManagerFactory(Provider<FirebaseConfigSource> storageProvider,
                                       Provider<CustomGroupHandler> loaderProvider) {

        this.storageProvider = storageProvider;
        this.loaderProvider = loaderProvider;
    }

    @Override
    public final Object get() {
        return new CustomGroupConfigSource(storageProvider.get(), loaderProvider.get());
    }
}
