package unnamed;

public final class WallboxViewModelFactory implements InjectFactory {
	private final InjectProvider<PersonRepository> wallboxFeatureProvider;

	private final InjectProvider<GenericErrorConverter<NoResult>> wallboxSourceProvider;

	public WallboxViewModelFactory(InjectProvider<PersonRepository> wallboxFeatureProvider,
			InjectProvider<GenericErrorConverter<NoResult>> wallboxSourceProvider) {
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
