/*
 * Supplies the maintenance, contracts and offers features: injectors for their screens, the
 * maintenance, offer and mileage endpoints, their repositories and DAOs, and view models added to
 * the map keyed by class. The maintenance and mileage bindings take Providers and pass them
 * straight to factories, so each dependency is resolved when the factory asks for it. Country and
 * language reach those factories through lambdas over one shared ProvidersModule. The offer
 * bindings take plain values and set fields directly. Nothing here is scoped, so every view model
 * request rebuilds its repository chain down to the endpoints.
 */
package com.accenture.myrenault.di;

import android.content.Context;

import com.accenture.myrenault.features.maintenancestatic.StaticMaintenanceActivity;
import com.accenture.myrenault.features.offers.OfferDetailsActivity;

import androidx.lifecycle.ViewModel;

import com.bradeza.configurator.central.model.configuration.TargetApi;
import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import com.bradeza.torvaza.OfferRepository;
import com.bradeza.torvaza.network.OfferApiEndpointInterface;
import com.pelderio.carrepo.network.MileageEndPointInterface;
import com.pelderio.maintenancerepo.MaintenanceDatabase;
import com.pelderio.maintenancerepo.network.MaintenanceEndPointInterface;

import java.util.Map;

import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;
import torvaza.OffersDatabase;
import unnamed.BuildVariantUtils;
import unnamed.CarDao;
import unnamed.ContractDao;
import unnamed.ContractDaoProvider;
import unnamed.ContractsWarrantiesFragment;
import unnamed.ContractsWarrantiesViewModel;
import unnamed.DynamicMaintenanceDao;
import unnamed.DynamicMaintenanceDaoProvider;
import unnamed.GigyaJwtService;
import unnamed.MaintenanceEndPointProvider;
import unnamed.MaintenanceHistoryAdapter;
import unnamed.MaintenanceRepository;
import unnamed.MaintenanceRepository2;
import unnamed.MaintenanceRepositoryProvider;
import unnamed.MaintenanceSyncFactory;
import unnamed.MaintenanceViewModel;
import unnamed.MileageEndpointFactory2;
import unnamed.MileageRepository;
import unnamed.MileageRepository2;
import unnamed.NetworkChecker;
import unnamed.OfferDao;
import unnamed.OfferListFactory;
import unnamed.OfferRepository2;
import unnamed.OfferViewModel;
import unnamed.OffersFragment;
import unnamed.PatchMileageViewModel;
import unnamed.PreferencesManager;
import unnamed.ProvidersModule;
import unnamed.RemoteConfig;
import unnamed.ResourceErrorConverter2;
import unnamed.ServiceHistoryDao;
import unnamed.ServiceHistoryDaoProvider;
import unnamed.StaticMaintenanceDao;
import unnamed.StaticMaintenanceDaoProvider;
import unnamed.StaticMaintenanceRepository;
import unnamed.StaticMaintenanceViewModel;
import unnamed.SyncManagerFactory;
import unnamed.WebServiceFactory;

/**
 * Maintenance, contracts and offers: the tab pages' injectors, the maintenance and offers
 * back ends with their repositories, and their view models.
 */
@Module
public abstract class MaintenanceOffersModule {

    private static final ProvidersModule PROVIDERS = new ProvidersModule();

    /**
     * Each injector method generates a subcomponent, and these screens get their members only
     * after they call the Dagger Android hook.
     */
    @ContributesAndroidInjector
    abstract OffersFragment offersFragment();

    @ContributesAndroidInjector
    abstract ContractsWarrantiesFragment contractsWarrantiesFragment();

    @ContributesAndroidInjector
    abstract OfferDetailsActivity offerDetailsActivity();

    @ContributesAndroidInjector
    abstract StaticMaintenanceActivity staticMaintenanceActivity();

    /** MaintenanceEndPointProvider. */
    @Provides
    static MaintenanceEndPointInterface provideMaintenanceEndpoint(Provider<Context> context, Provider<NetworkChecker> networkChecker,
                                                                   Provider<GigyaJwtService> gigya, Provider<WiredApiConnect> wiredApi) {
        // The four Providers go to the factory unresolved, leaving it to fetch the context,
        // checker, token service and wired connection when it builds the endpoint.
        return (MaintenanceEndPointInterface) new MaintenanceEndPointProvider(context, networkChecker, gigya, wiredApi).get();
    }

