/*
 * Dagger module that builds the app's databases and AppDatabases. Each database comes from its
 * class's getInstance or from a factory call, configured by a builder or factory that is itself
 * bound here from PreferencesManager. None of the methods is scoped, so builders and factories are
 * new per request.
 */
package com.accenture.myrenault.di;

import android.content.Context;

import com.pelderio.carrepo.CarsDatabase;
import com.pelderio.maintenancerepo.MaintenanceDatabase;
import com.pelderio.paymentcard.data.datasource.local.database.PaymentCardDatabase;
import com.pelderio.personrepo.PersonsDatabase;

import javax.inject.Provider;


import dagger.Module;
import dagger.Provides;
import renault.glue.kamareon.KamareonDatabase;
import torvaza.OffersDatabase;
import unnamed.AppDatabases;
import unnamed.AppDatabasesProvider;
import unnamed.CarsDatabaseFactory;
import unnamed.CarsDatabaseFactory2;
import unnamed.CarsDatabaseFactoryImpl;
import unnamed.DatabaseBuilder;
import unnamed.DatabaseFactory;
import unnamed.DatabaseFactoryImpl;
import unnamed.EncryptedDatabaseBuilder;
import unnamed.PersonsDatabaseBuilder;
import unnamed.PersonsDatabaseFactory;
import unnamed.PrefsStoreFactory;
import unnamed.PreferencesManager;
import unnamed.RoomPaymentCardDatabaseBuilder;

/**
 * The app's Room databases (each one instance per process, through its getInstance) and
 * AppDatabases, which clears them all at logout. Each follows the tree's generated factory of the
 * same binding.
 */
@Module
public class DatabaseModule {

    @Provides
    static CarsDatabaseFactory provideCarsDatabaseFactory(PreferencesManager prefs) {
        // Bound under the CarsDatabaseFactory interface, so provideCarsDatabase receives this
        // implementation.
        return new CarsDatabaseFactoryImpl(prefs);
    }

    /** CarsDatabaseFactory2. */
    @Provides
    static CarsDatabase provideCarsDatabase(Context context, CarsDatabaseFactory factory) {
        // The car database depends on the factory bound just above, which in turn reads the
        // preferences.
        return CarsDatabaseFactory2.provideCarsDatabase(context, factory);
    }

    /** PrefsStoreFactory. */
    @Provides
    static PersonsDatabaseBuilder providePersonsDatabaseBuilder(Provider<PreferencesManager> prefs) {
        // What the factory's get returns is cast to PersonsDatabaseBuilder; any other type would
        // throw ClassCastException here.
        return (PersonsDatabaseBuilder) new PrefsStoreFactory(prefs).get();
    }

    /** PersonsDatabaseFactory. */
    @Provides
    static PersonsDatabase providePersonsDatabase(Context context, PersonsDatabaseBuilder builder) {
        return PersonsDatabaseFactory.providePersonsDatabase(context, builder);
    }

    @Provides
    static DatabaseBuilder provideMaintenanceDatabaseBuilder(PreferencesManager prefs) {
        // This is the only DatabaseBuilder binding in the graph, so any request for
        // DatabaseBuilder, not just the maintenance database's, receives an
        // EncryptedDatabaseBuilder.
        return new EncryptedDatabaseBuilder(prefs);
    }

    /** MaintenanceDatabaseProvider. */
    @Provides
    static MaintenanceDatabase provideMaintenanceDatabase(Context context, DatabaseBuilder builder) {
        return MaintenanceDatabase.getInstance(context, builder);
    }

    /** PaymentCardModule.providerPaymentCarDatabase with its RoomPaymentCardDatabaseBuilder. */
    @Provides
    static PaymentCardDatabase providePaymentCardDatabase(Context context) {
        // The builder is created inline instead of being bound, so nothing else in the graph can
        // request it.
        return PaymentCardDatabase.getInstance(context, new RoomPaymentCardDatabaseBuilder());
    }

    /** OfferModule.provideOffersDatabase. */
    @Provides
    static OffersDatabase provideOffersDatabase(Context context, PreferencesManager prefs) {
        // Takes the preferences directly instead of a builder or factory binding.
        return OffersDatabase.getInstance(context, prefs);
    }

    @Provides
    static DatabaseFactory provideKamareonDatabaseFactory(PreferencesManager prefs) {
        // As with DatabaseBuilder, this is the only DatabaseFactory binding, so every
        // DatabaseFactory request gets a DatabaseFactoryImpl.
        return new DatabaseFactoryImpl(prefs);
    }

    /** KamareonDatabaseFactory. */
    @Provides
    static KamareonDatabase provideKamareonDatabase(Context context, DatabaseFactory factory) {
        return KamareonDatabase.getInstance(context, factory);
    }

    /** AppDatabasesProvider. */
    @Provides
    static AppDatabases provideAppDatabases(Provider<CarsDatabase> cars, Provider<PersonsDatabase> persons,
                                            Provider<MaintenanceDatabase> maintenance, Provider<OffersDatabase> offers,
                                            Provider<PaymentCardDatabase> paymentCards, Provider<KamareonDatabase> kamareon,
                                            Provider<PreferencesManager> prefs) {
        // Because every database arrives as a Provider, resolving this binding obtains no
        // database; each one is built only when something calls its Provider's get.
        return (AppDatabases) new AppDatabasesProvider(cars, persons, maintenance, offers, paymentCards, kamareon, prefs).get();
    }
}
