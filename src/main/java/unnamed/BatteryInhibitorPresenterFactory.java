package unnamed;

public final class BatteryInhibitorPresenterFactory implements InjectFactory {
	private final InjectProvider<RemoteServiceRepository> statusRepositoryProvider;

	private final InjectProvider<ResourceErrorConverter<LockUnlockStatus>> statusResourceProvider;

	public BatteryInhibitorPresenterFactory(InjectProvider<RemoteServiceRepository> statusRepositoryProvider,
			InjectProvider<ResourceErrorConverter<LockUnlockStatus>> statusResourceProvider) {
		this.statusRepositoryProvider = statusRepositoryProvider;
		this.statusResourceProvider = statusResourceProvider;
	}

	@Override
	public final Object get() {
		// Despite the factory name, this builds a LockUnlockViewModel.
		LockUnlockViewModel instance = new LockUnlockViewModel();
		instance.kamereonRepository = statusRepositoryProvider.get();
		instance.kamereonErrorConverter = statusResourceProvider.get();
		return instance;
	}
}
