/*
 * Builds a MileageRepository with its no-argument constructor, then assigns the mileage endpoint,
 * target API, country, language and preferences from the injected providers. Each get call yields
 * a new repository, and the providers are read only at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.bradeza.configurator.central.model.configuration.TargetApi;
import com.pelderio.carrepo.network.MileageEndPointInterface;

public final class MileageEndpointFactory2 implements Factory {
    private final Provider<MileageEndPointInterface> mileageInterface;

    private final Provider<TargetApi> targetApi;

    private final Provider<String> country;

    private final Provider<String> lang;

    private final Provider<PreferencesManager> prefsProvider;

    public MileageEndpointFactory2(Provider<MileageEndPointInterface> mileageInterface, Provider<TargetApi> targetApi, Provider<String> country, Provider<String> lang, Provider<PreferencesManager> prefsProvider) {
        this.mileageInterface = mileageInterface;
        this.targetApi = targetApi;
        this.country = country;
        this.lang = lang;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final Object get() {
        MileageRepository instance = new MileageRepository();
        instance.endpoint = mileageInterface.get();
        instance.wiredApi = targetApi.get();
        // country and lang are both Provider<String>, so only the constructor argument order keeps
        // them from being exchanged.
        instance.country = country.get();
        instance.lang = lang.get();
        instance.prefs = prefsProvider.get();
        return instance;
    }
}
