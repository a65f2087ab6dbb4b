/*
 * Dagger factory that returns a new SendToCarRequest from each get(). The request is created with
 * no arguments and then given its repository and its error converter for send-to-car resources
 * through fields.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import renault.glue.kamareon.models.Kamereon2Resource;
import renault.glue.kamareon.models.srp.SendToCarAttributes;

public final class SendToCarRequestFactory implements Factory {
    private final Provider<RemoteServiceRepository> preferencesProvider;
    private final Provider<ResourceErrorConverter2<Kamereon2Resource<SendToCarAttributes>>> responseProvider;

    public SendToCarRequestFactory(Provider<RemoteServiceRepository> preferencesProvider, Provider<ResourceErrorConverter2<Kamereon2Resource<SendToCarAttributes>>> responseProvider) {
        this.preferencesProvider = preferencesProvider;
        this.responseProvider = responseProvider;
    }

    @Override
    public final Object get() {
        SendToCarRequest instance = new SendToCarRequest();
        instance.remoteServiceRepository = preferencesProvider.get();
        // Each dependency is fetched from its provider per call, so the provider decides whether
        // instances are shared.
        instance.response = responseProvider.get();
        return instance;
    }
}
