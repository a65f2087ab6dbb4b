/*
 * Builds a fresh SchedulePlannerViewModel on each get call and sets three of its fields from
 * lazily read providers.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.List;

public final class TripHistoryViewModelFactory implements Factory {
	private final Provider<Kamereon2Api> kamereonApiClientProvider;

	private final Provider<ResourceErrorConverter<List<ChargeScheduleItem>>> chargeScheduleResourceProvider;

	private final Provider<ChargeDataRepository> chargeScheduleProvider;

	public TripHistoryViewModelFactory(Provider<Kamereon2Api> kamereonApiClientProvider,
			Provider<ResourceErrorConverter<List<ChargeScheduleItem>>> chargeScheduleResourceProvider,
			Provider<ChargeDataRepository> chargeScheduleProvider) {
		this.kamereonApiClientProvider = kamereonApiClientProvider;
		this.chargeScheduleResourceProvider = chargeScheduleResourceProvider;
		this.chargeScheduleProvider = chargeScheduleProvider;
	}

	@Override
	public final Object get() {
		// Same class as in ChargeScheduleViewModelFactory. This factory sets kamereonApiClient
		// instead of kamereonRepository, so view models from the two factories carry different
		// dependencies.
		SchedulePlannerViewModel instance = new SchedulePlannerViewModel();
		instance.kamereonApiClient = kamereonApiClientProvider.get();
		instance.scheduleItemsErrorConverter = chargeScheduleResourceProvider.get();
		instance.chargeRepository = chargeScheduleProvider.get();
		return instance;
	}
}
