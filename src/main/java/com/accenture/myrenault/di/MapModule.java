/*
 * Binds the map, search, dealer, fuel, charging-spot and route-planning screens into Dagger. Each
 * @ContributesAndroidInjector method lets Dagger generate an injector for one activity or
 * fragment, and each @IntoMap provider adds a view model to a map keyed by the class named in its
 * @ViewModelKey. Web services are built by WebServiceFactory from the shared context, network
 * checker, JWT service and wired connection. They are wrapped into repositories, and the
 * repositories are passed on to the view models. No provider here carries a scope, so every
 * injection builds fresh objects, and the language and country are read through one static
 * ProvidersModule at that moment.
 */
package com.accenture.myrenault.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.accenture.myrenault.features.navigation.charginspot.ChargingSpotActivity;
import com.accenture.myrenault.features.navigation.charginspot.ChargingSpotFilterActivity;
import com.accenture.myrenault.features.navigation.dealers.DealersActivity;
import com.accenture.myrenault.features.navigation.gas.GasActivity;
import com.accenture.myrenault.features.navigation.search.SearchActivity;
import com.accenture.myrenault.features.navigation.tripInformation.DetailedInformationActivity;
import com.accenture.myrenault.features.navigation.tripdetails.TripDetailsActivity;
import com.accenture.myrenault.features.parkingnote.ParkingNoteFragment;
import com.accenture.myrenault.features.smartrouteplanner.itinerary.ItineraryActivity;
import com.accenture.myrenault.features.smartrouteplanner.loadingscreen.SrpLoadingActivity;
import com.accenture.myrenault.features.smartrouteplanner.onboarding.OnBoardingActivity;
import com.accenture.myrenault.features.smartrouteplanner.onboarding.plug_selection.PlugSelectionActivity;
import com.bradeza.configurator.central.model.configuration.TargetApi;
import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import com.bradeza.googleservices.network.MapEndpointInterface;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.pelderio.carrepo.network.dealers.favorites.FavoriteDealersEndpointInterface;
import com.pelderio.carrepo.network.openweathermap.OpenWeatherMapEndpointInterface;
import com.pelderio.carrepo.network.smartrouteplanner.BenomadEndPointInterface;
import com.pelderio.personrepo.PersonsDatabase;

import java.util.Map;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;
import unnamed.AddressCardFragment;
import unnamed.BatteryDialogFragment;
import unnamed.BenomadConfigFactory;
import unnamed.BenomadRepository;
import unnamed.BenomadService;
import unnamed.BuildVariantUtils;
import unnamed.CarLocationFragment;
import unnamed.CarLocationViewModel;
import unnamed.CarRepository;
import unnamed.CarViewModel2;
import unnamed.CarViewModel3;
import unnamed.ChargingSpotDetailsFragment;
import unnamed.ChargingSpotFilterViewModel;
import unnamed.ChargingSpotSearchViewModel;
import unnamed.DealersRepository;
import unnamed.DealerDetailsFragment;
import unnamed.DealersViewModel;
import unnamed.DistanceFormatter;
import unnamed.ErrorHandlerModule;
import unnamed.FavoriteDealersRepository;
import unnamed.FavoriteDealersRepository2;
import unnamed.GarageFactory;
import unnamed.GasStationDetailsFragment;
import unnamed.GigyaJwtService;
import unnamed.ItineraryDialogFragment;
import unnamed.JourneyFormatter;
import unnamed.Kamereon2Api;
import unnamed.LuggageDialogFragment;
import unnamed.MapFragment;
import unnamed.MapRepository;
import unnamed.MapsRepository;
import unnamed.NearbyGasStationsLoader;
import unnamed.NetworkChecker;
import unnamed.OnboardingViewModel;
import unnamed.OpenWeatherMapConfigFactory;
import unnamed.OpeningRuleFormatter;
import unnamed.PassengerDialogFragment;
import unnamed.PlugListViewModel;
import unnamed.PolylineResponseParser;
import unnamed.PreferencesManager;
import unnamed.ProvidersModule;
import unnamed.ReachableAreaNoReferenceDialog;
import unnamed.ReachableAreaViewModel;
import unnamed.RemoteServiceRepository;
import unnamed.ResourceErrorConverter;
import unnamed.ResourceErrorConverter2;
import unnamed.RetrofitHelper;
import unnamed.RouteStoreFactory;
import unnamed.RoutePlannerViewModel;
import unnamed.RouteViewModel;
import unnamed.SearchPresenterFactory;
import unnamed.SendDestinationViewModel;
import unnamed.SessionStateFactory;
import unnamed.StepPointParser;
import unnamed.SummaryFactory;
import unnamed.UnitSystem;
import unnamed.WeatherApiClient;
import unnamed.WeatherRepository;
import unnamed.WebServiceFactory;

