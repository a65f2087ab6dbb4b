package unnamed;

import java.util.Map;

public final class VinViewModelFactory implements InjectFactory {
	private final InjectProvider<CarRepository> carRepositoryProvider;

	private final InjectProvider<PersonRepository> featureRepositoryProvider;

	private final InjectProvider<Map<String, String>> translationsProvider;

	private final InjectProvider<BuildVariantUtils> buildUtilsProvider;

	private final InjectProvider<UpdatePaymentCardsUseCase> configProvider;

	private final InjectProvider<AnalyticsTracker> analyticsProvider;

	private final InjectProvider<PreferencesManager> prefsProvider;

	private final InjectProvider<ErrorHandlerAdapter> accountProvider;

	public VinViewModelFactory(InjectProvider<CarRepository> carRepositoryProvider,
			InjectProvider<PersonRepository> featureRepositoryProvider,
			InjectProvider<Map<String, String>> translationsProvider,
			InjectProvider<BuildVariantUtils> buildUtilsProvider,
			InjectProvider<UpdatePaymentCardsUseCase> configProvider,
			InjectProvider<AnalyticsTracker> analyticsProvider,
			InjectProvider<PreferencesManager> prefsProvider,
			InjectProvider<ErrorHandlerAdapter> accountProvider) {
		this.carRepositoryProvider = carRepositoryProvider;
		this.featureRepositoryProvider = featureRepositoryProvider;
		this.translationsProvider = translationsProvider;
		this.buildUtilsProvider = buildUtilsProvider;
		this.configProvider = configProvider;
		this.analyticsProvider = analyticsProvider;
		this.prefsProvider = prefsProvider;
		this.accountProvider = accountProvider;
	}

	@Override
	public final Object get() {
		// Builds a new CarStatusViewModel on every call; each provider is read once.
		CarStatusViewModel instance = new CarStatusViewModel();
		instance.carRepository = carRepositoryProvider.get();
		instance.personRepository = featureRepositoryProvider.get();
		instance.wording = translationsProvider.get();
		instance.buildUtils = buildUtilsProvider.get();
		// The provider named configProvider supplies the payment cards use case.
		instance.updateAllPaymentCardsUseCase = configProvider.get();
		// The provider named analyticsProvider fills wiredErrorHandler.
		instance.wiredErrorHandler = analyticsProvider.get();
		instance.prefs = prefsProvider.get();
		// The provider named accountProvider fills the error adapter.
		instance.kamereon2ErrorAdapter = accountProvider.get();
		return instance;
	}
}
