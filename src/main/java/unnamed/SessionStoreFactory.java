/*
 * Dagger factory that, on every get, builds a new CarsDatabaseFactoryImpl from the
 * PreferencesManager supplied by its provider.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionStoreFactory implements Factory {
  private final Provider<PreferencesManager> prefsProvider;

  public SessionStoreFactory(Provider<PreferencesManager> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public final Object get() {
    return new CarsDatabaseFactoryImpl(prefsProvider.get());
  }
}