/**
 * The map screens' bindings: the maps web services (reached through the wired back end, as
 * MapsEndpointModule builds them), the maps repository, the map screens' view models and the
 * injectors of the map screens.
 */
@Module
public abstract class MapModule {

    /**
     * Each abstract method below makes Dagger generate a subcomponent whose only job is to inject
     * the returned screen type, using the bindings of the component that includes this module. A
     * screen left off this list gets no injector, and its call to the Android injector fails at
     * run time instead of at compile time.
     */
    @ContributesAndroidInjector
    abstract TripDetailsActivity tripDetailsActivity();

    @ContributesAndroidInjector
    abstract CarLocationFragment carLocationFragment();

    @ContributesAndroidInjector
    abstract ParkingNoteFragment parkingNoteFragment();

    @ContributesAndroidInjector
    abstract SearchActivity searchActivity();

    @ContributesAndroidInjector
    abstract OnBoardingActivity onBoardingActivity();

    @ContributesAndroidInjector
    abstract PlugSelectionActivity plugSelectionActivity();

    @ContributesAndroidInjector
    abstract SrpLoadingActivity srpLoadingActivity();

    @ContributesAndroidInjector
    abstract ItineraryActivity itineraryActivity();

    @ContributesAndroidInjector
    abstract DetailedInformationActivity detailedInformationActivity();

    @ContributesAndroidInjector
    abstract ChargingSpotFilterActivity chargingSpotFilterActivity();

    @ContributesAndroidInjector
    abstract ChargingSpotDetailsFragment chargingSpotDetailsFragment();

    @ContributesAndroidInjector
    abstract GasStationDetailsFragment gasStationDetailsFragment();

    @ContributesAndroidInjector
    abstract ReachableAreaNoReferenceDialog reachableAreaNoReferenceDialog();

    @ContributesAndroidInjector
    abstract BatteryDialogFragment batteryDialogFragment();

    @ContributesAndroidInjector
    abstract PassengerDialogFragment passengerDialogFragment();

    @ContributesAndroidInjector
    abstract LuggageDialogFragment luggageDialogFragment();

    @ContributesAndroidInjector
    abstract ItineraryDialogFragment itineraryDialogFragment();

    @ContributesAndroidInjector
    abstract ChargingSpotActivity chargingSpotActivity();

    @ContributesAndroidInjector
    abstract GasActivity gasActivity();

    @ContributesAndroidInjector
    abstract DealersActivity dealersActivity();

    @ContributesAndroidInjector
    abstract DealerDetailsFragment dealerDetailsFragment();

    @ContributesAndroidInjector
    abstract AddressCardFragment addressCardFragment();

    @ContributesAndroidInjector
    abstract MapFragment mapFragment();

    /**
     * A plain instance used only to call provideLanguage and provideCountry directly. Its methods
     * are not part of the graph here, and the static field is built once when the class loads.
     */
    private static final ProvidersModule PROVIDERS = new ProvidersModule();

