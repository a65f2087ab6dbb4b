/*
 * Assembles a CancellationReasonsRepository on every get call: it creates an empty repository,
 * then fills its five fields from the injected providers, calling each provider once per call.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.bradeza.configurator.central.model.configuration.TargetApi;
import com.pelderio.carrepo.network.CancellationRefEndpointInterface;

public final class CancellationReasonsRepositoryFactory implements Factory {
    private final Provider<CancellationRefEndpointInterface> cancellationRefEndpointProvider;
    private final Provider<TargetApi> targetApiProvider;
    /**
     * Handed to the repository's country field; as a plain String provider it is matched to that
     * field only by its constructor position.
     */
    private final Provider<String> countryProvider;
    private final Provider<BuildVariantUtils> buildUtilsProvider;
    private final Provider<PreferencesManager> preferencesManagerProvider;

    public CancellationReasonsRepositoryFactory(final Provider<CancellationRefEndpointInterface> cancellationRefEndpointProvider, final Provider<TargetApi> targetApiProvider, final Provider<String> countryProvider, final Provider<BuildVariantUtils> buildUtilsProvider, final Provider<PreferencesManager> preferencesManagerProvider) {
        this.cancellationRefEndpointProvider = cancellationRefEndpointProvider;
        this.targetApiProvider = targetApiProvider;
        this.countryProvider = countryProvider;
        this.buildUtilsProvider = buildUtilsProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    @Override
    public final Object get() {
        // The repository is built with its no-argument constructor and filled afterwards, so it is
        // incomplete until get returns; if any provider throws, no repository is returned.
        final CancellationReasonsRepository cancellationReasonsRepository = new CancellationReasonsRepository();
        cancellationReasonsRepository.endpoint = cancellationRefEndpointProvider.get();
        // The TargetApi value goes into the field named wiredApi.
        cancellationReasonsRepository.wiredApi = targetApiProvider.get();
        cancellationReasonsRepository.country = countryProvider.get();
        cancellationReasonsRepository.buildUtils = buildUtilsProvider.get();
        cancellationReasonsRepository.prefs = preferencesManagerProvider.get();
        return cancellationReasonsRepository;
    }

}
