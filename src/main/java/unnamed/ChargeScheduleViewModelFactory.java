/*
 * Builds a fresh SchedulePlannerViewModel on each get call and fills three fields from lazily read
 * providers. One field takes the schedule items error converter, one the charge data repository,
 * and one the remote service repository.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.List;

public final class ChargeScheduleViewModelFactory implements Factory {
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
		// The remote service repository goes into kamereonRepository. TripHistoryViewModelFactory
		// builds the same class but sets kamereonApiClient instead, so each factory leaves the
		// other's field unset.
		SchedulePlannerViewModel instance = new SchedulePlannerViewModel();
		instance.scheduleItemsErrorConverter = chargeScheduleResourceProvider.get();
		instance.chargeRepository = chargeScheduleProvider.get();
		instance.kamereonRepository = chargeStatusProvider.get();
		return instance;
	}
}
