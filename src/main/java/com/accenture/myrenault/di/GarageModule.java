/*
 * Registers the garage screens for Dagger Android injection and supplies what they need: a
 * cancellation-reasons repository over its own web endpoint, one shared refresh manager, and view
 * models added to the map keyed by view model class. The endpoint and repositories feed the view
 * model methods, which Dagger calls through the map's providers whenever a view model is
 * requested. Everything except the refresh manager is unscoped, so each request builds fresh
 * instances and reads the build country anew. View models take their collaborators through setters
 * or constructors, and each one gets its own converters and handlers.
 */
package com.accenture.myrenault.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.accenture.bradeza.ui.refresh.RefreshManager;
import com.accenture.myrenault.activities.EcoAdvicesActivity;
import com.accenture.myrenault.features.characteristics.CharacteristicsActivity;
import com.bradeza.configurator.central.model.configuration.TargetApi;
import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import com.pelderio.carrepo.CarsDatabase;
import com.pelderio.carrepo.network.CancellationRefEndpointInterface;
import com.pelderio.carrepo.network.MileageEndPointInterface;

import java.util.Map;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;
import unnamed.AnalyticsTracker;
import unnamed.BatteryInhibitorRepository;
import unnamed.BatteryInhibitorStatusHandler;
import unnamed.BatteryInhibitorViewModel;
import unnamed.BuildVariantUtils;
import unnamed.CancellationReasonsRepository;
import unnamed.CarCharacteristicsRepository;
import unnamed.CarDao;
import unnamed.CarRepository;
import unnamed.CarStatusViewModel;
import unnamed.CarViewModel;
import unnamed.CarViewModel3;
import unnamed.CarsRepository;
import unnamed.ChargeDataRepository;
import unnamed.CharacteristicsViewModel;
import unnamed.FindVinGuideFragment;
import unnamed.GigyaJwtService;
import unnamed.MileageEditDialogFragment;
import unnamed.MileageRepository;
import unnamed.MileageRepository2;
import unnamed.NetworkChecker;
import unnamed.PatchMileageViewModel;
import unnamed.PaymentCardRepository;
import unnamed.PreferencesManager;
import unnamed.RemoteConfig;
import unnamed.ResourceErrorConverter;
import unnamed.ResourceErrorConverter2;
import unnamed.UpdatePaymentCardsUseCase;
import unnamed.VinScanFragment;
import unnamed.NotConnectableCarFragment;
import unnamed.ImporterCountryDialogFragment;
import unnamed.WebServiceFactory;
import unnamed.WiredTokenProvider;
import unnamed.LockUnlockViewModel;
import unnamed.DynamicMileageViewModel;
import unnamed.DynamicMileageRepository;
import unnamed.Kamereon2Api;
import unnamed.Kamereon2ErrorHandler;
import unnamed.RemoteServiceRepository;

import javax.inject.Singleton;

/**
 * The garage's bindings (the car page and the cars: add, mileage, characteristics, eco advice,
 * removal): the injectors of its screens, its view models and the mileage and cancellation
 * reference back ends they call.
 */
@Module
public abstract class GarageModule {

    /**
     * Each injector method makes Dagger generate a subcomponent for that screen. The screen is
     * injected only when it calls the Dagger Android inject hook, and that call fails at run time
     * for a screen without an entry here.
     */
    @ContributesAndroidInjector
    abstract CharacteristicsActivity characteristicsActivity();

    @ContributesAndroidInjector
    abstract EcoAdvicesActivity ecoAdvicesActivity();

    @ContributesAndroidInjector
    abstract FindVinGuideFragment findVinGuideFragment();

    @ContributesAndroidInjector
    abstract VinScanFragment vinScanFragment();

    @ContributesAndroidInjector
    abstract MileageEditDialogFragment mileageEditDialogFragment();

    @ContributesAndroidInjector
    abstract NotConnectableCarFragment notConnectableCarFragment();

    @ContributesAndroidInjector
    abstract ImporterCountryDialogFragment importerCountryDialogFragment();

    @Provides
    static CancellationRefEndpointInterface provideCancellationRefEndpoint(Context context, NetworkChecker networkChecker,
                                                                           GigyaJwtService jwtService, WiredApiConnect wiredApi) {
        // The binding is unscoped, so every CancellationReasonsRepository built gets a new
        // endpoint from the shared factory, set up with the same network checker, token service
        // and wired connection.
        return WebServiceFactory.makeWebService(context, networkChecker, CancellationRefEndpointInterface.class, jwtService, wiredApi);
    }

    /** The reasons offered when a car is removed, in the build's country. */
    @Provides
    static CancellationReasonsRepository provideCancellationReasonsRepository(CancellationRefEndpointInterface endpoint,
                                                                              TargetApi wiredApi, PreferencesManager prefs,
                                                                              BuildVariantUtils buildUtils) {
        // The setters all run before the repository is returned. The country is read from the
        // build at this moment, so a repository keeps the country it was made with.
        CancellationReasonsRepository repository = new CancellationReasonsRepository();
        repository.setEndpoint(endpoint);
        repository.setWiredApi(wiredApi);
        repository.setBuildUtils(buildUtils);
        repository.setCountry(buildUtils.getBuildCountry());
        repository.setPrefs(prefs);
        return repository;
    }

