/*
 * Dagger factory that builds a ChargeViewModel3 on each get and fills five of its fields from
 * providers.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.List;
import java.util.Map;

public final class PresenterFactory implements Factory {
	private final Provider<PreferencesManager> prefsProvider;
	private final Provider<ChargeDataRepository> dataSource;
	private final Provider<ResourceErrorConverter<List<ChargeSummaryEntity>>> listProvider;
	private final Provider<ResourceErrorConverter<ChargeDetailResult>> detailProvider;
	private final Provider<Map<String, String>> translationsProvider;

	public PresenterFactory(
			Provider<PreferencesManager> prefsProvider,
			Provider<ChargeDataRepository> dataSource,
			Provider<ResourceErrorConverter<List<ChargeSummaryEntity>>> listProvider,
			Provider<ResourceErrorConverter<ChargeDetailResult>> detailProvider,
			Provider<Map<String, String>> translationsProvider
	) {
		this.prefsProvider = prefsProvider;
		this.dataSource = dataSource;
		this.listProvider = listProvider;
		this.detailProvider = detailProvider;
		this.translationsProvider = translationsProvider;
	}

	@Override
	public Object get() {
		// The view model is built with no arguments and its fields are assigned afterwards, so its
		// constructor runs before prefs, repository, error converters or wording are set.
		final ChargeViewModel3 viewModel = new ChargeViewModel3();
		viewModel.prefs = prefsProvider.get();
		viewModel.chargeRepository = dataSource.get();
		// Summary lists and detail results each get their own converter provider, typed by the
		// data they convert.
		viewModel.chargeSummaryErrorConverter = listProvider.get();
		viewModel.chargeDetailErrorConverter = detailProvider.get();
		viewModel.wording = translationsProvider.get();
		return viewModel;
	}
}
