/*
 * Dagger factory that builds a new ConfService on every get. ConfService fixes its file names in
 * its constructor, so the language and country that BuildVariantUtils reports at this moment
 * decide which files that instance fetches.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.bradeza.configurator.central.network.RxConfigurationEndpointInterface;

public final class ConfigurationRepositoryFactory implements Factory {

    private final Provider<RxConfigurationEndpointInterface> endpointProvider;
    private final Provider<BuildVariantUtils> buildUtilsProvider;

    public ConfigurationRepositoryFactory(Provider<RxConfigurationEndpointInterface> endpointProvider,
                                          Provider<BuildVariantUtils> buildUtilsProvider) {
        this.endpointProvider = endpointProvider;
        this.buildUtilsProvider = buildUtilsProvider;
    }

    @Override
    public final Object get() {
        return new ConfService(endpointProvider.get(),
                buildUtilsProvider.get());
    }
}
