/*
 * Dagger module for charging and climate. It builds the charge and SRP endpoints on the wired back
 * end, the services, and the charge repository over KamareonDatabase's DAOs, plus the
 * ChargeStarter and HvacStarter bindings. Each view model is added to the ViewModel map under its
 * own class, built either by a factory class that takes Providers or by setting its fields and
 * setters here. Injectors are generated for the battery, charge history and schedule screens. No
 * binding is scoped, so every request builds a new object.
 */
package com.accenture.myrenault.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.bradeza.configurator.central.model.configuration.TargetApi;
import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import com.accenture.myrenault.features.schedule.hvac.HvacInfoActivity;
import com.pelderio.kamereonui.features.battery.history.ChargeHistoryActivity;

import java.util.Map;

import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;
import renault.glue.kamareon.KamareonDatabase;
import renault.glue.kamareon.charge.data.ChargeEndpoint;
import renault.glue.kamareon.srp.SrpEndpointInterface;
import unnamed.BatteryInhibitorDialogFragment;
import unnamed.BatteryInhibitorRepository;
import unnamed.BatteryInhibitorViewModel;
import unnamed.BatteryStatusFragment;
import unnamed.BatteryStatusFragment2;
import unnamed.BatteryStatusViewModel;
import unnamed.CarViewModel3;
import unnamed.ChargeSchedulePlannerViewModel;
import unnamed.ChargeScheduleViewModel;
import unnamed.ChargeScheduleViewModelFactory;
import unnamed.ChargeStarter;
import unnamed.ChargeStarterFactory;
import unnamed.ChargeViewModel;
import unnamed.ChargeViewModel2;
import unnamed.HvacSchedulePlannerViewModel;
import unnamed.HvacScheduleViewModelFactory;
import unnamed.HvacStarter;
import unnamed.HvacStarterFactory;
import unnamed.HvacViewModel;
import unnamed.Kamereon2Api;
import unnamed.Kamereon2ErrorHandler;
import unnamed.PresenterFactory;
import unnamed.RemoteChargeEditDialog;
import unnamed.RemoteServiceRepository;
import unnamed.SchedulePlannerViewModel;
import unnamed.SchedulePlannerViewModel2;
import unnamed.TimerManager;
import unnamed.UnsavedScheduleDialogFragment;
import unnamed.BuildVariantUtils;
import unnamed.ChargeDataRepository;
import unnamed.ChargeDataRepositoryFactory;
import unnamed.ChargeHistoryHelper;
import unnamed.ChargeService;
import unnamed.ChargeServiceFactory;
import unnamed.ChargeViewModel3;
import unnamed.GigyaJwtService;
import unnamed.HvacScheduleInfoFragment;
import unnamed.NetworkChecker;
import unnamed.PreferencesManager;
import unnamed.ResourceErrorConverter;
import unnamed.SrpService;
import unnamed.TimePickerDialogFragment;
import unnamed.WebServiceFactory;

/**
 * Charging: the charge and SRP back ends, the charge repository over the vehicle
 * database, the charge view models and the screens' injectors.
 */
@Module
public abstract class EvChargeModule {

    /**
     * Each of these contributes a subcomponent, so the named activity, fragment or dialog can
     * obtain its injector.
     */
    @ContributesAndroidInjector
    abstract ChargeHistoryActivity chargeHistoryActivity();

    @ContributesAndroidInjector
    abstract HvacInfoActivity hvacInfoActivity();

    @ContributesAndroidInjector
    abstract HvacScheduleInfoFragment hvacScheduleInfoFragment();

    @ContributesAndroidInjector
    abstract BatteryInhibitorDialogFragment batteryInhibitorDialogFragment();

    @ContributesAndroidInjector
    abstract TimePickerDialogFragment timePickerDialogFragment();

    @ContributesAndroidInjector
    abstract BatteryStatusFragment batteryStatusFragment();

    @ContributesAndroidInjector
    abstract BatteryStatusFragment2 batteryStatusFragment2();

    @ContributesAndroidInjector
    abstract RemoteChargeEditDialog remoteChargeEditDialog();

    @ContributesAndroidInjector
    abstract UnsavedScheduleDialogFragment unsavedScheduleDialogFragment();

    /** As ChargeEndpointProvider: the Moshi web service on the wired back end. */
    @Provides
    static ChargeEndpoint provideChargeEndpoint(Context context, NetworkChecker networkChecker, GigyaJwtService gigya,
                                                WiredApiConnect wiredApi) {
        // Both endpoints come from the same makeMoshiWebService call with the same arguments
        // except the interface class, so they share the NetworkChecker, the GigyaJwtService and
        // the WiredApiConnect.
        return WebServiceFactory.makeMoshiWebService(context, networkChecker, ChargeEndpoint.class, gigya, null, wiredApi);
    }

