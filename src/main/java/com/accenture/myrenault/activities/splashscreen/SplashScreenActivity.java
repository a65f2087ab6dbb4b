/*
 * Shows an animated splash while startup data loads, then hands off to the next screen.
 * Dependencies are injected, then CarsViewModel results for config, application flags and wording
 * arrive through LiveData observers; the first config result also starts observing cars and
 * titles. Each handler sets one of five AtomicBoolean flags and calls navigateIfReady, which acts
 * only once all five are true, so results may arrive in any order. Load errors that look like SSL
 * failures show one security popup and leave their flag unset, which keeps the app on this screen.
 */
package com.accenture.myrenault.activities.splashscreen;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.accenture.myrenault.CustomApplication;
import com.accenture.myrenault.R;
import com.accenture.myrenault.features.unloggedhome.LoginActivity;
import com.instabug.library.Instabug;
import com.instabug.library.ui.onboarding.WelcomeMessage;
import com.bradeza.configurator.central.model.configuration.Konfig;
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect;
import com.pelderio.shared.facades.Resource;
import com.pelderio.shared.facades.Status;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import kotlin.Unit;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import unnamed.AnalyticsSetupKt;
import unnamed.AppDatabases;
import unnamed.AppUniqueDialogFragment;
import unnamed.BaseActivity;
import unnamed.BuildVariantUtils;
import unnamed.CarsViewModel;
import unnamed.ErrorDialogHelper;
import unnamed.GigyaHelper;
import unnamed.GigyaJwtService;
import unnamed.MiscExtensionsKt;
import unnamed.PasswordValidator;
import unnamed.PhoneVerificationManager;
import unnamed.PreferencesManager;
import unnamed.RemoteConfig;
import unnamed.Router;
import unnamed.SessionHelper;
import unnamed.SuccessCallback;

/**
 * SplashScreenActivity, first activity of the application: it is displayed while loading required data
 */

