/*
 * Builds a fresh LockUnlockViewModel on each get call and fills its two fields from the injected
 * providers. Each provider is asked for its value only inside get, not in the constructor. So a
 * scoped provider hands every new view model the same repository and converter, while an unscoped
 * one hands out new ones.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BatteryInhibitorPresenterFactory implements Factory {
	private final Provider<RemoteServiceRepository> statusRepositoryProvider;

	private final Provider<ResourceErrorConverter<LockUnlockStatus>> statusResourceProvider;

	public BatteryInhibitorPresenterFactory(Provider<RemoteServiceRepository> statusRepositoryProvider,
			Provider<ResourceErrorConverter<LockUnlockStatus>> statusResourceProvider) {
		this.statusRepositoryProvider = statusRepositoryProvider;
		this.statusResourceProvider = statusResourceProvider;
	}

	@Override
	public final Object get() {
		// The view model is built with no arguments, and its fields are assigned afterwards. Any
		// code in its constructor therefore still sees both fields unset.
		LockUnlockViewModel instance = new LockUnlockViewModel();
		instance.kamereonRepository = statusRepositoryProvider.get();
		instance.kamereonErrorConverter = statusResourceProvider.get();
		return instance;
	}
}
