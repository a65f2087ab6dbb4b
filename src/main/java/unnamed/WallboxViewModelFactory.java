package unnamed;

import javax.inject.Provider;

public final class WallboxViewModelFactory implements InjectFactory {
	private final Provider<PersonRepository> wallboxFeatureProvider;

	private final Provider<ResourceErrorConverter2<NoResult>> wallboxSourceProvider;

	public WallboxViewModelFactory(Provider<PersonRepository> wallboxFeatureProvider,
			Provider<ResourceErrorConverter2<NoResult>> wallboxSourceProvider) {
		this.wallboxFeatureProvider = wallboxFeatureProvider;
		this.wallboxSourceProvider = wallboxSourceProvider;
	}

	@Override
	public final Object get() {
		// Despite the factory name, this builds a CguViewModel.
		CguViewModel instance = new CguViewModel();
		instance.personRepository = wallboxFeatureProvider.get();
		instance.genericErrorConverter = wallboxSourceProvider.get();
		return instance;
	}
}
