/*
 * Drives the app's start-up screens under Robolectric against a BackendServer started fresh for
 * each test. start() points the configuration URL property at that server and installs the
 * providers before any activity is built, and every test begins and ends signed out of GSAPI. The
 * splash works asynchronously, so the tests that follow it poll with nextStarted for the activity
 * it opens. stop() empties the process-wide remote flags so that one test's values do not reach
 * the next test.
 */
package com.accenture.myrenault.activities.splashscreen

import android.content.ContextWrapper
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.databinding.DataBindingUtil
import backend.BackendServer
import com.accenture.myrenault.AndroidHost
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.accenture.myrenault.features.unloggedhome.LoginActivity
import com.gigya.socialize.android.GSAPI
import com.gigya.socialize.android.GSSession
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import unnamed.AppUniqueDialogFragment
import unnamed.PreferencesManager
import unnamed.Router
import unnamed.SdkRig
import unnamed.UpdatePopinBindingBase

/**
 * The start-up and the welcome screen through the app as it starts: the splash loads the configuration and wording from the
 * back-end stand-in and opens the welcome screen, whose guest button opens the main shell; and
 * Router's choice between the welcome screen and the main shell. A replacement app named by
 * the remote flags keeps the splash on the unique-build dialog instead.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        // Port 0 lets the server pick a free port, so the address it actually got is read back
        // from server.url on the next line.
        server = BackendServer.start(0)
        // This is set before any activity is built, so the splash's configuration fetch goes to
        // this server.
        System.setProperty(BackendServer.CONFIG_URL_PROPERTY, server.url)
        AndroidHost.installProviders(app)
        // Starting signed out is what makes Router choose the welcome screen; the Router test
        // signs in by itself.
        GSAPI.getInstance().logout()
    }

    @After
    fun stop() {
        GSAPI.getInstance().logout()
        // The remote flags are one per process.
        FirebaseRemoteConfig.getInstance().setValues(emptyMap())
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        server.stop()
    }

    /**
     * Polls up to 200 rounds, each 50 ms apart (about ten seconds), for the next activity
     * [context] started. Each round first runs the main looper's queued work, where the splash's
     * navigation lands after its background loading. Reading nextStartedActivity takes the intent
     * off the shadow's queue, so each intent is returned once. On timeout it returns null, which
     * the callers' assertions report as a null class name.
     */
    private fun nextStarted(context: ContextWrapper): Intent? {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(context).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun theSplashLoadsTheConfigurationAndOpensTheWelcomeScreen() {
        // setup() runs the activity through create, start and resume, after which the splash loads
        // configuration and wording before it navigates.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val next = nextStarted(splash)
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        // The splash finishes itself as it navigates, so it does not stay behind the welcome
        // screen.
        assertTrue(splash.isFinishing)
    }

    /**
     * The splash starts the bug-reporting SDK, as the shipped configuration asks, and a shake
     * on the welcome screen opens its prompt (the SDK's own tracking of the screen in front stays
     * on the first test's Application, so SdkRig tells it).
     */
    @Test
    fun aShakeOnTheWelcomeScreenOpensTheBugReportingPrompt() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // The welcome screen is built from the intent the splash started, so it gets the same
        // extras as in the app.
        SdkRig.showing(Robolectric.buildActivity(LoginActivity::class.java, nextStarted(splash)).setup().get())
        val sensors = app.getSystemService(SensorManager::class.java)
        // Two accelerometer readings 60 apart on the x axis make the shake, with z held at 9.8 for
        // gravity. The pause after each reading spaces them in wall-clock time to match their
        // System.nanoTime timestamps.
        for (x in listOf(0f, 60f)) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                    .setValues(floatArrayOf(x, 0f, 9.8f)).setTimestamp(System.nanoTime()).build())
            Thread.sleep(410)
        }
        // The prompt is started from the application context, so the application's started
        // activities are polled rather than the welcome screen's.
        assertEquals(InstabugDialogActivity::class.java.name, nextStarted(app)?.component?.className)
    }

    @Test
    fun theSplashOffersTheUniqueBuildNamedByTheRemoteFlags() {
        // The flag is set before the splash is built, so its check sees a replacement package
        // name.
        FirebaseRemoteConfig.getInstance().setValues(mapOf("update_to_unique_build" to "com.example.unique"))
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        var dialog: AppUniqueDialogFragment? = null
        // Waits up to about ten seconds for the dialog to be attached with its view inflated.
        // Finding the fragment by its tag is not enough, because the binding is read from its view
        // below.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            dialog = splash.supportFragmentManager.findFragmentByTag("APP_UNIQUE_DIALOG_TAG") as AppUniqueDialogFragment?
            if (dialog?.view != null) break
            Thread.sleep(50)
        }
        // While the dialog is shown, the splash stays open and starts nothing.
        assertFalse(splash.isFinishing)
        assertEquals(null, shadowOf(splash).nextStartedActivity)

        // Signed out, the dialog's way out leads to the welcome screen.
        DataBindingUtil.getBinding<UpdatePopinBindingBase>(dialog!!.requireView())!!.cancelText.performClick()
        // Clicking cancel on the dialog both starts the welcome screen and closes the splash.
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun theWelcomeScreenOpensTheMainShellAsGuest() {
        // Built directly rather than through the splash, since only the guest button's effect is
        // checked.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<android.view.View>(R.id.login_btn_guest).performClick()
        val next = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // theGuestMainShellShowsItsTabs builds the shell with this same extra.
        assertTrue(next.getBooleanExtra("guest-mode-main-activity", false))
    }

    @Test
    fun theGuestMainShellShowsItsTabs() {
        val intent = Intent(app, MainActivity::class.java).putExtra("guest-mode-main-activity", true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Idles once more so that tabs added by posted work are counted too.
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.bottom_tabs)
        assertTrue(tabs.tabCount > 0)
    }

    @Test
    fun routerOpensTheMainShellOnlyForASignedInPersonWithAnAccount() {
        val prefs = PreferencesManager.initAndGetInstance(app)
        // Built without setup(), so the splash's own navigation never runs and only Router's
        // intents reach the shadow's queue.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).get()

        // Case one: an account id but no session still leads to the welcome screen.
        prefs.setString("WIRED_ACCOUNT_ID", "account-1")
        Router.navigate(splash, prefs)
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)

        // Case two: a session but no account id also leads to the welcome screen.
        GSAPI.getInstance().session = GSSession("token", "secret", 3600)
        prefs.remove("WIRED_ACCOUNT_ID")
        Router.navigate(splash, prefs)
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)

        // Case three: with both a session and an account id, Router opens the main shell with
        // auto-login set and CLEAR_TOP.
        prefs.setString("WIRED_ACCOUNT_ID", "account-1")
        Router.navigate(splash, prefs)
        val main = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertTrue(main.getBooleanExtra("auto-login", false))
        // Masking with the flag checks that CLEAR_TOP is set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
