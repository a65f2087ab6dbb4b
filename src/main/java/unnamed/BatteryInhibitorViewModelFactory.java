/*
 * Builds a fresh BatteryInhibitorViewModel on each get call and sets its three fields from the
 * three providers. The providers are read lazily inside get, so each call picks up whatever they
 * supply at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import renault.glue.kamareon.charge.data.models.BatteryInhibitorStatusEnum;

public final class BatteryInhibitorViewModelFactory implements Factory {
	private final Provider<CarViewModel3> carFeaturesProvider;

	private final Provider<BatteryInhibitorRepository> batteryResourceProvider;

	private final Provider<ResourceErrorConverter<BatteryInhibitorStatusEnum>> statusProvider;

	public BatteryInhibitorViewModelFactory(Provider<CarViewModel3> carFeaturesProvider,
			Provider<BatteryInhibitorRepository> batteryResourceProvider,
			Provider<ResourceErrorConverter<BatteryInhibitorStatusEnum>> statusProvider) {
		this.carFeaturesProvider = carFeaturesProvider;
		this.batteryResourceProvider = batteryResourceProvider;
		this.statusProvider = statusProvider;
	}

	@Override
	public final Object get() {
		// The field names differ from the provider names. The car view model goes into
		// carListCache, the BatteryInhibitorRepository into getBatteryInhibitorStatusUseCase, and
		// the converter into batteryStatusErrorConverter.
		BatteryInhibitorViewModel instance = new BatteryInhibitorViewModel();
		instance.carListCache = carFeaturesProvider.get();
		instance.getBatteryInhibitorStatusUseCase = batteryResourceProvider.get();
		instance.batteryStatusErrorConverter = statusProvider.get();
		return instance;
	}
}
