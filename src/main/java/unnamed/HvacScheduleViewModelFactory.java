package unnamed;

public final class HvacScheduleViewModelFactory implements InjectFactory {
	private final InjectProvider<KamereonApiClient> hvacChargeHistoryProvider;

	private final InjectProvider<HvacStarter> hvacChargeProvider;

	private final InjectProvider<TimerManager> hvacRepositoryProvider;

	private final InjectProvider<ErrorHandlerAdapter> hvacAccountProvider;

	private final InjectProvider<PreferencesManager> prefsProvider;

	private final InjectProvider<RemoteServiceRepository> hvacStatusProvider;

	public HvacScheduleViewModelFactory(InjectProvider<KamereonApiClient> hvacChargeHistoryProvider,
			InjectProvider<HvacStarter> hvacChargeProvider,
			InjectProvider<TimerManager> hvacRepositoryProvider,
			InjectProvider<ErrorHandlerAdapter> hvacAccountProvider,
			InjectProvider<PreferencesManager> prefsProvider,
			InjectProvider<RemoteServiceRepository> hvacStatusProvider) {
		this.hvacChargeHistoryProvider = hvacChargeHistoryProvider;
		this.hvacChargeProvider = hvacChargeProvider;
		this.hvacRepositoryProvider = hvacRepositoryProvider;
		this.hvacAccountProvider = hvacAccountProvider;
		this.prefsProvider = prefsProvider;
		this.hvacStatusProvider = hvacStatusProvider;
	}

	@Override
	public final Object get() {
		// Four dependencies go through the constructor; prefs and the repository are set as fields
		// afterwards.
		HvacViewModel instance = new HvacViewModel(hvacChargeHistoryProvider.get(), hvacChargeProvider.get(), hvacRepositoryProvider.get(), hvacAccountProvider.get());
		instance.prefs = prefsProvider.get();
		instance.kamereonRepository = hvacStatusProvider.get();
		return instance;
	}
}
