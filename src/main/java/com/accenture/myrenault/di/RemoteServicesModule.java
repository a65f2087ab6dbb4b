/*
 * Wires the remote-order stack into the Dagger graph. A singleton HTTP cache and two Kamereon
 * endpoint interfaces feed a singleton Kamereon2Api. That API, with the SRP API and service,
 * builds the singleton RemoteServiceRepository, which also takes the cache and six DAOs from
 * KamareonDatabase. RemoteOrderViewModel and PairingViewModel are built on that shared repository
 * and entered into the view model map under their classes. The four injector methods let those
 * fragments and dialogs be field-injected from this graph.
 */
package com.accenture.myrenault.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.accenture.myrenault.features.enginestart.view.EngineControlInformationFragment;
import com.accenture.myrenault.features.enginestart.view.InformationAirConSystemStyleDialogFragment;
import com.accenture.myrenault.features.enginestart.view.InformationLegalRequirementsDialogFragment;
import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import com.pelderio.network.lp.facades.PollingService;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;
import okhttp3.Cache;
import renault.glue.kamareon.KamareonDatabase;
import renault.glue.kamareon.network.remoteservices.RxKamereonBffEndpointInterface;
import renault.glue.kamareon.network.remoteservices.RxWiredKamereonEndpointInterface;
import unnamed.BuildVariantUtils;
import unnamed.GigyaJwtService;
import unnamed.Kamereon2Api;
import unnamed.KamereonBffServiceFactory;
import unnamed.KamereonModule;
import unnamed.CarRepository;
import unnamed.NetworkChecker;
import unnamed.PairingViewModel;
import unnamed.PreferencesManager;
import unnamed.RemoteOrderViewModel;
import unnamed.RemoteServiceFragment;
import unnamed.RemoteServiceRepository;
import unnamed.ResponseCacheFactory;
import unnamed.SrpApi;
import unnamed.SrpApiImpl;
import unnamed.SrpService;
import com.bradeza.configurator.central.model.configuration.TargetApi;
import unnamed.ThrowableErrorConverter;
import unnamed.WiredProxyServiceFactory;

/**
 * The vehicle server's remote orders: the Kamereon endpoints (KamereonModule, through the
 * tree's factories), the SRP module, the repository the remote screens use, and their view model.
 */
@Module
public abstract class RemoteServicesModule {

    /**
     * Generates a subcomponent so this fragment can be injected by the Android injector; with no
     * modules of its own, it resolves only the bindings of the component that includes
     * RemoteServicesModule.
     */
    @ContributesAndroidInjector
    abstract RemoteServiceFragment remoteServiceFragment();

    /**
     * The engine control information screen and its two dialogs below get the same kind of
     * module-less injector.
     */
    @ContributesAndroidInjector
    abstract EngineControlInformationFragment engineControlInformationFragment();

    @ContributesAndroidInjector
    abstract InformationAirConSystemStyleDialogFragment informationAirConSystemStyleDialogFragment();

    @ContributesAndroidInjector
    abstract InformationLegalRequirementsDialogFragment informationLegalRequirementsDialogFragment();

    /** One HTTP cache for the wired service and the repository, which drops entries from it. */
    @Provides
    @Singleton
    static Cache provideKamereonCache(Context context) {
        // A new KamereonModule is built on each call, and the context is handed over as a lambda
        // provider. @Singleton means the method runs once per component, so the wired proxy
        // service and the repository, which both take Cache, share one instance.
        return new ResponseCacheFactory(new KamereonModule(), () -> context).get();
    }

    @Provides
    @Named("bffKamereonEnvironment")
    static String provideBffKamereonEnvironment() {
        // The fixed environment name that provideKamereonBffService receives through this
        // qualifier; it is the only binding of that @Named string, so changing it changes every
        // BFF service built.
        return "prod";
    }

    @Provides
    static RxKamereonBffEndpointInterface provideKamereonBffService(@Named("bffKamereonEnvironment") String env,
            NetworkChecker networkChecker, PreferencesManager prefs, BuildVariantUtils buildUtils) {
        // Unscoped, so each injection of RxKamereonBffEndpointInterface runs the factory again.
        // The factory takes providers, so each argument is wrapped in a lambda that returns the
        // value already resolved for this call.
        return new KamereonBffServiceFactory(new KamereonModule(), () -> env, () -> networkChecker, () -> prefs,
                () -> buildUtils).get();
    }