    /** As SrpModule's endpoint: the long-poll notifications of the wired back end. */
    @Provides
    static SrpEndpointInterface provideSrpEndpoint(Context context, NetworkChecker networkChecker, GigyaJwtService gigya,
                                                   WiredApiConnect wiredApi) {
        return WebServiceFactory.makeMoshiWebService(context, networkChecker, SrpEndpointInterface.class, gigya, null, wiredApi);
    }

    /** As SrpManagerFactory. */
    @Provides
    static SrpService provideSrpService(SrpEndpointInterface endpoint, PreferencesManager prefs, TargetApi targetApi,
                                        BuildVariantUtils buildUtils) {
        // Dependencies are written straight into the service's fields; all four are set before it
        // is returned.
        SrpService service = new SrpService();
        service.srpEndpoint = endpoint;
        service.prefs = prefs;
        service.targetApi = targetApi;
        service.buildUtils = buildUtils;
        return service;
    }

    /** ChargeServiceFactory. */
    @Provides
    static ChargeService provideChargeService(Provider<ChargeEndpoint> endpoint, Provider<PreferencesManager> prefs,
                                              Provider<TargetApi> targetApi, Provider<BuildVariantUtils> buildUtils) {
        // What the factory's get returns is cast to ChargeService; any other type would throw
        // ClassCastException here.
        return (ChargeService) new ChargeServiceFactory(endpoint, prefs, targetApi, buildUtils).get();
    }

    /** ChargeDataRepositoryFactory, over the vehicle database's charge tables. */
    @Provides
    static ChargeDataRepository provideChargeDataRepository(Provider<ChargeService> chargeService, Provider<SrpService> srpService,
                                                            KamareonDatabase db, Provider<PreferencesManager> prefs) {
        // db is injected directly, so the database is resolved when this binding runs. Each db::
        // method reference is a Provider that calls the DAO getter on that same instance only when
        // it is invoked, so all six DAOs come from one database object.
        return (ChargeDataRepository) new ChargeDataRepositoryFactory(chargeService, srpService, db::chargeDayDao,
                db::chargeModeDao, db::chargeSummaryDao, db::chargeDao, db::batteryInhibitorDao, db::chargeScheduleDao,
                prefs).get();
    }

    @Provides
    static ChargeHistoryHelper provideChargeHistoryHelper(PreferencesManager prefs) {
        return new ChargeHistoryHelper(prefs);
    }

    /** The charge history's view model (the missing ChargeHistoryViewModel's calls are ChargeViewModel3's): PresenterFactory. */
    @Provides
    @IntoMap
    @ViewModelKey(ChargeViewModel3.class)
    static ViewModel provideChargeViewModel3(Provider<ChargeDataRepository> repository, Provider<Map<String, String>> wording,
                                             Provider<PreferencesManager> prefs) {
        // ResourceErrorConverter::new serves as a Provider twice, so each of the two converters
        // the factory asks for is a separate new object.
        return (ViewModel) new PresenterFactory(prefs, repository, ResourceErrorConverter::new, ResourceErrorConverter::new, wording).get();
    }

    @Provides
    static ChargeStarter provideChargeStarter(Provider<ChargeDataRepository> repository, Provider<SrpService> srpService) {
        // Unscoped, so each request builds a new ChargeStarter over the repository and SRP service
        // providers.
        return (ChargeStarter) new ChargeStarterFactory(repository, srpService).get();
    }

    @Provides
    static HvacStarter provideHvacStarter(Provider<Kamereon2Api> api, Provider<SrpService> srpService) {
        // Built like ChargeStarter, but over Kamereon2Api instead of the charge repository.
        return (HvacStarter) new HvacStarterFactory(api, srpService).get();
    }

    /** The car page's battery card, with its instant-charge mixin. */
    @Provides
    @IntoMap
    @ViewModelKey(BatteryStatusViewModel.class)
    static ViewModel provideBatteryStatusViewModel(RemoteServiceRepository repository, ChargeStarter chargeStarter,
                                                   Map<String, String> wording) {
        // This ChargeViewModel is constructed directly, so it is reachable only through the
        // battery view model and is never stored in any ViewModelStore by itself.
        ChargeViewModel instantCharge = new ChargeViewModel();
        instantCharge.postChargeUseCase = chargeStarter;
        BatteryStatusViewModel viewModel = new BatteryStatusViewModel();
        viewModel.setKamereon2ErrorAdapter(new Kamereon2ErrorHandler());
        viewModel.setKamereonRepository(repository);
        viewModel.setBatteryStatusErrorConverter(new ResourceErrorConverter<>());
        viewModel.setInstantChargeViewModelMixin(instantCharge);
        // The wording map is injected directly, not as a Provider, so it is resolved when this
        // view model is built.
        viewModel.setWording(wording);
        return viewModel;
    }

