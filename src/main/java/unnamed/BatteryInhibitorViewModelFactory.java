package unnamed;

import renault.glue.kamareon.charge.data.models.BatteryInhibitorStatusEnum;

public final class BatteryInhibitorViewModelFactory implements InjectFactory {
	private final InjectProvider<CurrentCarFeatures> carFeaturesProvider;

	private final InjectProvider<BatteryInhibitorRepository> batteryResourceProvider;

	private final InjectProvider<ResourceErrorConverter<BatteryInhibitorStatusEnum>> statusProvider;

	public BatteryInhibitorViewModelFactory(InjectProvider<CurrentCarFeatures> carFeaturesProvider,
			InjectProvider<BatteryInhibitorRepository> batteryResourceProvider,
			InjectProvider<ResourceErrorConverter<BatteryInhibitorStatusEnum>> statusProvider) {
		this.carFeaturesProvider = carFeaturesProvider;
		this.batteryResourceProvider = batteryResourceProvider;
		this.statusProvider = statusProvider;
	}

	@Override
	public final Object get() {
		// Builds a new view model on every call and fills its fields from the providers.
		BatteryInhibitorViewModel instance = new BatteryInhibitorViewModel();
		instance.carListCache = carFeaturesProvider.get();
		instance.getBatteryInhibitorStatusUseCase = batteryResourceProvider.get();
		instance.batteryStatusErrorConverter = statusProvider.get();
		return instance;
	}
}
