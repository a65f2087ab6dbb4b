/*
 * Builds a BenomadService on each get call with the no-argument constructor, then assigns its
 * endpoint field from the injected provider.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.pelderio.carrepo.network.smartrouteplanner.BenomadEndPointInterface;

public final class BenomadConfigFactory implements Factory {
    private final Provider<BenomadEndPointInterface> benomadInterface;

    public BenomadConfigFactory(Provider<BenomadEndPointInterface> benomadInterface) {
        this.benomadInterface = benomadInterface;
    }

    @Override
    public final Object get() {
        BenomadService instance = new BenomadService();
        // The endpoint is set only after construction, so the BenomadService constructor runs
        // before this field is assigned here.
        instance.endpoint = benomadInterface.get();
        return instance;
    }
}