    /** MaintenanceRepositoryProvider, with the country and language of ProvidersModule. */
    @Provides
    static MaintenanceRepository2 provideMaintenanceService(Provider<MaintenanceEndPointInterface> endpoint, Provider<TargetApi> targetApi,
                                                            Provider<BuildVariantUtils> buildUtils, Provider<PreferencesManager> prefs,
                                                            Provider<RemoteConfig> remoteConfig) {
        return (MaintenanceRepository2) new MaintenanceRepositoryProvider(endpoint, targetApi,
                () -> PROVIDERS.provideCountry(buildUtils.get()), () -> PROVIDERS.provideLanguage(buildUtils.get()),
                prefs, remoteConfig).get();
    }

    @Provides
    static DynamicMaintenanceDao provideDynamicMaintenanceDao(Provider<MaintenanceDatabase> database) {
        // Each DAO factory gets the database Provider unresolved. The four DAO methods differ only
        // in which DAO they yield.
        return (DynamicMaintenanceDao) new DynamicMaintenanceDaoProvider(database).get();
    }

    @Provides
    static ServiceHistoryDao provideServiceHistoryDao(Provider<MaintenanceDatabase> database) {
        return (ServiceHistoryDao) new ServiceHistoryDaoProvider(database).get();
    }

    @Provides
    static ContractDao provideContractDao(Provider<MaintenanceDatabase> database) {
        return (ContractDao) new ContractDaoProvider(database).get();
    }

    @Provides
    static StaticMaintenanceDao provideStaticMaintenanceDao(Provider<MaintenanceDatabase> database) {
        return (StaticMaintenanceDao) new StaticMaintenanceDaoProvider(database).get();
    }

    /** SyncManagerFactory. */
    @Provides
    static MaintenanceRepository provideMaintenanceRepository(Provider<MaintenanceRepository2> service, Provider<DynamicMaintenanceDao> dynamicDao,
                                                              Provider<ServiceHistoryDao> historyDao, Provider<ContractDao> contractDao) {
        // The repository joins the maintenance service with three DAOs. Since all of them are
        // unscoped, each MaintenanceRepository built gets a new service, and a new endpoint under
        // it.
        return (MaintenanceRepository) new SyncManagerFactory(service, dynamicDao, historyDao, contractDao).get();
    }

    /** MaintenanceSyncFactory. */
    @Provides
    static StaticMaintenanceRepository provideStaticMaintenanceRepository(Provider<MaintenanceRepository2> service,
                                                                          Provider<StaticMaintenanceDao> dao) {
        // Takes the same service type as the dynamic repository but only the static maintenance
        // DAO, and it gets its own service instance.
        return (StaticMaintenanceRepository) new MaintenanceSyncFactory(service, dao).get();
    }

    /** As OfferModule.provideOfferService: the Moshi web service with no response cache. */
    @Provides
    static OfferApiEndpointInterface provideOfferEndpoint(Context context, NetworkChecker networkChecker, GigyaJwtService gigya,
                                                          WiredApiConnect wiredApi) {
        return WebServiceFactory.makeMoshiWebService(context, networkChecker, OfferApiEndpointInterface.class, gigya, null, wiredApi);
    }

    /** OfferRepository2's injected fields, with the country and language of ProvidersModule. */
    @Provides
    static OfferRepository2 provideOfferService(OfferApiEndpointInterface endpoint, TargetApi targetApi, BuildVariantUtils buildUtils,
                                                PreferencesManager prefs) {
        OfferRepository2 service = new OfferRepository2();
        // Fields are assigned directly rather than through setters. Country and language are
        // derived once here, so a service keeps the values of the moment it was built.
        service.endpoint = endpoint;
        service.wiredApi = targetApi;
        service.country = PROVIDERS.provideCountry(buildUtils);
        service.lang = PROVIDERS.provideLanguage(buildUtils);
        service.prefs = prefs;
        return service;
    }

    /** As OfferModule.provideOffersDao. */
    @Provides
    static OfferDao provideOfferDao(OffersDatabase database) {
        // Taken straight from the offers database on each request.
        return database.offerDao();
    }

    @Provides
    static OfferRepository provideOfferRepository(OfferRepository2 service, OfferDao dao, PreferencesManager prefs, OffersDatabase database) {
        // The repository gets both the DAO and the database it came from, along with the offer
        // service and the preferences.
        return new OfferRepository(service, dao, prefs, database);
    }

