/*
 * Builds a new DealerFormMapper on every get call, passing it the BuildVariantUtils taken from the
 * injected provider at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BuildUtilsFactory implements Factory {
    private final Provider<BuildVariantUtils> buildUtilsProvider;

    public BuildUtilsFactory(final Provider<BuildVariantUtils> buildUtilsProvider) {
        this.buildUtilsProvider = buildUtilsProvider;
    }

    @Override
    public final Object get() {
        return new DealerFormMapper(buildUtilsProvider.get());
    }
}
