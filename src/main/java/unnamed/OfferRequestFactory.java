/*
 * Dagger factory that creates a new OfferRequest on each get() and fills its five fields directly
 * from the providers, instead of passing them to a constructor.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.bradeza.configurator.central.model.configuration.TargetApi;
import com.bradeza.torvaza.network.OfferApiEndpointInterface;

public final class OfferRequestFactory implements Factory {

    private final Provider<OfferApiEndpointInterface> offerApiEndpointProvider;
    private final Provider<TargetApi> targetApiProvider;
    private final Provider<String> countryProvider;
    private final Provider<String> langProvider;
    private final Provider<PreferencesManager> prefsProvider;

    /**
     * provider3 and provider4 are both Provider<String>, so only their position tells country from
     * language; swapping them at the call site still compiles but stores each value in the other
     * field.
     */
    public OfferRequestFactory(Provider<OfferApiEndpointInterface> provider, Provider<TargetApi> provider2, Provider<String> provider3, Provider<String> provider4, Provider<PreferencesManager> provider5) {

        this.offerApiEndpointProvider = provider;
        this.targetApiProvider = provider2;
        this.countryProvider = provider3;
        this.langProvider = provider4;
        this.prefsProvider = provider5;
    }

    @Override
    public Object get() {
        OfferRequest offerRequest = new OfferRequest();
        offerRequest.endpoint = offerApiEndpointProvider.get();
        // The TargetApi provider fills the field named wiredApi.
        offerRequest.wiredApi = targetApiProvider.get();
        offerRequest.country = countryProvider.get();
        offerRequest.lang = langProvider.get();
        offerRequest.prefs = prefsProvider.get();
        return offerRequest;
    }
}
