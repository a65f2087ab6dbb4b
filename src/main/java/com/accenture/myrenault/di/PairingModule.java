/*
 * Adds bindings used while pairing a car and in the privacy-mode screens: an analytics helper, a
 * resolver for the flow's steps, an error-dialog helper, and several view models added to the
 * class-keyed view-model map. It also declares injectors for two screens. Each provider builds a
 * new object on every request, because none carries a scope.
 */
package com.accenture.myrenault.di;

import androidx.lifecycle.ViewModel;
import com.accenture.myrenault.features.accesspairing.ivi.IviSeeProcessActivity;
import com.pelderio.carrepo.models.cars.Car;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;
import unnamed.CarDataViewModel;
import unnamed.CarDataViewModel2;
import unnamed.CarDisconnectViewModel;
import unnamed.CarRepository;
import unnamed.CarViewModel3;
import unnamed.ConnectionErrorConverter;
import unnamed.DataPrivacyDialog;
import unnamed.DestinationFactory;
import unnamed.DestinationResolver;
import unnamed.ErrorDialogHelper;
import unnamed.OtpViewModelFactory;
import unnamed.OtpViewModel;
import unnamed.PairingAnalytics;
import unnamed.PersonPatchViewModel;
import unnamed.PersonRepository;
import unnamed.RemoteConfig;
import unnamed.ResourceErrorConverter;

/**
 * Pairing a car, the privacy-mode explanation and unpairing: the pairing
 * steps' navigator, the view models the pairing screens ask the factory for, and the injectors of
 * the privacy-mode screens. The injectors of the pairing flow itself are in PairingFlowModule.
 */
@Module
public abstract class PairingModule {

    /**
     * Gives this activity, and the privacy dialog below, their generated injectors.
     */
    @ContributesAndroidInjector
    abstract IviSeeProcessActivity iviSeeProcessActivity();

    @ContributesAndroidInjector
    abstract DataPrivacyDialog dataPrivacyDialog();

    /** The pairing analytics read the current car's type from the car list cache. */
    @Provides
    static PairingAnalytics providePairingAnalytics(CarViewModel3 carListCache) {
        // The cache is set as a field after construction, so the analytics must not read it in
        // their constructor.
        PairingAnalytics analytics = new PairingAnalytics();
        analytics.carListCache = carListCache;
        return analytics;
    }

    /** The steps of the current car's flow (OTP or ZE), built when a pairing screen asks. */
    @Provides
    static DestinationResolver provideDestinationResolver(CarViewModel3 carListCache, RemoteConfig remoteConfig) {
        // The resolver is built by DestinationFactory from the car list cache and the remote
        // configuration at the moment it is provided, so it reflects their state at that time.
        return DestinationFactory.create(carListCache, remoteConfig);
    }

    @Provides
    static ErrorDialogHelper provideErrorDialogHelper() {
        // Takes no dependencies; every injection gets a new helper.
        return new ErrorDialogHelper();
    }

    /** The PBO check's car connectivity (PboCheckViewModel). */
    @Provides
    @IntoMap
    @ViewModelKey(CarDataViewModel2.class)
    static ViewModel provideCarDataViewModel2(CarRepository carRepository) {
        // The error converter is typed for Car and passed in through the constructor.
        return new CarDataViewModel2(carRepository, new ResourceErrorConverter<Car>());
    }

    @Provides
    @IntoMap
    @ViewModelKey(OtpViewModel.class)
    static ViewModel provideOtpViewModel(CarRepository carRepository) {
        // Each supplier lambda builds a new error converter whenever the factory calls it, and the
        // result is cast to ViewModel.
        return (ViewModel) new OtpViewModelFactory(() -> carRepository, () -> new ResourceErrorConverter<Void>(),
                () -> new ConnectionErrorConverter<Boolean>()).get();
    }

    /** The privacy-mode status of the car (DataPrivacyViewModel). */
    @Provides
    @IntoMap
    @ViewModelKey(CarDataViewModel.class)
    static ViewModel provideCarDataViewModel(CarRepository carRepository) {
        // Takes only the car repository, through its constructor.
        return new CarDataViewModel(carRepository);
    }

    @Provides
    @IntoMap
    @ViewModelKey(PersonPatchViewModel.class)
    static ViewModel providePersonPatchViewModel(PersonRepository personRepository) {
        // The person repository is set as a field after construction.
        PersonPatchViewModel viewModel = new PersonPatchViewModel();
        viewModel.personRepository = personRepository;
        return viewModel;
    }

    @Provides
    @IntoMap
    @ViewModelKey(CarDisconnectViewModel.class)
    static ViewModel provideCarDisconnectViewModel(CarRepository carRepository) {
        // The car repository is set after construction, the same way as in the person-patch view
        // model.
        CarDisconnectViewModel viewModel = new CarDisconnectViewModel();
        viewModel.carRepository = carRepository;
        return viewModel;
    }
}
