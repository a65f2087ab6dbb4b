/*
 * Dagger factory that builds an AppDatabases container by taking one object from each of seven
 * injected providers and storing it in the matching field. Each call to get creates a new
 * container. The objects placed in it are whatever the providers return at that moment, so any
 * sharing between calls depends on the providers. The factory holds no state beyond its providers.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.pelderio.carrepo.CarsDatabase;
import com.pelderio.maintenancerepo.MaintenanceDatabase;
import com.pelderio.paymentcard.data.datasource.local.database.PaymentCardDatabase;
import com.pelderio.personrepo.PersonsDatabase;

import torvaza.OffersDatabase;

import renault.glue.kamareon.KamareonDatabase;

public final class AppDatabasesProvider implements Factory {
    private final Provider<CarsDatabase> carsDatabaseProvider;
    private final Provider<PersonsDatabase> personsDatabaseProvider;
    private final Provider<MaintenanceDatabase> maintenanceDatabaseProvider;
    private final Provider<OffersDatabase> offersDatabaseProvider;
    private final Provider<PaymentCardDatabase> paymentCardDatabaseProvider;
    private final Provider<KamareonDatabase> kamareonDatabaseProvider;
    private final Provider<PreferencesManager> sessionStoreProvider;

    /**
     * Stores the providers without calling them, so nothing is obtained from them until get runs.
     */
    public AppDatabasesProvider(Provider<CarsDatabase> carsDatabaseProvider, Provider<PersonsDatabase> personsDatabaseProvider,
                                Provider<MaintenanceDatabase> maintenanceDatabaseProvider, Provider<OffersDatabase> offersDatabaseProvider,
                                Provider<PaymentCardDatabase> paymentCardDatabaseProvider, Provider<KamareonDatabase> kamareonDatabaseProvider,
                                Provider<PreferencesManager> sessionStoreProvider) {
        this.carsDatabaseProvider = carsDatabaseProvider;
        this.personsDatabaseProvider = personsDatabaseProvider;
        this.maintenanceDatabaseProvider = maintenanceDatabaseProvider;
        this.offersDatabaseProvider = offersDatabaseProvider;
        this.paymentCardDatabaseProvider = paymentCardDatabaseProvider;
        this.kamareonDatabaseProvider = kamareonDatabaseProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    /**
     * Returns Object because the raw Factory type is implemented; callers must cast the result to
     * AppDatabases.
     */
    @Override
    public final Object get() {
        // The providers are queried in field order; if one throws, get propagates the exception
        // and the partly filled container is never returned.
        AppDatabases appDatabases = new AppDatabases();
        appDatabases.carsDatabase = this.carsDatabaseProvider.get();
        appDatabases.personsDatabase = this.personsDatabaseProvider.get();
        appDatabases.maintenanceDatabase = this.maintenanceDatabaseProvider.get();
        appDatabases.offersDatabase = this.offersDatabaseProvider.get();
        appDatabases.paymentCardDatabase = this.paymentCardDatabaseProvider.get();
        appDatabases.kamareonDatabase = this.kamareonDatabaseProvider.get();
        // The session-store provider fills the preferencesManager field.
        appDatabases.preferencesManager = this.sessionStoreProvider.get();
        return appDatabases;
    }
}
