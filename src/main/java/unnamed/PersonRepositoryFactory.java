/*
 * Builds a PersonRepository on each get call from five injected providers, passing four of them to
 * the constructor and setting the fifth afterwards.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.pelderio.personrepo.PersonsDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonRepositoryFactory implements Factory {
  // Supplies the first constructor argument.
  private final Provider<PersonService> localSourceProvider;

  private final Provider<PersonDao> daoProvider;

  private final Provider<CommunicationPreferenceDao> remoteSourceProvider;

  private final Provider<PersonsDatabase> databaseProvider;

  private final Provider<PreferencesManager> prefsProvider;

  public PersonRepositoryFactory(Provider<PersonService> localSourceProvider,
      Provider<PersonDao> daoProvider, Provider<CommunicationPreferenceDao> remoteSourceProvider,
      Provider<PersonsDatabase> databaseProvider, Provider<PreferencesManager> prefsProvider) {
    this.localSourceProvider = localSourceProvider;
    this.daoProvider = daoProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.databaseProvider = databaseProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public final Object get() {
    // A new repository is made on every call; whether a dependency is shared is decided by the get
    // method of its provider.
    PersonRepository instance = new PersonRepository(localSourceProvider.get(), daoProvider.get(), remoteSourceProvider.get(), databaseProvider.get());
    // prefs is assigned after construction, so the constructor cannot rely on it being set.
    instance.prefs = prefsProvider.get();
    return instance;
  }
}
