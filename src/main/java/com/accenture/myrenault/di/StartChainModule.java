/*
 * Registers the Android injectors for activities, fragments, dialogs and the push service, and
 * provides the presenters, view models and helpers these screens take directly. Most injectors
 * have no modules and see only the parent component's bindings. The two schedule activities
 * install ScheduleActivityModule.Charge or .Hvac, LoginActivity installs LoginActivityModule under
 * LoggedInActivityScope, and MainActivity installs MainActivityModule. The providers here are
 * unscoped: each injection builds new objects, often by assigning fields after a no-argument
 * constructor, while the singletons they receive come from StartModule.
 */
package com.accenture.myrenault.di;

import com.accenture.myrenault.activities.MainActivity;
import com.accenture.myrenault.activities.splashscreen.SplashScreenActivity;
import com.accenture.myrenault.features.unloggedhome.LoginActivity;
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect;

import java.util.Map;

import javax.inject.Provider;

import com.accenture.myrenault.features.profileinfo.AraProfileEditionActivity;
import com.accenture.myrenault.features.profilesettings.deleteaccount.DeleteAccountActivity;
import com.accenture.myrenault.features.remotecharge.RemoteChargeActivity;
import com.accenture.myrenault.features.schedule.charge.ChargeScheduleActivity;
import com.accenture.myrenault.features.schedule.hvac.HvacScheduleActivity;
import com.accenture.myrenault.features.signin.SignInActivity;
import com.accenture.myrenault.features.signup.SignUpActivity;
import unnamed.CarHvacFragment;
import unnamed.ChargeScheduleFragment;
import unnamed.EGuideNoticeFragment;
import unnamed.MaintenanceFragment;
import unnamed.NotifSettingsFragment;
import unnamed.PairedCarFragment;
import unnamed.ProfileInfosFragment;
import unnamed.ProfileSettingsFragment;
import unnamed.ScheduleEntryFragment;
import unnamed.TabsFragment;
import android.content.Context;
import com.accenture.bradeza.features.signin.SignInViewModel;
import com.accenture.bradeza.features.signup.SignUpActivityPresenter;
import com.bradeza.configurator.central.model.configuration.Konfig;
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApi;
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApi_Factory;
import unnamed.AnalyticsTracker;
import unnamed.BuildVariantUtils;
import unnamed.CarRepository;
import unnamed.CarViewModel3;
import unnamed.ContactChannelsMapper;
import unnamed.GigyaLoginController;
import unnamed.Kamereon2ErrorHandler;
import unnamed.PersonRepository;
import unnamed.PersonService;
import unnamed.PreferencesManager;
import unnamed.TabVisibilityHelper;
import unnamed.TimerManager;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import com.accenture.myrenault.notifications.RenaultMessagingService;
import unnamed.AppDatabases;
import unnamed.AppUniqueDialogFragment;
import unnamed.EnvSwitchDialog;
import unnamed.ErrorDialogHelper;
import unnamed.GigyaJwtService;
import unnamed.LoggedInActivityScope;
import unnamed.NotificationSender;
import unnamed.PhoneVerificationManager;
import unnamed.RemoteConfig;
import unnamed.Router;
import unnamed.SecurityUiHandler;
import unnamed.SplashScreenNavigatorFactory;

/**
 * The start chain's injectors (splash, welcome screen, main shell and their dialogs) and the
 * bindings only they use: the splash's router, the main shell's security handler and notification
 * sender. AppComponent lists it once the chain compiles.
 */
@Module
public abstract class StartChainModule {
    /**
     * Module-less injectors such as this one resolve every dependency from the component that
     * includes StartChainModule.
     */
    @ContributesAndroidInjector
    abstract SignInActivity contributeSignInActivity();

    /** The push service injects its notification sender. */
    @ContributesAndroidInjector
    abstract RenaultMessagingService contributeRenaultMessagingService();

