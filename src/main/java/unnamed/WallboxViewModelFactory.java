/*
 * Builds a fresh CguViewModel on each get call. It assigns personRepository and
 * genericErrorConverter from the two providers, which are read only at that moment.
 */
package unnamed;

import kotlin.Unit;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WallboxViewModelFactory implements Factory {
	private final Provider<PersonRepository> wallboxFeatureProvider;

	private final Provider<ResourceErrorConverter2<Unit>> wallboxSourceProvider;

	public WallboxViewModelFactory(Provider<PersonRepository> wallboxFeatureProvider,
			Provider<ResourceErrorConverter2<Unit>> wallboxSourceProvider) {
		this.wallboxFeatureProvider = wallboxFeatureProvider;
		this.wallboxSourceProvider = wallboxSourceProvider;
	}

	@Override
	public final Object get() {
		// The converter is typed on kotlin Unit, so it handles results that carry no payload.
		CguViewModel instance = new CguViewModel();
		instance.personRepository = wallboxFeatureProvider.get();
		instance.genericErrorConverter = wallboxSourceProvider.get();
		return instance;
	}
}
