/*
 * Dagger factory that builds a new CarsViewModel on each get() by assigning its fields directly
 * from the seven providers. settingsProvider is read twice, filling both settings and prefs.
 * Whether those two are the same object depends on that provider.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory {
  public ViewModelFactory(Provider<PersonService> titleServiceProvider,
      Provider<PreferencesManager> settingsProvider,
      Provider<ConfigRepository> wiredServiceProvider,
      Provider<CarRepository> carRepositoryProvider,
      Provider<PersonRepository> personRepositoryProvider,
      Provider<GigyaJwtService> gigyaAccountProvider,
      Provider<RemoteConfig> buildUtilsProvider) {
    this.titleServiceProvider = titleServiceProvider;
    this.settingsProvider = settingsProvider;
    this.wiredServiceProvider = wiredServiceProvider;
    this.carRepositoryProvider = carRepositoryProvider;
    this.personRepositoryProvider = personRepositoryProvider;
    this.gigyaAccountProvider = gigyaAccountProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public final Object get() {
    // Uses the package-private constructor; the view model is usable only after every field below
    // has been assigned.
    CarsViewModel instance = new CarsViewModel();
    instance.titleService = titleServiceProvider.get();
    instance.settings = settingsProvider.get();
    instance.titleRepository = wiredServiceProvider.get();
    instance.carRepository = carRepositoryProvider.get();
    instance.personRepository = personRepositoryProvider.get();
    instance.gigyaAccount = gigyaAccountProvider.get();
    // A second read of settingsProvider fills prefs.
    instance.prefs = settingsProvider.get();
    instance.wiredService = buildUtilsProvider.get();
    return instance;
  }

  private final Provider<PersonService> titleServiceProvider;
  private final Provider<PreferencesManager> settingsProvider;
  private final Provider<ConfigRepository> wiredServiceProvider;
  private final Provider<CarRepository> carRepositoryProvider;
  private final Provider<PersonRepository> personRepositoryProvider;
  private final Provider<GigyaJwtService> gigyaAccountProvider;
  private final Provider<RemoteConfig> buildUtilsProvider;
}