    @ContributesAndroidInjector
    abstract SignUpActivity contributeSignUpActivity();

    @ContributesAndroidInjector
    abstract AraProfileEditionActivity contributeAraProfileEditionActivity();

    @ContributesAndroidInjector
    abstract DeleteAccountActivity contributeDeleteAccountActivity();

    @ContributesAndroidInjector
    abstract ProfileInfosFragment contributeProfileInfosFragment();

    @ContributesAndroidInjector
    abstract ProfileSettingsFragment contributeProfileSettingsFragment();

    @ContributesAndroidInjector
    abstract NotifSettingsFragment contributeNotifSettingsFragment();

    @ContributesAndroidInjector
    abstract TabsFragment contributeTabsFragment();

    @ContributesAndroidInjector
    abstract MaintenanceFragment contributeMaintenanceFragment();

    @ContributesAndroidInjector
    abstract EGuideNoticeFragment contributeEGuideNoticeFragment();

    @ContributesAndroidInjector
    abstract CarHvacFragment contributeCarHvacFragment();

    @ContributesAndroidInjector
    abstract ChargeScheduleFragment contributeChargeScheduleFragment();

    @ContributesAndroidInjector
    abstract ScheduleEntryFragment contributeScheduleEntryFragment();

    @ContributesAndroidInjector
    abstract RemoteChargeActivity contributeRemoteChargeActivity();

    /**
     * Installs the Charge variant, whose include brings in ScheduleActivityModule's fragment and
     * dialog injectors as children of this activity's subcomponent, all seeing the charge
     * ScheduleConfig.
     */
    @ContributesAndroidInjector(modules = ScheduleActivityModule.Charge.class)
    abstract ChargeScheduleActivity contributeChargeScheduleActivity();

    /**
     * Same arrangement with the Hvac variant, so the same fragments under this activity see the
     * HVAC ScheduleConfig.
     */
    @ContributesAndroidInjector(modules = ScheduleActivityModule.Hvac.class)
    abstract HvacScheduleActivity contributeHvacScheduleActivity();

    @ContributesAndroidInjector
    abstract PairedCarFragment contributePairedCarFragment();


    @ContributesAndroidInjector
    abstract SplashScreenActivity contributeSplashScreenActivity();

    /**
     * A scope annotation on this method applies to the generated subcomponent, so bindings in
     * LoginActivityModule marked LoggedInActivityScope live as long as that subcomponent.
     */
    @LoggedInActivityScope
    @ContributesAndroidInjector(modules = LoginActivityModule.class)
    abstract LoginActivity contributeLoginActivity();

    /**
     * MainActivityModule's bindings are visible only inside MainActivity's subcomponent, not to
     * the other injectors declared here.
     */
    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract MainActivity contributeMainActivity();

    @ContributesAndroidInjector
    abstract AppUniqueDialogFragment contributeAppUniqueDialogFragment();

    @ContributesAndroidInjector
    abstract EnvSwitchDialog contributeEnvSwitchDialog();

    /** SplashScreenNavigatorFactory. */
    @Provides
    static Router provideRouter(Provider<GigyaJwtService> jwtService) {
        // The JWT service is passed as a Provider, so it is resolved only when the factory calls
        // get(); the factory's result is cast to Router, the type this binding exposes.
        return (Router) new SplashScreenNavigatorFactory(jwtService).get();
    }

    @Provides
    static SecurityUiHandler provideSecurityUiHandler(GigyaApiConnect gigyaApi, AppDatabases appCleaner,
                                                      PhoneVerificationManager securityFacade, Map<String, String> wording,
                                                      ErrorDialogHelper renaultSecurity) {
        // Arguments go to the constructor in their declared order; go by the types, not the
        // parameter names, when changing it. The unqualified wording map is the one passed.
        return new SecurityUiHandler(gigyaApi, appCleaner, securityFacade, wording, renaultSecurity);
    }

