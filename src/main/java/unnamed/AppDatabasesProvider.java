package unnamed;

import com.pelderio.carrepo.CarsDatabase;
import com.pelderio.maintenancerepo.MaintenanceDatabase;
import com.pelderio.paymentcard.data.datasource.local.database.PaymentCardDatabase;
import com.pelderio.personrepo.PersonsDatabase;

import torvaza.OffersDatabase;

import renault.glue.kamareon.KamareonDatabase;

/**
 * Provider that assembles an AppDatabases from one provider for each database plus the preferences
 * manager.
 */
public final class AppDatabasesProvider implements hfp {
    private final hmt<CarsDatabase> carsDatabaseProvider;
    private final hmt<PersonsDatabase> personsDatabaseProvider;
    private final hmt<MaintenanceDatabase> maintenanceDatabaseProvider;
    private final hmt<OffersDatabase> offersDatabaseProvider;
    private final hmt<PaymentCardDatabase> paymentCardDatabaseProvider;
    private final hmt<KamareonDatabase> kamareonDatabaseProvider;
    /**
     * Supplies the preferences manager; it is stored in AppDatabases beside the databases.
     */
    private final hmt<PreferencesManager> sessionStoreProvider;

    public AppDatabasesProvider(hmt<CarsDatabase> carsDatabaseProvider, hmt<PersonsDatabase> personsDatabaseProvider,
                                hmt<MaintenanceDatabase> maintenanceDatabaseProvider, hmt<OffersDatabase> offersDatabaseProvider,
                                hmt<PaymentCardDatabase> paymentCardDatabaseProvider, hmt<KamareonDatabase> kamareonDatabaseProvider,
                                hmt<PreferencesManager> sessionStoreProvider) {
        this.carsDatabaseProvider = carsDatabaseProvider;
        this.personsDatabaseProvider = personsDatabaseProvider;
        this.maintenanceDatabaseProvider = maintenanceDatabaseProvider;
        this.offersDatabaseProvider = offersDatabaseProvider;
        this.paymentCardDatabaseProvider = paymentCardDatabaseProvider;
        this.kamareonDatabaseProvider = kamareonDatabaseProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    @Override
    public final Object get() {
        AppDatabases appDatabases = new AppDatabases();
        appDatabases.carsDatabase = this.carsDatabaseProvider.get();
        appDatabases.personsDatabase = this.personsDatabaseProvider.get();
        appDatabases.maintenanceDatabase = this.maintenanceDatabaseProvider.get();
        appDatabases.offersDatabase = this.offersDatabaseProvider.get();
        appDatabases.paymentCardDatabase = this.paymentCardDatabaseProvider.get();
        appDatabases.kamareonDatabase = this.kamareonDatabaseProvider.get();
        appDatabases.preferencesManager = this.sessionStoreProvider.get();
        return appDatabases;
    }
}
