package com.accenture.myrenault.di;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.Moshi;
import com.bradeza.configurator.central.model.configuration.Konfig;
import com.bradeza.configurator.central.model.configuration.TargetApi;
import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import com.pelderio.carrepo.CarsDatabase;
import com.pelderio.carrepo.network.CarsEndpointInterface;
import com.pelderio.personrepo.models.GPerson;
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect;
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApi_Factory;
import com.bradeza.configurator.central.network.RxConfigurationEndpointInterface;
import com.pelderio.authentication.gigya.RxGigyaEndpointInterface;


import java.util.Map;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import kotlin.Unit;
import unnamed.AssetReader;
import unnamed.CarDao;
import unnamed.CarDaoModule;
import unnamed.CarRepository;
import unnamed.CarViewModel3;
import unnamed.CarsEndpointProviderFactory;
import unnamed.CarsRepository;
import unnamed.CarsRepositoryFactory;
import unnamed.BuildVariantUtils;
import unnamed.ConfService;
import unnamed.ConfigRepository;
import unnamed.ConfigurationRepositoryFactory;
import unnamed.CustomGroupConfigSource;
import unnamed.CustomGroupHandler;
import unnamed.FirebaseConfigSource;
import unnamed.GigyaJwtService;
import unnamed.JsonMapper2;
import unnamed.KonfigRepository;
import unnamed.MoshiProvider2;
import unnamed.NetworkChecker;
import unnamed.NetworkMonitorFactory;
import unnamed.PersonRepository;
import unnamed.PhoneVerificationManager;
import unnamed.PreferencesManager;
import unnamed.RemoteConfig;
import unnamed.ResourceErrorConverter2;
import unnamed.RetrofitHelper;
import unnamed.SafetyNetChecker;
import unnamed.SecurityInfoRepository;
import unnamed.SecurityInfoStore;
import unnamed.WordingAssetSource;
import unnamed.WordingRepository;
import unnamed.AppDatabases;

/**
 * The start-up's bindings: preferences, build variant, the configuration and wording (back end,
 * cache, shipped assets), the remote flags and the device security check. Each follows the tree's
 * generated factory of the same binding.
 */
@Module
public class StartModule {

    @Provides
    @Singleton
    static PreferencesManager providePreferencesManager(Context context) {
        return PreferencesManager.initAndGetInstance(context);
    }


    @Provides
    static Moshi provideMoshi() {
        return MoshiProvider2.getMoshi();
    }





    /** SessionManagerFactory. */
    @Provides
    static JsonMapper2 provideJsonMapper(Moshi moshi) {
        return new JsonMapper2(moshi);
    }

    @Provides
    @Singleton
    static FirebaseConfigSource provideFirebaseConfigSource(JsonMapper2 jsonMapper) {
        return new FirebaseConfigSource.FirebaseConfigSourceImpl(FirebaseRemoteConfig.getInstance(), jsonMapper);
    }

    /** ConfigurationLoaderFactory, with the user's e-mail as ProvidersModule.provideUserEmail reads it. */
    @Provides
    static CustomGroupHandler provideCustomGroupHandler(FirebaseConfigSource source, PreferencesManager prefs) {
        return new CustomGroupHandler(source, prefs.getLoginId());
    }

    /** ConfigurationManagerFactory. */
    @Provides
    static RemoteConfig provideRemoteConfig(FirebaseConfigSource source, CustomGroupHandler handler) {
        return new CustomGroupConfigSource(source, handler);
    }

    @Provides
    static SecurityInfoRepository provideSecurityInfoRepository(PreferencesManager prefs, Moshi moshi) {
        return new SecurityInfoStore(prefs, moshi);
    }

    /** HelperFactory. */
    @Provides
    static SafetyNetChecker provideSafetyNetChecker(Context context, SecurityInfoRepository store) {
        return new SafetyNetChecker(context, store);
    }

    @Provides
    @Singleton
    static PhoneVerificationManager providePhoneVerificationManager(SafetyNetChecker checker) {
        return new PhoneVerificationManager(checker);
    }

    @Provides
    static BuildVariantUtils provideBuildVariantUtils(PreferencesManager prefs) {
        return new BuildVariantUtils(prefs);
    }

    /** NetworkMonitorFactory. */
    @Provides
    static NetworkChecker provideNetworkChecker(Context context) {
        return NetworkMonitorFactory.provideNetworkMonitor(context);
    }