    /** MapsEndpointModule.provideMapsEndpointInterface, without a response cache. */
    @Provides
    static MapEndpointInterface provideMapsEndpointInterface(Context context, NetworkChecker networkChecker,
                                                             GigyaJwtService gigya, WiredApiConnect wiredApi) {
        // The fifth argument is null in every WebServiceFactory call in this module. Because the
        // provider is unscoped, each consumer that asks for the endpoint gets its own newly built
        // service object.
        return WebServiceFactory.makeMoshiWebService(context, networkChecker, MapEndpointInterface.class, gigya, null, wiredApi);
    }

    /** The repository's injected fields: the endpoint, the preferences, the language and the wired key. */
    @Provides
    static MapsRepository provideMapsRepository(MapEndpointInterface endpoint, PreferencesManager prefs,
                                                BuildVariantUtils buildUtils, TargetApi wiredApi) {
        // The repository is filled through fields after construction, so its constructor cannot
        // rely on any of them being set yet.
        MapsRepository repository = new MapsRepository();
        repository.mapsEndpointInterface = endpoint;
        repository.preferencesManager = prefs;
        // The language string is read once, when the repository is provided, so this instance
        // keeps that value for as long as it lives.
        repository.language = PROVIDERS.provideLanguage(buildUtils);
        repository.wiredApi = wiredApi;
        return repository;
    }

    @Provides
    static FusedLocationProviderClient provideFusedLocationProviderClient(Context context) {
        // Returns a new fused-location client, bound to whichever Context the graph supplies, on
        // every injection.
        return LocationServices.getFusedLocationProviderClient(context);
    }

    @Provides
    static DistanceFormatter provideDistanceFormatter() {
        // JourneyFormatter receives its DistanceFormatter from here, so a change to this unit
        // system carries into the itinerary texts.
        return new DistanceFormatter(new UnitSystem());
    }

    /** The trip details' route (TripDetailsActivity). */
    @Provides
    @IntoMap
    @ViewModelKey(RouteViewModel.class)
    static ViewModel provideRouteViewModel(MapsRepository repository) {
        // The object's class must match the @ViewModelKey class, or a lookup by class hands back a
        // view model of a different type than the one asked for.
        RouteViewModel viewModel = new RouteViewModel();
        viewModel.setMapsApiService(repository);
        return viewModel;
    }

    /** The map screens' texts under the name the address card asks for. */
    @Provides
    @Named("labels")
    static Map<String, String> provideLabels(Map<String, String> wording) {
        // Returns the same map it is given and only adds the qualifier. This needs an unqualified
        // Map<String, String> binding somewhere in the graph, or Dagger fails at compile time.
        return wording;
    }

    /** The itinerary's journey texts (durations, distances, charge levels). */
    @Provides
    static JourneyFormatter provideJourneyFormatter(DistanceFormatter mileageFormatter) {
        // The formatter only wraps the distance formatter it is given; it has no other dependency.
        return new JourneyFormatter(mileageFormatter);
    }

    /** Distances and charging spots: the maps web services and the Kamereon BFF's poi search. */
    @Provides
    static MapRepository provideMapRepository(Kamereon2Api kamereonService, MapsRepository mapsRepository,
                                              PreferencesManager prefs, TargetApi wiredApi, BuildVariantUtils buildUtils) {
        // The two services go in through the constructor, and the preferences, wired target and
        // language are set as fields afterwards. The language is captured at provide time, as it
        // is for MapsRepository.
        MapRepository repository = new MapRepository(kamereonService, mapsRepository);
        repository.prefs = prefs;
        repository.wiredApi = wiredApi;
        repository.language = PROVIDERS.provideLanguage(buildUtils);
        return repository;
    }

