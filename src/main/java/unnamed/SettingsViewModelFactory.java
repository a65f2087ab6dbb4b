/*
 * Builds a fresh PasswordViewModel on each get call. It assigns prefs and personRepo from the two
 * providers, which are read only at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsViewModelFactory implements Factory {
	private final Provider<PreferencesManager> prefsProvider;

	private final Provider<PersonRepository> settingsRepositoryProvider;

	public SettingsViewModelFactory(Provider<PreferencesManager> prefsProvider,
			Provider<PersonRepository> settingsRepositoryProvider) {
		this.prefsProvider = prefsProvider;
		this.settingsRepositoryProvider = settingsRepositoryProvider;
	}

	@Override
	public final Object get() {
		PasswordViewModel instance = new PasswordViewModel();
		instance.prefs = prefsProvider.get();
		instance.personRepo = settingsRepositoryProvider.get();
		return instance;
	}
}
