package unnamed;

import javax.inject.Provider;

public final class TripHistoryViewModelFactory implements InjectFactory {
	private final Provider<Kamereon2Api> kamereonApiClientProvider;

	private final Provider<ResourceErrorConverter<PlannerSchedule>> chargeScheduleResourceProvider;

	private final Provider<ChargeDataRepository> chargeScheduleProvider;

	public TripHistoryViewModelFactory(Provider<Kamereon2Api> kamereonApiClientProvider,
			Provider<ResourceErrorConverter<PlannerSchedule>> chargeScheduleResourceProvider,
			Provider<ChargeDataRepository> chargeScheduleProvider) {
		this.kamereonApiClientProvider = kamereonApiClientProvider;
		this.chargeScheduleResourceProvider = chargeScheduleResourceProvider;
		this.chargeScheduleProvider = chargeScheduleProvider;
	}

	@Override
	public final Object get() {
		// Despite the factory name, this builds a SchedulePlannerViewModel.
		SchedulePlannerViewModel instance = new SchedulePlannerViewModel();
		instance.kamereonApiClient = kamereonApiClientProvider.get();
		instance.scheduleItemsErrorConverter = chargeScheduleResourceProvider.get();
		instance.chargeRepository = chargeScheduleProvider.get();
		return instance;
	}
}