    /** OfferListFactory. */
    @Provides
    @IntoMap
    @ViewModelKey(OfferViewModel.class)
    static ViewModel provideOfferViewModel(Provider<OfferRepository> repository) {
        // ResourceErrorConverter2::new goes in as a supplier and the repository as an unresolved
        // Provider, so the factory decides when each is created.
        return (ViewModel) new OfferListFactory(repository, ResourceErrorConverter2::new).get();
    }

    @Provides
    @IntoMap
    @ViewModelKey(ContractsWarrantiesViewModel.class)
    static ViewModel provideContractsWarrantiesViewModel(MaintenanceRepository repository) {
        ContractsWarrantiesViewModel viewModel = new ContractsWarrantiesViewModel();
        // Both fields are set directly, and the converter is new for each view model.
        viewModel.dynamicMaintenanceRepository = repository;
        viewModel.genericErrorConverter = new ResourceErrorConverter2<>();
        return viewModel;
    }

    /** The maintenance timeline: its repositories and settings, the wording of its rows and the preferences. */
    @Provides
    @IntoMap
    @ViewModelKey(MaintenanceViewModel.class)
    static ViewModel provideMaintenanceViewModel(RemoteConfig remoteConfig, MaintenanceRepository repository,
                                                 StaticMaintenanceRepository staticRepository, BuildVariantUtils buildUtils,
                                                 PreferencesManager prefs, Map<String, String> wording) {
        MaintenanceViewModel viewModel = new MaintenanceViewModel();
        // All six fields are set before return. The dynamic and static repositories each bring
        // their own service, since neither one is scoped.
        viewModel.remoteConfig = remoteConfig;
        viewModel.dynamicMaintenanceRepository = repository;
        viewModel.staticMaintenanceRepository = staticRepository;
        viewModel.buildUtils = buildUtils;
        viewModel.prefs = prefs;
        viewModel.wording = wording;
        return viewModel;
    }

    /** The static maintenance plan of the current car (StaticMaintenanceActivity). */
    @Provides
    @IntoMap
    @ViewModelKey(StaticMaintenanceViewModel.class)
    static ViewModel provideStaticMaintenanceViewModel(StaticMaintenanceRepository repository) {
        StaticMaintenanceViewModel viewModel = new StaticMaintenanceViewModel(repository);
        // The repository comes through the constructor, and the converter through a field set
        // right after.
        viewModel.genericErrorConverter = new ResourceErrorConverter2<>();
        return viewModel;
    }

    /** The past maintenances' list (MaintenanceFragment's pastAdapter). */
    @Provides
    static MaintenanceHistoryAdapter provideMaintenanceHistoryAdapter() {
        // Each injection gets a new adapter.
        return new MaintenanceHistoryAdapter();
    }

    /** As MileageModule: the Gson web service of the mileage back end. */
    @Provides
    static MileageEndPointInterface provideMileageEndpoint(Context context, NetworkChecker networkChecker, GigyaJwtService gigya,
                                                           WiredApiConnect wiredApi) {
        // Uses the same plain makeWebService variant that GarageModule uses for the cancellation
        // endpoint.
        return WebServiceFactory.makeWebService(context, networkChecker, MileageEndPointInterface.class, gigya, wiredApi);
    }

    /** MileageEndpointFactory2, with the country and language of ProvidersModule. */
    @Provides
    static MileageRepository provideMileageService(Provider<MileageEndPointInterface> endpoint, Provider<TargetApi> targetApi,
                                                   Provider<BuildVariantUtils> buildUtils, Provider<PreferencesManager> prefs) {
        // As with the maintenance service, country and language are deferred through lambdas over
        // buildUtils.get(), while the endpoint, target API and preferences go in as Providers.
        return (MileageRepository) new MileageEndpointFactory2(endpoint, targetApi,
                () -> PROVIDERS.provideCountry(buildUtils.get()), () -> PROVIDERS.provideLanguage(buildUtils.get()), prefs).get();
    }

    @Provides
    static MileageRepository2 provideMileageRepository(MileageRepository service, CarDao carDao) {
        // Pairs the mileage service with the car DAO, and is built anew on each request.
        return new MileageRepository2(service, carDao);
    }

    /** The annual mileage of the maintenance screen. */
    @Provides
    @IntoMap
    @ViewModelKey(PatchMileageViewModel.class)
    static ViewModel providePatchMileageViewModel(MileageRepository2 repository) {
        PatchMileageViewModel viewModel = new PatchMileageViewModel(repository);
        // The repository goes to the constructor, and a new error converter is set through a
        // setter.
        viewModel.setGenericErrorConverter(new ResourceErrorConverter2<>());
        return viewModel;
    }
}
