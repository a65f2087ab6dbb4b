package unnamed;

import com.pelderio.personrepo.PersonsDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonRepositoryFactory implements hfp {
  private final hmt<PersonService> localSourceProvider;

  private final hmt<PersonDao> daoProvider;

  private final hmt<CommunicationPreferenceDao> remoteSourceProvider;

  private final hmt<PersonsDatabase> databaseProvider;

  private final hmt<PreferencesManager> prefsProvider;

  public PersonRepositoryFactory(hmt<PersonService> localSourceProvider,
      hmt<PersonDao> daoProvider, hmt<CommunicationPreferenceDao> remoteSourceProvider,
      hmt<PersonsDatabase> databaseProvider, hmt<PreferencesManager> prefsProvider) {
    this.localSourceProvider = localSourceProvider;
    this.daoProvider = daoProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.databaseProvider = databaseProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public final Object get() {
    // The constructor takes four dependencies, and prefs is assigned after construction. Anything
    // that runs inside the constructor sees prefs unset.
    PersonRepository instance = new PersonRepository(localSourceProvider.get(), daoProvider.get(), remoteSourceProvider.get(), databaseProvider.get());
    instance.prefs = prefsProvider.get();
    return instance;
  }
}
