/*
 * Dagger factory that builds a new OfferViewModel on each get(): the repository goes into the
 * constructor, and the error converter for offer lists is set on a field afterwards.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.bradeza.torvaza.OfferRepository;
import com.bradeza.torvaza.models.Offer;

import java.util.List;

public final class OfferListFactory implements Factory {
    private final Provider<OfferRepository> repositoryProvider;
    private final Provider<ResourceErrorConverter2<List<Offer>>> offersProvider;

    public OfferListFactory(Provider<OfferRepository> repositoryProvider, Provider<ResourceErrorConverter2<List<Offer>>> offersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.offersProvider = offersProvider;
    }

    @Override
    public final Object get() {
        OfferViewModel instance = new OfferViewModel(repositoryProvider.get());
        // Assigned after construction, so the constructor cannot see genericErrorConverter.
        instance.genericErrorConverter = offersProvider.get();
        return instance;
    }
}
