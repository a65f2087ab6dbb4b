package unnamed;

public final class TripHistoryViewModelFactory implements InjectFactory {
	private final InjectProvider<KamereonApiClient> kamereonApiClientProvider;

	private final InjectProvider<ResourceErrorConverter<PlannerSchedule>> chargeScheduleResourceProvider;

	private final InjectProvider<ChargeDataRepository> chargeScheduleProvider;

	public TripHistoryViewModelFactory(InjectProvider<KamereonApiClient> kamereonApiClientProvider,
			InjectProvider<ResourceErrorConverter<PlannerSchedule>> chargeScheduleResourceProvider,
			InjectProvider<ChargeDataRepository> chargeScheduleProvider) {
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