public class SplashScreenActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Returned by supportFragmentInjector so fragments shown by this activity can be injected.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    public RemoteConfig configRepository;
    @Inject
    public PreferencesManager prefs;

    /**
     * Passed to SessionHelper.logoutAndFinish when a security error leads to logout.
     */
    @Inject
    public AppDatabases logoutService;

    @Inject
    public GigyaApiConnect gigyaApi;

    @Inject
    public Konfig konfig;

    @Inject
    public GigyaJwtService sessionManager;

    /**
     * Source of the security popup's title and message, read through getOrKey by key.
     */
    @Inject
    public Map<String, String> securityMessages;
    // Error dialog helper
    private ErrorDialogHelper sslErrorHandler = new ErrorDialogHelper();

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public Router appLauncher;

    @Inject
    public PhoneVerificationManager backgroundVerifier;

    @Inject
    public BuildVariantUtils buildUtils;

    /**
     * Created in onCreate after injection, because it needs viewModelFactory.
     */
    CarsViewModel splashViewModel;

    // Atomic booleans for responses
    AtomicBoolean assetsLoaded = new AtomicBoolean(false);
    AtomicBoolean wordingLoaded = new AtomicBoolean(false);
    /**
     * Read with getAndSet in onConfigLoaded, so it also tells whether a config result is the first
     * one.
     */
    AtomicBoolean confLoaded = new AtomicBoolean(false);
    /**
     * Set from the cars result in onSettingsResolved, not from a separate version request.
     */
    AtomicBoolean versionChecked = new AtomicBoolean(false);
    AtomicBoolean fetchLoaded = new AtomicBoolean(false);

    private boolean instabugEnabled = false;
    /**
     * Keeps the SSL popup to a single showing even when both the cars and the titles loads fail.
     */
    private boolean sslPopupShown = false;

    // region LIFECYCLE & ON-CREATE SET UP

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so injected fields are set before any other step
        // of this method uses them.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);

        // From API 23 on, no layout is set; the splash comes from the window background, as the
        // branch below shows.
        if (Build.VERSION.SDK_INT < 23) {
            setContentView(R.layout.activity_splash_screen);
        }

        // Obtained from ViewModelProviders for this activity, so the model outlives its
        // configuration changes.
        splashViewModel = ViewModelProviders.of(this, viewModelFactory).get(CarsViewModel.class);

        // listen to splashViewModel
        splashViewModel.getConfig().observe(this, this::onConfigLoaded);
        splashViewModel.loadApplicationFlags().observe(this, this::onFetchLoaded);
        splashViewModel.getWording().observe(this, this::onWordingLoaded);

        AnimationDrawable mAnimation;
        if (Build.VERSION.SDK_INT < 23) {
            ImageView _splashImageView = findViewById(R.id.iv_splash_anim);
            // The image's drawable must be a LayerDrawable; the cast fails otherwise.
            LayerDrawable _layerDrawable = (LayerDrawable) _splashImageView.getDrawable();
            Drawable _drawable = _layerDrawable.findDrawableByLayerId(R.id.splash_screen);
            if (_drawable instanceof AnimationDrawable) {
                mAnimation = (AnimationDrawable) _drawable;
            } else {
                mAnimation = null;
            }
        } else {
            // On API 23, the default theme background is used as root content, so the ID is found in the decorView...
            Drawable _drawable;
            if (getWindow() != null &&
                    getWindow().getDecorView().getBackground() instanceof LayerDrawable) {
                LayerDrawable _drawable2 = (LayerDrawable)getWindow().getDecorView().getBackground();
                _drawable = _drawable2.findDrawableByLayerId(R.id.splash_screen);
                if (_drawable instanceof AnimationDrawable) {
                    mAnimation = (AnimationDrawable) _drawable;
                } else {
                    mAnimation = null;
                }
            } else {
                mAnimation = null;
            }
        }

        // Null when the splash_screen layer is missing or is not an AnimationDrawable, in which
        // case the splash stays still.
        if (mAnimation != null) {
            mAnimation.start();
        }

        // Verify phone, in background.
        backgroundVerifier.launchBackgroundPhoneVerification(false);
    }


    /**
     * Called on configuration load events
     * @param conf Conf load result
     */
    private void onConfigLoaded(final Resource conf) {
        if (conf != null && conf.getStatus().equals(Status.SUCCESS)) {
            //noop
        }

        // save konfig variable
        if ((PasswordValidator.konfig = konfig) != null) {
            // Reached only when the injected konfig is non-null, and it has just been stored in
            // PasswordValidator.konfig. Instabug is set up only when konfig has an enabled
            // Instabug entry.
            GigyaHelper.INSTANCE.initGigya(this, gigyaApi.getApiKey(), gigyaApi.getTarget());
            if (konfig.getInstabug() != null && konfig.getInstabug().getEnabled()) {
                CustomApplication.initInstabug(getApplication());
                instabugEnabled = true;
            }
        }

        // getAndSet returns the old value: on the first config result it is false, so firstConfig
        // is true; on any later one it is true, so the cars and titles observers are attached only
        // once.
        final boolean firstConfig = !confLoaded.getAndSet(true);

        // The start event is sent on every config result, with the login state at that moment.
        final String sessionStatus = GigyaJwtService.isLogged() ? "Logged-in" : "logged-out";
        AnalyticsSetupKt.applicationStart(this, "prod", buildUtils.getBuildCountry(), sessionStatus);

        if (firstConfig) {
            splashViewModel
                    .getCars()
                    .observe(this, this::onSettingsResolved);

            splashViewModel
                    .getTitles()
                    .observe(this, this::onAssetsLoaded);
        }

        navigateIfReady();
    }

    private void onFetchLoaded(final Resource conf) {
        if (conf != null && conf.getStatus().equals(Status.SUCCESS)) {
            //noop
        }
        // Set whatever the result's status, so a failed fetch does not hold up navigation; the
        // wording handler works the same way.
        fetchLoaded.set(true);
        navigateIfReady();
    }
    /**
     * Called on wording load events
     * @param wording Wording load result
     */
    private void onWordingLoaded(final Resource wording) {
        if (wording != null && wording.getStatus().equals(Status.SUCCESS)) {
            //noop
        }
        wordingLoaded.set(true);
        navigateIfReady();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Starts the next screen once every loading step has completed.
     */
    private void navigateIfReady() {
        // Whichever of the five handlers runs last triggers the steps below; earlier calls return
        // without doing anything.
        if (assetsLoaded.get() && confLoaded.get() && wordingLoaded.get() && versionChecked.get() && fetchLoaded.get()) {
            // show tooltip for beta testers if applicable.
            if (instabugEnabled && !PreferencesManager.getInstance().getBoolean("INSTABUG_TOOLTIP_DISPLAYED")) {
                Instabug.setWelcomeMessageState(WelcomeMessage.State.BETA);
                PreferencesManager.getInstance().setBoolean("INSTABUG_TOOLTIP_DISPLAYED", true);
            }
            // launch the next screen
            final String lastUniqueBuild = configRepository.getString("update_to_unique_build");
            // A non-empty remote value shows the update dialog and leaves this activity open
            // instead of navigating.
            if(!lastUniqueBuild.isEmpty()) {
                // we need to update to the new unique build
                final AppUniqueDialogFragment appUniqueFragment = AppUniqueDialogFragment.newInstance();
                appUniqueFragment.show(getSupportFragmentManager(), "APP_UNIQUE_DIALOG_TAG");
            }
            else {
                // Router.navigate is given the preferences, and finish removes the splash from the
                // back stack.
                Router.navigate(this, prefs);
                finish();
            }
        }
    }

    // endregion

    // region HANDLER FOR API CALL RESPONSES

    /**
     * Called when cars are loaded
     * @param res a resource for loading result
     */
    private void onSettingsResolved(Resource res) {
        // In case of error when loading cars, security is checked and we consider the version to be checked also.
        // We prevent the app to launch if security checks fail.
        final Throwable err = (res == null)? null : res.getThrowable();
        // A null resource counts as a success, since err is then null.
        handleLoadError(err, this::onVersionChecked);
    }

    private void onVersionChecked() {
        versionChecked.set(true);
        navigateIfReady();
    }
    /**
     * Called when a request to load assets is resolved
     * @param res A resource
     */
    private void onAssetsLoaded(Resource res) {
        final Throwable err = (res == null)? null : res.getThrowable();
        handleLoadError(err, this::onAssetsChecked);
    }

    private void onAssetsChecked() {
        assetsLoaded.set(true);
        navigateIfReady();
    }

    /**
     * Runs onSuccess when there is no error, or when the error is not recognised as SSL, so a
     * failed cars or titles load still counts as done. For an SSL error, onSuccess is never
     * called, the matching flag stays false and navigateIfReady cannot pass, leaving the popup as
     * the way out.
     */
    private void handleLoadError(final Throwable err, final SuccessCallback onSuccess) {
        if (err == null) {
            onSuccess.onSuccess();
            return;
        }
        // session state is read here, its result is not used
        GigyaJwtService.isLogged();

        if (sslErrorHandler.isErrorSsl(err.getLocalizedMessage())) {
            if (!sslPopupShown) {
                // Set before the popup so a second SSL failure skips it.
                sslPopupShown = true;
                sslErrorHandler.popupError(this, MiscExtensionsKt.getOrKey(securityMessages, "security_alert_title"),
                        MiscExtensionsKt.getOrKey(securityMessages, "certificate_error"), this::logoutOrGoToLogin);
            }
        } else {
            onSuccess.onSuccess();
        }

    }

    /**
     * Popup action: a logged-in user is logged out through SessionHelper; otherwise LoginActivity
     * starts with CLEAR_TOP and NEW_TASK flags. Returns null where the Kotlin callback expects
     * Unit.
     */
    private Unit logoutOrGoToLogin() {
        if (GigyaJwtService.isLogged()) {
            SessionHelper.logoutAndFinish(gigyaApi, logoutService, this);
        } else {
            // Back to login
            Intent i = new Intent(this, LoginActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
        return null;
    }
    // region IMPLEMENTATIONS

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
    // endregion
}
