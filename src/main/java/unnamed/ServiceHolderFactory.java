/*
 * Assembles a Kamereon2Api for injection by setting its fields after construction. The five
 * providers are read once per get(). Each value goes into its matching field: the BFF and wired
 * endpoints, the preferences, the target API as wiredApi, and the build-variant utils.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.bradeza.configurator.central.model.configuration.TargetApi;

import renault.glue.kamareon.network.remoteservices.RxKamereonBffEndpointInterface;
import renault.glue.kamareon.network.remoteservices.RxWiredKamereonEndpointInterface;

/**
 * Builds a Kamereon2Api by field injection rather than through a constructor, so every get()
 * yields a new client whose five fields are filled from their providers.
 */
public final class ServiceHolderFactory implements Factory<Kamereon2Api> {
    private final Provider<RxKamereonBffEndpointInterface> kamereonBffService;
    private final Provider<TargetApi> targetApi;
    private final Provider<PreferencesManager> prefsProvider;
    private final Provider<BuildVariantUtils> buildUtilsProvider;
    private final Provider<RxWiredKamereonEndpointInterface> wiredKamereonService;

    /**
     * Callers must pass the providers in the order BFF, wired, preferences, target API, utils;
     * this differs from the order in which the fields are declared.
     */
    public ServiceHolderFactory(Provider<RxKamereonBffEndpointInterface> kamereonBffService,
                                Provider<RxWiredKamereonEndpointInterface> wiredKamereonService,
                                Provider<PreferencesManager> preferencesManagerProvider,
                                Provider<TargetApi> targetApi, Provider<BuildVariantUtils> utilsProvider) {
        this.kamereonBffService = kamereonBffService;
        this.wiredKamereonService = wiredKamereonService;
        prefsProvider = preferencesManagerProvider;
        this.targetApi = targetApi;
        buildUtilsProvider = utilsProvider;
    }

    @Override
    public final Kamereon2Api get() {
        // No null check is made, so a provider that returns null leaves that field null on the
        // returned instance.
        Kamereon2Api instance = new Kamereon2Api();
        instance.rxBffKamereonEndpointInterface = kamereonBffService.get();
        instance.rxWiredKamereonEndpointInterface = wiredKamereonService.get();
        instance.prefs = prefsProvider.get();
        instance.wiredApi = targetApi.get();
        instance.buildUtils = buildUtilsProvider.get();
        return instance;
    }


}
