package unnamed;

import java.util.List;

public final class ChargeScheduleViewModelFactory implements InjectFactory {
	private final InjectProvider<ResourceErrorConverter<List<ChargeScheduleItem>>> chargeScheduleResourceProvider;

	private final InjectProvider<ChargeDataRepository> chargeScheduleProvider;

	private final InjectProvider<RemoteServiceRepository> chargeStatusProvider;

	public ChargeScheduleViewModelFactory(
			InjectProvider<ResourceErrorConverter<List<ChargeScheduleItem>>> chargeScheduleResourceProvider,
			InjectProvider<ChargeDataRepository> chargeScheduleProvider,
			InjectProvider<RemoteServiceRepository> chargeStatusProvider) {
		this.chargeScheduleResourceProvider = chargeScheduleResourceProvider;
		this.chargeScheduleProvider = chargeScheduleProvider;
		this.chargeStatusProvider = chargeStatusProvider;
	}

	@Override
	public final Object get() {
		// Builds a new view model on every call and fills its fields from the providers.
		ChargeScheduleViewModel instance = new ChargeScheduleViewModel();
		instance.scheduleItemsErrorConverter = chargeScheduleResourceProvider.get();
		instance.chargeRepository = chargeScheduleProvider.get();
		instance.kamereonRepository = chargeStatusProvider.get();
		return instance;
	}
}