    /** The journey and reachable-area service (path /myrenaultservices/journey) of the wired back end. */
    @Provides
    static BenomadRepository provideBenomadRepository(Context context, NetworkChecker networkChecker, GigyaJwtService gigya,
                                                      WiredApiConnect wiredApi) {
        // The steps run in a fixed order: endpoint, then service, then repository. Each factory
        // receives a supplier of the object built one step earlier, and those lambdas return the
        // same captured instance on every call.
        BenomadEndPointInterface endpoint = WebServiceFactory.makeMoshiWebService(context, networkChecker,
                BenomadEndPointInterface.class, gigya, null, wiredApi);
        // The casts assume each factory's get() returns that exact type; any other result throws
        // ClassCastException while the graph builds the repository.
        BenomadService service = (BenomadService) new BenomadConfigFactory(() -> endpoint).get();
        return (BenomadRepository) new RouteStoreFactory(() -> service).get();
    }

    /**
     * OpenWeatherMap's current weather, in the app's language. Its host is the back-end stand-in's
     * when the remote.config.url setting names one, as for the configuration service. The tree
     * holds no key for it (OpenWeatherMapModule is missing) and the configuration has none, so
     * the key is the one the weather.api.key setting gives, empty by default.
     */
    @Provides
    static WeatherRepository provideWeatherRepository(NetworkChecker networkChecker, BuildVariantUtils buildUtils) {
        // This endpoint goes through RetrofitHelper rather than WebServiceFactory and is given
        // neither the JWT service nor the wired connection. The base URL comes from a JVM system
        // property with a fixed fallback.
        OpenWeatherMapEndpointInterface endpoint = RetrofitHelper.createService(networkChecker,
                OpenWeatherMapEndpointInterface.class, System.getProperty("remote.config.url", "https://api.openweathermap.org/"), null);
        String lang = PROVIDERS.provideLanguage(buildUtils);
        // The key is read once per provide. The supplier below captures this local, so a later
        // change to the property does not reach this client.
        String apiKey = System.getProperty("weather.api.key", "");
        // lang and apiKey are effectively final locals, so their suppliers always return the
        // values read above.
        WeatherApiClient client = (WeatherApiClient) new OpenWeatherMapConfigFactory(() -> endpoint, () -> lang, () -> apiKey).get();
        return (WeatherRepository) new SummaryFactory(() -> client).get();
    }

    /** The favourite dealer of a car, on the wired back end. */
    @Provides
    static FavoriteDealersRepository2 provideFavoriteDealersRepository(Context context, NetworkChecker networkChecker,
                                                                       GigyaJwtService gigya, WiredApiConnect wiredApi,
                                                                       TargetApi targetApi, BuildVariantUtils buildUtils,
                                                                       PreferencesManager prefs) {
        // The repository is fully filled, including the endpoint, wired target, country and
        // preferences, before GarageFactory wraps it. The wrapped object is then cast to the
        // interface that callers inject.
        FavoriteDealersRepository repository = new FavoriteDealersRepository();
        repository.favoriteDealers = WebServiceFactory.makeMoshiWebService(context, networkChecker,
                FavoriteDealersEndpointInterface.class, gigya, null, wiredApi);
        repository.wiredApi = targetApi;
        repository.country = PROVIDERS.provideCountry(buildUtils);
        repository.prefs = prefs;
        // The supplier returns this one repository, and the result is cast to
        // FavoriteDealersRepository2.
        return (FavoriteDealersRepository2) new GarageFactory(() -> repository).get();
    }

    /** Find my car (CarLocationFragment): the car's position, its address and distance. */
    @Provides
    @IntoMap
    @ViewModelKey(CarLocationViewModel.class)
    static ViewModel provideCarLocationViewModel(MapRepository mapRepository, RemoteServiceRepository kamereonRepository) {
        // ResourceErrorConverter::new is a supplier that builds a new converter each time the
        // factory calls it. The two repository lambdas instead return the injected instances every
        // time.
        return (ViewModel) new SessionStateFactory(() -> mapRepository, () -> kamereonRepository,
                ResourceErrorConverter::new).get();
    }

