/*
 * Dagger factory that builds a new CustomGroupHandler on every get, passing the config source and
 * then the file name from its two providers.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigurationLoaderFactory implements Factory {

    private final Provider<FirebaseConfigSource> storageProvider;
    private final Provider<String> fileNameProvider;

    public ConfigurationLoaderFactory(Provider<FirebaseConfigSource> storageProvider,
                                      Provider<String> fileNameProvider) {
        this.storageProvider = storageProvider;
        this.fileNameProvider = fileNameProvider;
    }

    @Override
    public final Object get() {
        return new CustomGroupHandler(storageProvider.get(), fileNameProvider.get());
    }
}
