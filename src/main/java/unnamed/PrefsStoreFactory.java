package unnamed;

public final class PrefsStoreFactory implements Factory {

    private final FactoryProvider<PreferencesManager> prefsProvider;

    public PrefsStoreFactory(FactoryProvider<PreferencesManager> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new builder around whatever preferences manager the provider returns
        // at that moment.
        return new DefaultPersonsDatabaseBuilder(prefsProvider.get());
    }
}
