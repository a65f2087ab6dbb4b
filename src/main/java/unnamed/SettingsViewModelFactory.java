package unnamed;

public final class SettingsViewModelFactory implements InjectFactory {
	private final InjectProvider<PreferencesManager> prefsProvider;

	private final InjectProvider<PersonRepository> settingsRepositoryProvider;

	public SettingsViewModelFactory(InjectProvider<PreferencesManager> prefsProvider,
			InjectProvider<PersonRepository> settingsRepositoryProvider) {
		this.prefsProvider = prefsProvider;
		this.settingsRepositoryProvider = settingsRepositoryProvider;
	}

	@Override
	public final Object get() {
		// Despite the factory name, this builds a PasswordViewModel.
		PasswordViewModel instance = new PasswordViewModel();
		instance.prefs = prefsProvider.get();
		instance.personRepo = settingsRepositoryProvider.get();
		return instance;
	}
}
