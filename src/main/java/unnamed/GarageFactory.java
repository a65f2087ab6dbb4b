/*
 * Wraps the injected FavoriteDealersRepository in a new FavoriteDealersRepository2 on every get
 * call, reading the provider each time.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GarageFactory implements Factory {
    private final Provider<FavoriteDealersRepository> favoriteConfig;

    public GarageFactory(Provider<FavoriteDealersRepository> favoriteConfig) {
        this.favoriteConfig = favoriteConfig;
    }

    @Override
    public final Object get() {
        return new FavoriteDealersRepository2(favoriteConfig.get());
    }
}
