package unnamed;

import javax.inject.Provider;

import java.util.List;

public final class ChargeScheduleViewModelFactory implements InjectFactory {
	private final Provider<ResourceErrorConverter<List<ChargeScheduleItem>>> chargeScheduleResourceProvider;

	private final Provider<ChargeDataRepository> chargeScheduleProvider;

	private final Provider<RemoteServiceRepository> chargeStatusProvider;

	public ChargeScheduleViewModelFactory(
			Provider<ResourceErrorConverter<List<ChargeScheduleItem>>> chargeScheduleResourceProvider,
			Provider<ChargeDataRepository> chargeScheduleProvider,
			Provider<RemoteServiceRepository> chargeStatusProvider) {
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
