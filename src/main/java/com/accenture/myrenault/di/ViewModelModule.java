/*
 * Binds the app's ViewModelProvider.Factory and contributes view models into a map keyed by class.
 * @Multibinds declares the map, so it exists even with no entries. Each @IntoMap provider here and
 * in RemoteServicesModule adds one entry, and a duplicate class key fails at compile time. The
 * providers are unscoped, so each time the map's values are produced, the view models are built
 * new, by constructor plus field or setter assignment.
 */
package com.accenture.myrenault.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import unnamed.AirConditionerStatusMapper;
import unnamed.CountdownTimerController;
import unnamed.EngineStartManager;
import unnamed.EngineStartPreferencesDao;
import unnamed.EngineStartRepository;
import unnamed.EngineStartViewModel;
import unnamed.EngineStatusMapper;
import unnamed.RunningTimeFormatter;
import dagger.multibindings.Multibinds;
import javax.inject.Provider;

import kotlin.Unit;
import unnamed.CarRepository;
import unnamed.CarsViewModel;
import unnamed.ConfigRepository;
import unnamed.GigyaJwtService;
import unnamed.PersonService;
import unnamed.RemoteConfig;
import unnamed.ViewModelFactory;
import unnamed.CguViewModel;
import unnamed.PersonRepository;
import unnamed.PreferencesManager;
import unnamed.ResourceErrorConverter2;
import unnamed.SafetyNetChecker;
import unnamed.SecurityViewModel;
import unnamed.TokenViewModel;
import unnamed.VehicleViewModel;

import com.pelderio.personrepo.models.GPerson;
import unnamed.PaymentCardMapper2;
import unnamed.PaymentCardRepository;
import unnamed.PersonViewModel;
import unnamed.PersonViewModelFactory;
import unnamed.RetrievePaymentCardsUseCase;

/**
 * The view model factory and the map of view models it builds from (one @IntoMap entry per view
 * model, keyed with @ViewModelKey).
 */
@Module
public abstract class ViewModelModule {

    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(AppViewModelFactory factory);

    @Multibinds
    abstract Map<Class<? extends ViewModel>, ViewModel> viewModels();

    /** Remote engine start: the countdown and the flags are kept per car in the preferences. */
    @Provides
    @IntoMap
    @ViewModelKey(EngineStartViewModel.class)
    static ViewModel provideEngineStartViewModel(PreferencesManager prefs, Map<String, String> wording) {
        // Every collaborator is built here on each call. Both status mappers read the same wording
        // map, and the engine start repository goes through a DAO over the shared preferences.
        return new EngineStartViewModel(prefs, new RunningTimeFormatter(), new AirConditionerStatusMapper(wording),
                new EngineStatusMapper(wording),
                new EngineStartManager(new CountdownTimerController(), new EngineStartRepository(new EngineStartPreferencesDao(prefs))));
    }

    /** The terms acceptance (its repository and error converter are injected fields). */
    @Provides
    @IntoMap
    @ViewModelKey(CguViewModel.class)
    static ViewModel provideCguViewModel(PersonRepository personRepository, ResourceErrorConverter2<Unit> errorConverter) {
        // Fields are set after construction; the Unit error converter comes from StartModule and
        // is new for this view model.
        CguViewModel viewModel = new CguViewModel();
        viewModel.personRepository = personRepository;
        viewModel.genericErrorConverter = errorConverter;
        return viewModel;
    }

    /** The messaging token (MainActivity's firebaseViewModel). */
    @Provides
    @IntoMap
    @ViewModelKey(TokenViewModel.class)
    static ViewModel provideTokenViewModel(PreferencesManager prefs) {
        TokenViewModel viewModel = new TokenViewModel();
        viewModel.prefs = prefs;
        return viewModel;
    }

    @Provides
    @IntoMap
    @ViewModelKey(SecurityViewModel.class)
    static ViewModel provideSecurityViewModel(SafetyNetChecker checker) {
        return new SecurityViewModel(checker);
    }

    /** The splash's loaders (ViewModelFactory). */
    @Provides
    @IntoMap
    @ViewModelKey(CarsViewModel.class)
    static ViewModel provideCarsViewModel(Provider<PersonService> titleService, Provider<PreferencesManager> prefs,
                                          Provider<ConfigRepository> configRepository, Provider<CarRepository> carRepository,
                                          Provider<PersonRepository> personRepository, Provider<GigyaJwtService> jwtService,
                                          Provider<RemoteConfig> remoteConfig) {
        // ViewModelFactory takes all seven dependencies as providers, and its get() result is cast
        // to ViewModel for the map.
        return (ViewModel) new ViewModelFactory(titleService, prefs, configRepository, carRepository, personRepository,
                jwtService, remoteConfig).get();
    }

    /** The current car shared by the tab pages (VehicleViewModel's injected converters and preferences). */
    @Provides
    @IntoMap
    @ViewModelKey(VehicleViewModel.class)
    static ViewModel provideVehicleViewModel(CarRepository carRepository, PreferencesManager prefs) {
        // Each of the three setters gets its own new ResourceErrorConverter2, its type argument
        // inferred from the setter.
        VehicleViewModel viewModel = new VehicleViewModel(carRepository);
        viewModel.setGenericErrorConverterCarList(new ResourceErrorConverter2<>());
        viewModel.setGenericErrorConverterVehicle(new ResourceErrorConverter2<>());
        viewModel.setGenericErrorConverterOts(new ResourceErrorConverter2<>());
        viewModel.setPrefs(prefs);
        return viewModel;
    }

    /** PersonViewModelFactory, with the person's payment cards (use case and mapper on the cards repository). */
    @Provides
    @IntoMap
    @ViewModelKey(PersonViewModel.class)
    static ViewModel providePersonViewModel(Provider<PaymentCardRepository> cards, Provider<Map<String, String>> wording,
                                            Provider<PersonRepository> repository, Provider<PreferencesManager> prefs,
                                            Provider<ResourceErrorConverter2<GPerson>> errorConverter) {
        // The use case and mapper are wrapped in lambdas, so each is created from the cards
        // repository and wording resolved at the moment the factory calls them.
        return (ViewModel) new PersonViewModelFactory(() -> new RetrievePaymentCardsUseCase(cards.get()),
                () -> new PaymentCardMapper2(wording.get()), repository, prefs, errorConverter).get();
    }
}