    @Provides
    static RxWiredKamereonEndpointInterface provideWiredProxyService(Context context, NetworkChecker networkChecker,
            GigyaJwtService gigya, Cache cache, WiredApiConnect wiredApi) {
        // Same pattern as the BFF service; the cache passed here is the singleton from
        // provideKamereonCache, the one the repository also holds.
        return new WiredProxyServiceFactory(new KamereonModule(), () -> context, () -> networkChecker, () -> gigya,
                () -> cache, () -> wiredApi).get();
    }

    @Provides
    @Singleton
    static Kamereon2Api provideKamereon2Api(RxKamereonBffEndpointInterface bff, RxWiredKamereonEndpointInterface wired,
            TargetApi wiredApi, BuildVariantUtils buildUtils, PreferencesManager prefs) {
        // Kamereon2Api is filled by field assignment after a no-argument constructor, and all five
        // fields are set before it is returned. As a singleton it keeps the endpoint instances
        // built at its first request, even though their providers are unscoped.
        Kamereon2Api api = new Kamereon2Api();
        api.rxBffKamereonEndpointInterface = bff;
        api.rxWiredKamereonEndpointInterface = wired;
        api.wiredApi = wiredApi;
        api.buildUtils = buildUtils;
        api.prefs = prefs;
        return api;
    }

    @Provides
    static SrpApi provideSrpApi() {
        return new SrpApiImpl();
    }

    @Provides
    static PollingService providePollingService() {
        return new PollingService();
    }

    @Provides
    @Singleton
    static RemoteServiceRepository provideRemoteServiceRepository(Kamereon2Api api, SrpApi srpApi, SrpService srpService,
            Cache cache, PreferencesManager prefs, KamareonDatabase db) {
        // The three API dependencies go through the constructor and the rest are assigned
        // afterwards. Every DAO comes from the one KamareonDatabase passed in, so the location,
        // battery, HVAC, charge day, charge mode and HVAC schedule stores all share that database.
        RemoteServiceRepository repository = new RemoteServiceRepository(api, srpApi, srpService);
        repository.cache = cache;
        repository.preferencesManager = prefs;
        repository.carLocationDao = db.carLocationDao();
        repository.batteryStatusDao = db.batteryStatusDao();
        repository.hvacStatusDao = db.hvacStatusDao();
        repository.chargeDayDao = db.chargeDayDao();
        repository.chargeModeDao = db.chargeModeDao();
        repository.hvacScheduleDao = db.hvacScheduleDao();
        return repository;
    }

    /** The remote order with the PIN: SRP login, the order, the vehicle's acknowledgement. */
    @Provides
    static RemoteOrderViewModel provideRemoteOrderViewModel(PollingService pollingService, RemoteServiceRepository repository,
            PreferencesManager prefs) {
        // Unscoped, so each request builds a new view model with its own ThrowableErrorConverter,
        // while the repository and preferences are the shared instances.
        RemoteOrderViewModel viewModel = new RemoteOrderViewModel();
        viewModel.pollingService = pollingService;
        viewModel.kamereonRepository = repository;
        viewModel.prefs = prefs;
        viewModel.remoteServiceErrorConverter = new ThrowableErrorConverter<>();
        return viewModel;
    }

    @Provides
    @IntoMap
    @ViewModelKey(RemoteOrderViewModel.class)
    static ViewModel provideRemoteOrderViewModelIntoMap(RemoteOrderViewModel viewModel) {
        // Returns the instance from provideRemoteOrderViewModel unchanged. The map entry keyed by
        // RemoteOrderViewModel.class is what the view model factory looks up, and the direct
        // binding stays available to code that injects the type itself.
        return viewModel;
    }

    /** The ZE pairing's code check and the car's status once paired. */
    @Provides
    @IntoMap
    @ViewModelKey(PairingViewModel.class)
    static ViewModel providePairingViewModel(CarRepository carRepository, RemoteServiceRepository repository) {
        // This is the only binding of PairingViewModel, and it goes into the map, so the type is
        // reached through the view model factory rather than injected directly.
        PairingViewModel viewModel = new PairingViewModel();
        viewModel.carRepository = carRepository;
        viewModel.kamereonRepository = repository;
        return viewModel;
    }
}
