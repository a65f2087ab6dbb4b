/*
 * Builds a fresh CarStatusViewModel on each get call and assigns eight fields from eight
 * providers, each read only inside get. The view model is built with no arguments, so every
 * dependency arrives as a field after construction.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Map;

public final class VinViewModelFactory implements Factory {
	private final Provider<CarRepository> carRepositoryProvider;

	private final Provider<PersonRepository> featureRepositoryProvider;

	private final Provider<Map<String, String>> translationsProvider;

	private final Provider<BuildVariantUtils> buildUtilsProvider;

	private final Provider<UpdatePaymentCardsUseCase> configProvider;

	private final Provider<AnalyticsTracker> analyticsProvider;

	private final Provider<PreferencesManager> prefsProvider;

	private final Provider<ErrorHandlerAdapter> accountProvider;

	public VinViewModelFactory(Provider<CarRepository> carRepositoryProvider,
			Provider<PersonRepository> featureRepositoryProvider,
			Provider<Map<String, String>> translationsProvider,
			Provider<BuildVariantUtils> buildUtilsProvider,
			Provider<UpdatePaymentCardsUseCase> configProvider,
			Provider<AnalyticsTracker> analyticsProvider,
			Provider<PreferencesManager> prefsProvider,
			Provider<ErrorHandlerAdapter> accountProvider) {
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
		// Several provider names do not match the fields they fill. The AnalyticsTracker from
		// analyticsProvider goes into wiredErrorHandler. The ErrorHandlerAdapter from
		// accountProvider goes into kamereon2ErrorAdapter. The UpdatePaymentCardsUseCase from
		// configProvider goes into updateAllPaymentCardsUseCase. The PersonRepository from
		// featureRepositoryProvider goes into personRepository.
		CarStatusViewModel instance = new CarStatusViewModel();
		instance.carRepository = carRepositoryProvider.get();
		instance.personRepository = featureRepositoryProvider.get();
		instance.wording = translationsProvider.get();
		instance.buildUtils = buildUtilsProvider.get();
		instance.updateAllPaymentCardsUseCase = configProvider.get();
		instance.wiredErrorHandler = analyticsProvider.get();
		instance.prefs = prefsProvider.get();
		instance.kamereon2ErrorAdapter = accountProvider.get();
		return instance;
	}
}