    /** The notification sender, with the remote flags it reads. */
    @Provides
    static NotificationSender provideNotificationSender(RemoteConfig remoteConfig) {
        // A new sender is built on each injection; its remoteConfig is the CustomGroupConfigSource
        // from StartModule.
        NotificationSender sender = new NotificationSender();
        sender.remoteConfig = remoteConfig;
        return sender;
    }

    /** The sign-in screen's view model: the login chain (Gigya login, JWT, person, cars) in its controller. */
    @Provides
    static SignInViewModel provideSignInViewModel(Context context, GigyaJwtService gigya, PreferencesManager prefs,
                                                  PersonRepository personRepository, CarRepository carRepository,
                                                  BuildVariantUtils buildUtils, Konfig konfig) {
        // The controller is assembled field by field and then handed to the view model as its
        // presenter. One Kamereon2ErrorHandler is created and shared by both, and the same
        // GigyaJwtService is both the controller's gigyaAccount and the view model's loginService.
        GigyaLoginController controller = new GigyaLoginController();
        controller.gigyaAccount = gigya;
        controller.prefs = prefs;
        controller.personRepository = personRepository;
        controller.errorHandler = new Kamereon2ErrorHandler();
        controller.carRepository = carRepository;
        controller.buildUtils = buildUtils;
        controller.konfig = konfig;
        controller.context = context;
        SignInViewModel viewModel = new SignInViewModel();
        viewModel.presenter = controller;
        viewModel.errorHandler = controller.errorHandler;
        viewModel.loginService = gigya;
        viewModel.context = context;
        return viewModel;
    }

    /** The sign-up screen's presenter, with the services its registration and communication types use. */
    @Provides
    static SignUpActivityPresenter provideSignUpActivityPresenter(RemoteConfig remoteConfig, TabVisibilityHelper visibilityHelper,
                                                                  AnalyticsTracker tracker, Provider<PersonService> personService,
                                                                  Konfig konfig, Map<String, String> wording) {
        // Each field gets the argument of the matching type, whatever the field's name:
        // gigyaService receives the RemoteConfig, interactor the TabVisibilityHelper and
        // errorMapper the AnalyticsTracker. PersonService stays a Provider, so it is resolved only
        // when the presenter calls get().
        SignUpActivityPresenter presenter = new SignUpActivityPresenter();
        presenter.gigyaService = remoteConfig;
        presenter.interactor = visibilityHelper;
        presenter.errorMapper = tracker;
        presenter.communicationTypesProvider = personService;
        presenter.konfig = konfig;
        presenter.errorHandler = new Kamereon2ErrorHandler();
        presenter.configValues = wording;
        return presenter;
    }

    /** GigyaApi_Factory, for the screens that take the class itself rather than GigyaApiConnect. */
    @Provides
    static GigyaApi provideGigyaApiClass(Konfig konfig, PreferencesManager prefs, BuildVariantUtils buildUtils) {
        // Built from the same three inputs as StartModule's GigyaApiConnect binding; both are
        // unscoped, and nothing here makes them share an instance.
        return GigyaApi_Factory.newInstance(konfig, prefs, buildUtils);
    }

    @Provides
    static ContactChannelsMapper provideContactChannelsMapper() {
        return new ContactChannelsMapper();
    }

    @Provides
    static TabVisibilityHelper provideTabVisibilityHelper(CarViewModel3 carListCache, RemoteConfig remoteConfig) {
        // The CarViewModel3 passed in is StartModule's singleton, so every helper built here reads
        // the same car list.
        return new TabVisibilityHelper(carListCache, remoteConfig);
    }

    /** The HVAC countdown's stored start times (PairedCarFragment resumes a running one). */
    @Provides
    static TimerManager provideTimerManager(PreferencesManager prefs) {
        // A new manager on each injection, but all are built on the one preferences singleton, so
        // whatever they keep there is shared between instances.
        return new TimerManager(prefs);
    }
}
