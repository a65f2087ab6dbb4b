package unnamed;

import torvaza.OffersDatabase;

/**
 * Builds the offer DAO from whatever database the provider gives.
 */
public final class OffersDaoFactory implements hfp {
    private final OfferModule offersModule;
    private final hmt<OffersDatabase> offersDatabaseProvider;

    public OffersDaoFactory(OfferModule offersModule, hmt<OffersDatabase> provider) {
        this.offersModule = offersModule;
        this.offersDatabaseProvider = provider;
    }

    @Override
    public Object get() {
        // The message passed with the result names a null return from provideOffersDao as an
        // error.
        return (OfferDao) hfs.a(offersModule.provideOffersDao(offersDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