    /** The car page's pull-to-refresh, which renews the token before its tasks run: one for the page and its sections. */
    @Provides
    @Singleton
    static RefreshManager provideRefreshManager(WiredTokenProvider tokenProvider) {
        // The token provider is attached before the instance leaves this method, so no refresh can
        // run without it.
        RefreshManager refreshManager = new RefreshManager();
        refreshManager.setGigyaRepository(tokenProvider);
        return refreshManager;
    }

    @Provides
    static BatteryInhibitorStatusHandler provideBatteryInhibitorStatusHandler() {
        // Unscoped, so each injection point gets a new handler.
        return new BatteryInhibitorStatusHandler();
    }

    @Provides
    @IntoMap
    @ViewModelKey(CharacteristicsViewModel.class)
    static ViewModel provideCharacteristicsViewModel(CarsRepository carsRepository, CarDao carDao, CarsDatabase database,
                                                     RemoteConfig remoteConfig, Map<String, String> wording) {
        // A new CarCharacteristicsRepository is made for each view model, joining the cars
        // repository with the car DAO and the characteristics DAO taken from the injected
        // database.
        return new CharacteristicsViewModel(new CarCharacteristicsRepository(carsRepository, carDao, database.charDao()),
                remoteConfig, wording);
    }

    @Provides
    @IntoMap
    @ViewModelKey(CarViewModel.class)
    static ViewModel provideCarViewModel(CarRepository carRepository, CancellationReasonsRepository cancellationReasons) {
        // The cancellation repository passed here is a fresh one from
        // provideCancellationReasonsRepository, carrying the build country read at this call.
        CarViewModel viewModel = new CarViewModel();
        viewModel.setCarRepository(carRepository);
        viewModel.setCancelApiService(cancellationReasons);
        return viewModel;
    }

    @Provides
    @IntoMap
    @ViewModelKey(BatteryInhibitorViewModel.class)
    static ViewModel provideBatteryInhibitorViewModel(ChargeDataRepository chargeRepository, CarViewModel3 carListCache) {
        BatteryInhibitorViewModel viewModel = new BatteryInhibitorViewModel();
        // The charge repository is wrapped in a new BatteryInhibitorRepository, which is handed
        // over as the status use case. The error converter is also new for each view model.
        viewModel.setGetBatteryInhibitorStatusUseCase(new BatteryInhibitorRepository(chargeRepository));
        viewModel.setBatteryStatusErrorConverter(new ResourceErrorConverter<>());
        viewModel.setCarListCache(carListCache);
        return viewModel;
    }

    @Provides
    @IntoMap
    @ViewModelKey(CarStatusViewModel.class)
    static ViewModel provideCarStatusViewModel(CarRepository carRepository, PaymentCardRepository paymentCards,
                                               BuildVariantUtils buildUtils, PreferencesManager prefs,
                                               Map<String, String> wording) {
        // A payment-cards use case is built around the injected PaymentCardRepository, and a new
        // AnalyticsTracker is passed as the wired error handler. The rest come from the graph.
        CarStatusViewModel viewModel = new CarStatusViewModel();
        viewModel.setCarRepository(carRepository);
        viewModel.setUpdateAllPaymentCardsUseCase(new UpdatePaymentCardsUseCase(paymentCards));
        viewModel.setWiredErrorHandler(new AnalyticsTracker());
        viewModel.setBuildUtils(buildUtils);
        viewModel.setPrefs(prefs);
        viewModel.setWording(wording);
        return viewModel;
    }

    /** The car page's lock card. */
    @Provides
    @IntoMap
    @ViewModelKey(LockUnlockViewModel.class)
    static ViewModel provideLockUnlockViewModel(RemoteServiceRepository repository) {
        // Each lock view model gets its own error converter, while the remote service repository
        // comes from the graph.
        LockUnlockViewModel viewModel = new LockUnlockViewModel();
        viewModel.setKamereonRepository(repository);
        viewModel.setKamereonErrorConverter(new ResourceErrorConverter<>());
        return viewModel;
    }

    /** The car page's mileage, asked of the car through Kamereon. */
    @Provides
    @IntoMap
    @ViewModelKey(DynamicMileageViewModel.class)
    static ViewModel provideDynamicMileageViewModel(Kamereon2Api api, CarsDatabase database) {
        // The repository takes both the mileage DAO and the database itself from the same
        // CarsDatabase, together with the Kamereon2 API. A new error handler is made for each view
        // model.
        return new DynamicMileageViewModel(new DynamicMileageRepository(api, database.dynamicMileageDao(), database),
                new Kamereon2ErrorHandler());
    }
}