    /** The parking note (ParkingNoteFragment) reads and saves the car. */
    @Provides
    @IntoMap
    @ViewModelKey(CarViewModel2.class)
    static ViewModel provideCarViewModel2(CarRepository carRepository) {
        // The car repository is set after construction, so the view model must not touch it in its
        // constructor.
        CarViewModel2 viewModel = new CarViewModel2();
        viewModel.carRepository = carRepository;
        return viewModel;
    }

    /** The place search (SearchActivity): recent searches of the account and the maps services. */
    @Provides
    @IntoMap
    @ViewModelKey(unnamed.SearchViewModel.class)
    static ViewModel provideSearchViewModel(PersonsDatabase database, PreferencesManager prefs, MapsRepository mapsRepository) {
        // database::searchDao evaluates database at once, so a null database throws here.
        // searchDao itself runs only when the factory calls the supplier.
        return (ViewModel) new SearchPresenterFactory(database::searchDao, () -> prefs, () -> mapsRepository).get();
    }

    /** Sending a place to the car. */
    @Provides
    @IntoMap
    @ViewModelKey(SendDestinationViewModel.class)
    static ViewModel provideSendDestinationViewModel(RemoteServiceRepository repository) {
        // This one uses ResourceErrorConverter2, while the other view models here use
        // ResourceErrorConverter.
        SendDestinationViewModel viewModel = new SendDestinationViewModel();
        viewModel.repository = repository;
        viewModel.genericErrorConverter = new ResourceErrorConverter2<>();
        return viewModel;
    }

    /** The reachable area: the battery level, the temperature and the journey service. */
    @Provides
    @IntoMap
    @ViewModelKey(ReachableAreaViewModel.class)
    static ViewModel provideReachableAreaViewModel(BenomadRepository benomadRepository, WeatherRepository weatherRepository,
                                                   RemoteServiceRepository kamereonRepository) {
        // The reachable area draws on three sources, the journey service, the weather and the
        // car's remote data, each set as a field before the view model is handed to the map.
        ReachableAreaViewModel viewModel = new ReachableAreaViewModel();
        viewModel.benomadRepository = benomadRepository;
        viewModel.openWeatherMapRepository = weatherRepository;
        viewModel.kamereonRepository = kamereonRepository;
        viewModel.genericErrorConverter = new ResourceErrorConverter<>();
        return viewModel;
    }

    /** The route planner's parameters and the car's battery level (OnBoardingActivity). */
    @Provides
    @IntoMap
    @ViewModelKey(OnboardingViewModel.class)
    static ViewModel provideOnboardingViewModel(Application application, CarViewModel3 carListCache, PreferencesManager prefs,
                                                RemoteServiceRepository kamereonRepository) {
        // The car list cache is injected as an ordinary dependency, not looked up through the
        // view-model map. The view model also needs the Application.
        OnboardingViewModel viewModel = new OnboardingViewModel(application);
        viewModel.carListCache = carListCache;
        viewModel.prefs = prefs;
        viewModel.kamereonRepository = kamereonRepository;
        viewModel.kamereonErrorConverter = new ResourceErrorConverter<>();
        return viewModel;
    }

    @Provides
    @IntoMap
    @ViewModelKey(PlugListViewModel.class)
    static ViewModel providePlugListViewModel(Application application) {
        // Only the Application is needed; there are no repositories.
        return new PlugListViewModel(application);
    }

    /** The planned journey (SrpLoadingActivity): weather at both ends, then the journey service. */
    @Provides
    @IntoMap
    @ViewModelKey(RoutePlannerViewModel.class)
    static ViewModel provideRoutePlannerViewModel(BenomadRepository benomadRepository, WeatherRepository weatherRepository) {
        // The error adapter comes from a new ErrorHandlerModule whose method is called directly,
        // outside the graph, so each view model gets its own adapter.
        RoutePlannerViewModel viewModel = new RoutePlannerViewModel();
        viewModel.benomadRepository = benomadRepository;
        viewModel.openWeatherMapRepository = weatherRepository;
        viewModel.errorAdapter = new ErrorHandlerModule().provideBenomadErrorHandlerAdapter();
        return viewModel;
    }