    /** ConfigurationEndpointFactory, through RetrofitHelper. */
    @Provides
    static RxConfigurationEndpointInterface provideConfigurationEndpoint(NetworkChecker networkChecker) {
        return RetrofitHelper.createService(networkChecker, RxConfigurationEndpointInterface.class,
                System.getProperty("remote.config.url", "https://remote-config.example/"), null);
    }

    /** ConfigurationRepositoryFactory. */
    @Provides
    static ConfService provideConfService(Provider<RxConfigurationEndpointInterface> endpoint, Provider<BuildVariantUtils> buildUtils) {
        return (ConfService) new ConfigurationRepositoryFactory(endpoint, buildUtils).get();
    }

    @Provides
    static ConfigRepository provideConfigRepository(Context context, ConfService confService) {
        return new ConfigRepository(context, confService, new AssetReader(context), new WordingAssetSource(context));
    }

    /** The configuration as last loaded (back end, cache or shipped file). */
    @Provides
    static Konfig provideKonfig(Context context) {
        return KonfigRepository.Companion.getInstance(context).getKonfig();
    }

    /** The wording as last loaded (back end, cache or shipped file): one flat map of texts. */
    @Provides
    static Map<String, String> provideWording(Context context) {
        return WordingRepository.Companion.getInstance(context).getWording();
    }

    @Provides
    @Named("wording")
    static Map<String, String> provideNamedWording(Map<String, String> wording) {
        return wording;
    }

    @Provides
    @Named("update_popin_content")
    static Map<String, String> provideUpdatePopinWording(Map<String, String> wording) {
        return wording;
    }

    /** GigyaApi_Factory, bound to GigyaApiConnect as GigyaApiModule declares. */
    @Provides
    static GigyaApiConnect provideGigyaApi(Konfig konfig, PreferencesManager prefs, BuildVariantUtils buildUtils) {
        return GigyaApi_Factory.newInstance(konfig, prefs, buildUtils);
    }

    @Provides
    static RxGigyaEndpointInterface provideGigyaEndpoint(NetworkChecker networkChecker, GigyaApiConnect gigyaApi) {
        return RetrofitHelper.createService(networkChecker, RxGigyaEndpointInterface.class, gigyaApi.getTarget(), null);
    }

    @Provides
    static GigyaJwtService provideGigyaJwtService(GigyaApiConnect gigyaApi, RxGigyaEndpointInterface endpoint) {
        return new GigyaJwtService(gigyaApi, endpoint);
    }

    /** ProvidersModule.provideApikey. */
    @Provides
    static TargetApi provideTargetApi(WiredApiConnect wiredApi) {
        return new TargetApi(wiredApi.getApiKey(), wiredApi.getTarget());
    }

    @Provides
    static ResourceErrorConverter2<Unit> provideUnitErrorConverter() {
        return new ResourceErrorConverter2<>();
    }

    @Provides
    static ResourceErrorConverter2<GPerson> providePersonErrorConverter() {
        return new ResourceErrorConverter2<>();
    }

    /** CarDaoModule. */
    @Provides
    static CarDao provideCarDao(CarsDatabase database) {
        return CarDaoModule.provideCarDao(database);
    }

    /** CarsEndpointProviderFactory. */
    @Provides
    static CarsEndpointInterface provideCarsEndpoint(Context context, NetworkChecker networkChecker,
                                                     GigyaJwtService jwtService, WiredApiConnect wiredApi) {
        return CarsEndpointProviderFactory.provideCarsEndpoint(context, networkChecker, jwtService, wiredApi);
    }

    /** CarsRepositoryFactory, with the country, locale and language as ProvidersModule gives them. */
    @Provides
    static CarsRepository provideCarsRepository(Provider<CarsEndpointInterface> endpoint, Provider<TargetApi> targetApi,
                                                Provider<PreferencesManager> prefs, Provider<BuildVariantUtils> buildUtils) {
        return (CarsRepository) new CarsRepositoryFactory(endpoint, targetApi,
                () -> buildUtils.get().getBuildCountry(),
                () -> String.format("%s-%s", buildUtils.get().getBuildLanguage(), buildUtils.get().getBuildCountry()),
                () -> buildUtils.get().getBuildLanguage(),
                prefs).get();
    }

    /** The garage the screens share (the car list and the current car). */
    @Provides
    @Singleton
    static CarViewModel3 provideCarViewModel3(PreferencesManager prefs, CarRepository carRepository, RemoteConfig remoteConfig) {
        return new CarViewModel3(prefs, carRepository, remoteConfig);
    }
}
