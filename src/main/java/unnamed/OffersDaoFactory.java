/*
 * Dagger factory that passes the OffersDatabase from its provider to OfferModule.provideOffersDao
 * on each get() call and returns the DAO, throwing NullPointerException with the given message if
 * the module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import torvaza.OffersDatabase;

public final class OffersDaoFactory implements Factory {
    private final OfferModule offersModule;
    private final Provider<OffersDatabase> offersDatabaseProvider;

    public OffersDaoFactory(OfferModule offersModule, Provider<OffersDatabase> provider) {
        this.offersModule = offersModule;
        this.offersDatabaseProvider = provider;
    }

    @Override
    public Object get() {
        return (OfferDao) Preconditions.checkNotNull(offersModule.provideOffersDao(offersDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
