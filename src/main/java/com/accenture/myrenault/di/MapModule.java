package com.accenture.myrenault.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.accenture.myrenault.features.navigation.tripdetails.TripDetailsActivity;
import com.bradeza.configurator.central.model.configuration.TargetApi;
import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import com.bradeza.googleservices.network.MapEndpointInterface;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;
import unnamed.BuildVariantUtils;
import unnamed.DistanceFormatter;
import unnamed.GigyaJwtService;
import unnamed.MapsRepository;
import unnamed.NetworkChecker;
import unnamed.PreferencesManager;
import unnamed.ProvidersModule;
import unnamed.RouteViewModel;
import unnamed.UnitSystem;
import unnamed.WebServiceFactory;

/**
 * The map part's bindings: the maps web services (reached through the wired back end, as
 * MapsEndpointModule builds them), the maps repository, the map screens' view models and the
 * injectors of the map screens.
 */
@Module
public abstract class MapModule {

    @ContributesAndroidInjector
    abstract TripDetailsActivity tripDetailsActivity();

    private static final ProvidersModule PROVIDERS = new ProvidersModule();

    /** MapsEndpointModule.provideMapsEndpointInterface, without a response cache. */
    @Provides
    static MapEndpointInterface provideMapsEndpointInterface(Context context, NetworkChecker networkChecker,
                                                             GigyaJwtService gigya, WiredApiConnect wiredApi) {
        return WebServiceFactory.makeMoshiWebService(context, networkChecker, MapEndpointInterface.class, gigya, null, wiredApi);
    }

    /** The repository's injected fields: the endpoint, the preferences, the language and the wired key. */
    @Provides
    static MapsRepository provideMapsRepository(MapEndpointInterface endpoint, PreferencesManager prefs,
                                                BuildVariantUtils buildUtils, TargetApi wiredApi) {
        MapsRepository repository = new MapsRepository();
        repository.mapsEndpointInterface = endpoint;
        repository.preferencesManager = prefs;
        repository.language = PROVIDERS.provideLanguage(buildUtils);
        repository.wiredApi = wiredApi;
        return repository;
    }

    @Provides
    static FusedLocationProviderClient provideFusedLocationProviderClient(Context context) {
        return LocationServices.getFusedLocationProviderClient(context);
    }

    @Provides
    static DistanceFormatter provideDistanceFormatter() {
        return new DistanceFormatter(new UnitSystem());
    }

    /** The trip details' route (TripDetailsActivity). */
    @Provides
    @IntoMap
    @ViewModelKey(RouteViewModel.class)
    static ViewModel provideRouteViewModel(MapsRepository repository) {
        RouteViewModel viewModel = new RouteViewModel();
        viewModel.setMapsApiService(repository);
        return viewModel;
    }
}
