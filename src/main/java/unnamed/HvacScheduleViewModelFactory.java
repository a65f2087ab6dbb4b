/*
 * Builds a fresh HvacViewModel on each get call. Four dependencies go in through its constructor
 * and two are assigned as fields afterwards. Every provider is read only inside get.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HvacScheduleViewModelFactory implements Factory {
	private final Provider<Kamereon2Api> hvacChargeHistoryProvider;

	private final Provider<HvacStarter> hvacChargeProvider;

	private final Provider<TimerManager> hvacRepositoryProvider;

	private final Provider<ErrorHandlerAdapter> hvacAccountProvider;

	private final Provider<PreferencesManager> prefsProvider;

	private final Provider<RemoteServiceRepository> hvacStatusProvider;

	public HvacScheduleViewModelFactory(Provider<Kamereon2Api> hvacChargeHistoryProvider,
			Provider<HvacStarter> hvacChargeProvider,
			Provider<TimerManager> hvacRepositoryProvider,
			Provider<ErrorHandlerAdapter> hvacAccountProvider,
			Provider<PreferencesManager> prefsProvider,
			Provider<RemoteServiceRepository> hvacStatusProvider) {
		this.hvacChargeHistoryProvider = hvacChargeHistoryProvider;
		this.hvacChargeProvider = hvacChargeProvider;
		this.hvacRepositoryProvider = hvacRepositoryProvider;
		this.hvacAccountProvider = hvacAccountProvider;
		this.prefsProvider = prefsProvider;
		this.hvacStatusProvider = hvacStatusProvider;
	}

	@Override
	public final Object get() {
		// The constructor arguments follow the provider order: the API client, the HvacStarter,
		// the TimerManager and the ErrorHandlerAdapter. Changing the order would break the call if
		// the constructor's parameter types changed.
		HvacViewModel instance = new HvacViewModel(hvacChargeHistoryProvider.get(), hvacChargeProvider.get(), hvacRepositoryProvider.get(), hvacAccountProvider.get());
		// These two fields are set after construction, so the view model's constructor cannot use
		// prefs or kamereonRepository.
		instance.prefs = prefsProvider.get();
		instance.kamereonRepository = hvacStatusProvider.get();
		return instance;
	}
}