    /** The battery card's own warning state, replaced by the activity's in onActivityCreated. */
    @Provides
    static BatteryInhibitorViewModel provideBatteryInhibitorViewModel(ChargeDataRepository chargeRepository, CarViewModel3 carListCache) {
        // Not added to the ViewModel map, so AppViewModelFactory cannot create it; only direct
        // injection of BatteryInhibitorViewModel reaches this method, and each injection gets a
        // new instance.
        BatteryInhibitorViewModel viewModel = new BatteryInhibitorViewModel();
        viewModel.setGetBatteryInhibitorStatusUseCase(new BatteryInhibitorRepository(chargeRepository));
        viewModel.setBatteryStatusErrorConverter(new ResourceErrorConverter<>());
        viewModel.setCarListCache(carListCache);
        return viewModel;
    }

    /** The climate card: HvacScheduleViewModelFactory. */
    @Provides
    @IntoMap
    @ViewModelKey(HvacViewModel.class)
    static ViewModel provideHvacViewModel(Provider<Kamereon2Api> api, Provider<HvacStarter> hvacStarter, Provider<TimerManager> timerManager,
                                          Provider<PreferencesManager> prefs, Provider<RemoteServiceRepository> repository) {
        // Kamereon2ErrorHandler::new lets the factory create its own error handler each time it
        // asks, while the other dependencies stay as Providers.
        return (ViewModel) new HvacScheduleViewModelFactory(api, hvacStarter, timerManager, Kamereon2ErrorHandler::new, prefs,
                repository).get();
    }

    /** The car page's charge section: charge mode and weekly calendar read back. */
    @Provides
    @IntoMap
    @ViewModelKey(ChargeScheduleViewModel.class)
    static ViewModel provideChargeScheduleViewModel(ChargeDataRepository repository, Kamereon2Api api) {
        // Fields are assigned directly; the error converter is new for each view model.
        ChargeScheduleViewModel viewModel = new ChargeScheduleViewModel();
        viewModel.chargeRepository = repository;
        viewModel.kamereon2APIService = api;
        viewModel.chargeScheduleErrorConverter = new ResourceErrorConverter<>();
        return viewModel;
    }

    /** RemoteChargeActivity's charge mode and weekly calendar. */
    @Provides
    @IntoMap
    @ViewModelKey(ChargeViewModel2.class)
    static ViewModel provideChargeViewModel2(PreferencesManager prefs, ChargeService chargeService, KamareonDatabase db) {
        ChargeViewModel2 viewModel = new ChargeViewModel2();
        viewModel.prefs = prefs;
        viewModel.chargeService = chargeService;
        viewModel.kamereon2ErrorAdapter = new Kamereon2ErrorHandler();
        // The two DAOs are fetched from the database once, at build time, and kept in fields,
        // unlike the repository binding, which defers them through method references.
        viewModel.chargeModeDao = db.chargeModeDao();
        viewModel.chargeDayDao = db.chargeDayDao();
        return viewModel;
    }

    /** ScheduleEntryFragment's planner summary: ChargeScheduleViewModelFactory. */
    @Provides
    @IntoMap
    @ViewModelKey(SchedulePlannerViewModel.class)
    static ViewModel provideSchedulePlannerViewModel(Provider<ChargeDataRepository> repository, Provider<RemoteServiceRepository> remote) {
        // Keyed by SchedulePlannerViewModel, a different map key from the two planner view models
        // below, so each class has to be requested by its own name.
        return (ViewModel) new ChargeScheduleViewModelFactory(ResourceErrorConverter::new, repository, remote).get();
    }

    /** The charge schedule planner, ChargeScheduleConfigProvider's vmClass. */
    @Provides
    @IntoMap
    @ViewModelKey(ChargeSchedulePlannerViewModel.class)
    static ViewModel provideChargeSchedulePlannerViewModel(RemoteServiceRepository remote, ChargeDataRepository repository,
                                                          CarViewModel3 carListCache) {
        // Both planners are filled by the shared planner helper, so they receive the same four
        // dependencies in the same way.
        return planner(new ChargeSchedulePlannerViewModel(), remote, repository, carListCache);
    }

    /** The climate schedule planner, HvacScheduleConfigProvider's vmClass. */
    @Provides
    @IntoMap
    @ViewModelKey(HvacSchedulePlannerViewModel.class)
    static ViewModel provideHvacSchedulePlannerViewModel(RemoteServiceRepository remote, ChargeDataRepository repository,
                                                        CarViewModel3 carListCache) {
        return planner(new HvacSchedulePlannerViewModel(), remote, repository, carListCache);
    }

    /**
     * Accepts any SchedulePlannerViewModel2, which both planner classes must extend for this to
     * compile. It sets the four shared fields, giving each view model a new
     * ResourceErrorConverter, and returns the same object as a ViewModel.
     */
    private static ViewModel planner(SchedulePlannerViewModel2 viewModel, RemoteServiceRepository remote,
                                     ChargeDataRepository repository, CarViewModel3 carListCache) {
        viewModel.kamereonRepository = remote;
        viewModel.chargeRepository = repository;
        viewModel.kamereonErrorConverter = new ResourceErrorConverter<>();
        viewModel.carListCache = carListCache;
        return viewModel;
    }
}
