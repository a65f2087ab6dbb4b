/*
 * Dagger factory that creates a new WiredTokenProvider on each get and fills its prefs and
 * gigyaAPIService fields from the two providers, since the object is built by field assignment
 * instead of through a constructor.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GigyaLoginManagerFactory implements Factory {
  private final Provider<PreferencesManager> prefsProvider;

  private final Provider<GigyaJwtService> gigyaServiceProvider;

  public GigyaLoginManagerFactory(Provider<PreferencesManager> prefsProvider,
      Provider<GigyaJwtService> gigyaServiceProvider) {
    this.prefsProvider = prefsProvider;
    this.gigyaServiceProvider = gigyaServiceProvider;
  }

  @Override
  public final Object get() {
    WiredTokenProvider instance = new WiredTokenProvider();
    instance.prefs = prefsProvider.get();
    instance.gigyaAPIService = gigyaServiceProvider.get();
    return instance;
  }
}
