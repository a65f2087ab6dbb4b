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
import unnamed.BuildVariantUtils;
import unnamed.ChargeDataRepository;
import unnamed.ChargeDataRepositoryFactory;
import unnamed.ChargeHistoryHelper;
import unnamed.ChargeService;
import unnamed.ChargeServiceFactory;
import unnamed.ChargeViewModel3;
import unnamed.GigyaJwtService;
import unnamed.NetworkChecker;
import unnamed.PreferencesManager;
import unnamed.ResourceErrorConverter;
import unnamed.SrpService;
import unnamed.TimePickerDialogFragment;
import unnamed.WebServiceFactory;

/**
 * Charging (J17-J23): the charge and SRP back ends, the charge repository over the vehicle
 * database, the charge view models and the screens' injectors.
 */
@Module
public abstract class EvChargeModule {

    @ContributesAndroidInjector
    abstract ChargeHistoryActivity chargeHistoryActivity();

    @ContributesAndroidInjector
    abstract HvacInfoActivity hvacInfoActivity();

    @ContributesAndroidInjector
    abstract BatteryInhibitorDialogFragment batteryInhibitorDialogFragment();

    @ContributesAndroidInjector
    abstract TimePickerDialogFragment timePickerDialogFragment();

    /** As ChargeEndpointProvider: the Moshi web service on the wired back end. */
    @Provides
    static ChargeEndpoint provideChargeEndpoint(Context context, NetworkChecker networkChecker, GigyaJwtService gigya,
                                                WiredApiConnect wiredApi) {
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
        return (ChargeService) new ChargeServiceFactory(endpoint, prefs, targetApi, buildUtils).get();
    }

    /** ChargeDataRepositoryFactory, over the vehicle database's charge tables. */
    @Provides
    static ChargeDataRepository provideChargeDataRepository(Provider<ChargeService> chargeService, Provider<SrpService> srpService,
                                                            KamareonDatabase db, Provider<PreferencesManager> prefs) {
        return (ChargeDataRepository) new ChargeDataRepositoryFactory(chargeService, srpService, db::chargeDayDao,
                db::chargeModeDao, db::chargeSummaryDao, db::chargeDao, db::batteryInhibitorDao, db::chargeScheduleDao,
                prefs).get();
    }

    @Provides
    static ChargeHistoryHelper provideChargeHistoryHelper(PreferencesManager prefs) {
        return new ChargeHistoryHelper(prefs);
    }

    /** The charge history's view model (the missing ChargeHistoryViewModel's calls are ChargeViewModel3's). */
    @Provides
    @IntoMap
    @ViewModelKey(ChargeViewModel3.class)
    static ViewModel provideChargeViewModel3(ChargeDataRepository repository, Map<String, String> wording, PreferencesManager prefs) {
        ChargeViewModel3 viewModel = new ChargeViewModel3();
        viewModel.chargeRepository = repository;
        viewModel.chargeSummaryErrorConverter = new ResourceErrorConverter<>();
        viewModel.chargeDetailErrorConverter = new ResourceErrorConverter<>();
        viewModel.wording = wording;
        viewModel.prefs = prefs;
        return viewModel;
    }
}