    /** The itinerary's stops and path (ItineraryActivity). */
    @Provides
    @IntoMap
    @ViewModelKey(StepPointParser.class)
    static ViewModel provideStepPointParser(Application application) {
        // The step parser is keyed by its own class and built from the Application alone.
        return new StepPointParser(application);
    }

    @Provides
    @IntoMap
    @ViewModelKey(PolylineResponseParser.class)
    static ViewModel providePolylineResponseParser(Application application) {
        // Like the step parser, this one is keyed by its own class and needs only the Application.
        return new PolylineResponseParser(application);
    }

    /** A charging stop's opening hours (DetailedInformationActivity). */
    @Provides
    @IntoMap
    @ViewModelKey(OpeningRuleFormatter.class)
    static ViewModel provideOpeningRuleFormatter() {
        // Takes no dependencies, so every request gets a new formatter.
        return new OpeningRuleFormatter();
    }

    /** The charging spots' filter, kept in the preferences (ChargingSpotFilterActivity). */
    @Provides
    @IntoMap
    @ViewModelKey(ChargingSpotFilterViewModel.class)
    static ViewModel provideChargingSpotFilterViewModel(Application application, PreferencesManager prefs) {
        // The filter reads and writes through the injected preferences, and that is its only
        // dependency besides the Application.
        ChargingSpotFilterViewModel viewModel = new ChargingSpotFilterViewModel(application);
        viewModel.prefs = prefs;
        return viewModel;
    }

    /** The charging spots around the map (ChargingSpotActivity). */
    @Provides
    @IntoMap
    @ViewModelKey(ChargingSpotSearchViewModel.class)
    static ViewModel provideChargingSpotSearchViewModel(Application application, MapRepository mapRepository,
                                                        PreferencesManager prefs) {
        // Shares the MapRepository binding with the fuel, dealer and car-location view models.
        // Since the binding is unscoped, each of them gets its own instance.
        ChargingSpotSearchViewModel viewModel = new ChargingSpotSearchViewModel(application);
        viewModel.mapRepository = mapRepository;
        viewModel.prefs = prefs;
        return viewModel;
    }

    /** The fuel stations around the map (GasActivity). */
    @Provides
    @IntoMap
    @ViewModelKey(NearbyGasStationsLoader.class)
    static ViewModel provideNearbyGasStationsLoader(Application application, MapRepository mapRepository) {
        // The map repository is set as a field after construction.
        NearbyGasStationsLoader viewModel = new NearbyGasStationsLoader(application);
        viewModel.mapRepository = mapRepository;
        return viewModel;
    }

    /** The dealers around the map and the favourite dealer of the current car (DealersActivity). */
    @Provides
    @IntoMap
    @ViewModelKey(DealersViewModel.class)
    static ViewModel provideDealersViewModel(Application application, MapRepository mapRepository, Context context,
                                             NetworkChecker networkChecker, GigyaJwtService gigya, WiredApiConnect wiredApi,
                                             TargetApi targetApi, BuildVariantUtils buildUtils, PreferencesManager prefs,
                                             CarRepository carRepository, FavoriteDealersRepository2 favoritesRepository) {
        // Most parameters serve only the direct call to HelpPaymentModule.dealersRepository, which
        // builds a separate dealers repository for each view model outside the graph. The
        // favourites repository, by contrast, comes through the graph from
        // provideFavoriteDealersRepository.
        DealersViewModel viewModel = new DealersViewModel(application);
        viewModel.mapRepository = mapRepository;
        viewModel.dealersRepository = HelpPaymentModule.dealersRepository(context, networkChecker, gigya, wiredApi, targetApi,
                buildUtils, prefs);
        viewModel.carRepository = carRepository;
        viewModel.favoritesRepository = favoritesRepository;
        viewModel.prefs = prefs;
        viewModel.genericErrorConverter = new ResourceErrorConverter<>();
        return viewModel;
    }
}
