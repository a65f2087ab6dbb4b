/*
 * Dagger factory that builds a ChargeService with its no-argument constructor and then assigns its
 * four collaborators into fields: endpoint, preferences, target API and build-variant utilities.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.bradeza.configurator.central.model.configuration.TargetApi;

import renault.glue.kamareon.charge.data.ChargeEndpoint;

public final class ChargeServiceFactory implements Factory {
    private final Provider<ChargeEndpoint> chargeEndpointProvider;
    private final Provider<PreferencesManager> prefsProvider;
    private final Provider<TargetApi> targetApiProvider;
    private final Provider<BuildVariantUtils> buildUtilsProvider;

    public ChargeServiceFactory(Provider<ChargeEndpoint> chargeEndpointProvider, Provider<PreferencesManager> prefsProvider, Provider<TargetApi> targetApiProvider, Provider<BuildVariantUtils> buildUtilsProvider) {
        this.chargeEndpointProvider = chargeEndpointProvider;
        this.prefsProvider = prefsProvider;
        this.targetApiProvider = targetApiProvider;
        this.buildUtilsProvider = buildUtilsProvider;
    }

    @Override
    public final Object get() {
        // Every dependency is field-assigned after construction, so the service's constructor
        // cannot rely on any of them.
        ChargeService service = new ChargeService();
        service.chargeEndpoint = this.chargeEndpointProvider.get();
        service.prefs = this.prefsProvider.get();
        // The TargetApi provider's value goes into the field named wiredApi.
        service.wiredApi = this.targetApiProvider.get();
        service.buildUtils = this.buildUtilsProvider.get();
        return service;
    }
}
