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
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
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
    @ContributesAndroidInjector
    abstract SignInActivity contributeSignInActivity();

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

    @ContributesAndroidInjector
    abstract ChargeScheduleActivity contributeChargeScheduleActivity();

    @ContributesAndroidInjector
    abstract HvacScheduleActivity contributeHvacScheduleActivity();

    @ContributesAndroidInjector
    abstract PairedCarFragment contributePairedCarFragment();


    @ContributesAndroidInjector
    abstract SplashScreenActivity contributeSplashScreenActivity();

    @LoggedInActivityScope
    @ContributesAndroidInjector(modules = LoginActivityModule.class)
    abstract LoginActivity contributeLoginActivity();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract MainActivity contributeMainActivity();

    @ContributesAndroidInjector
    abstract AppUniqueDialogFragment contributeAppUniqueDialogFragment();

    @ContributesAndroidInjector
    abstract EnvSwitchDialog contributeEnvSwitchDialog();

    /** SplashScreenNavigatorFactory. */
    @Provides
    static Router provideRouter(Provider<GigyaJwtService> jwtService) {
        return (Router) new SplashScreenNavigatorFactory(jwtService).get();
    }

    @Provides
    static SecurityUiHandler provideSecurityUiHandler(GigyaApiConnect gigyaApi, AppDatabases appCleaner,
                                                      PhoneVerificationManager securityFacade, Map<String, String> wording,
                                                      ErrorDialogHelper renaultSecurity) {
        return new SecurityUiHandler(gigyaApi, appCleaner, securityFacade, wording, renaultSecurity);
    }

    /** The notification sender, with the remote flags it reads. */
    @Provides
    static NotificationSender provideNotificationSender(RemoteConfig remoteConfig) {
        NotificationSender sender = new NotificationSender();
        sender.remoteConfig = remoteConfig;
        return sender;
    }
}
