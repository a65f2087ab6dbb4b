/*
 * Dagger factory that builds a new Router on each get() and sets the provided JWT service into its
 * package-visible field.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SplashScreenNavigatorFactory implements Factory {
    private final Provider<GigyaJwtService> jwtServiceProvider;

    public SplashScreenNavigatorFactory(Provider<GigyaJwtService> provider) {
        this.jwtServiceProvider = provider;
    }

    public final Object get() {
        Router router = new Router();
        router.jwtService = this.jwtServiceProvider.get();
        return router;
    }
}
