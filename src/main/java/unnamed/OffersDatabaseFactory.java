/*
 * Dagger factory that builds the offers database by passing a Context and a PreferencesManager,
 * taken from its providers on each get() call, to OfferModule.provideOffersDatabase.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import torvaza.OffersDatabase;

public final class OffersDatabaseFactory implements Factory {
    private final OfferModule offersModule;
    private final Provider<Context> contextProvider;
    private final Provider<PreferencesManager> prefsProvider
;
    public OffersDatabaseFactory(OfferModule offersModule, Provider<Context> provider, Provider<PreferencesManager> provider2) {
        this.offersModule = offersModule;
        this.contextProvider = provider;
        this.prefsProvider
 = provider2;
    }

    @Override
    public Object get() {
        // Preconditions.checkNotNull turns a null database from the module into a
        // NullPointerException carrying this message.
        return (OffersDatabase) Preconditions.checkNotNull(offersModule.provideOffersDatabase(contextProvider.get(), prefsProvider
.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
