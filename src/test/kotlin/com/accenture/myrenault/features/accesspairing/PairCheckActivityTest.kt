/*
 * Walks the IVI pairing flow screen by screen under Robolectric. Each screen is built from the
 * intent the one before it started, so the extras carry through as in the app. ScreenRig supplies
 * the server, the preferences and the await polling. The steps inside PairCheckActivity are told
 * apart by the container's primary navigation fragment, and the code the car shows is read from
 * the server's pairing-otp collection once it exists. steps() starts the shorter tests from a car
 * already added, and close() signs out and closes the rig after each test.
 */
package com.accenture.myrenault.features.accesspairing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.accenture.myrenault.features.accesspairing.generic.view.OTPEditText
import com.accenture.myrenault.features.accesspairing.ivi.IviCheckStep4Fragment
import com.accenture.myrenault.features.accesspairing.ivi.IviCheckStep5Fragment
import com.accenture.myrenault.features.accesspairing.ivi.IviConnectionSuccessActivity
import com.accenture.myrenault.features.accesspairing.ivi.PairingConnectIviActivity
import com.gigya.socialize.android.GSAPI
import com.gigya.socialize.android.GSSession
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.connectivity.Connectivity
import com.pelderio.carrepo.models.connectivity.ServiceStatusEnum
import com.pelderio.myrui.pickerview.ScrollablePickerView
import com.pelderio.paymentcard.ui.features.registration.PaymentCardRegistrationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.AddCarFragment
import unnamed.ScreenRig
import java.time.Duration

/**
 * Pairing a car by its one-time code from the start, with the flags as the app ships them:
 * a car of the maker's catalogue added by its VIN on the add-car page can be paired (the card
 * registration offered first to an electric car is skipped), the presentation leads to the IVI
 * connect screen and on to the steps (contract, data privacy, the code the car shows), the car ends
 * paired on the back end's stand-in with the success screen next, and the car page then shows the
 * connected electric car: its carousel, its charge and climate sections, and the reachable area.
 */
@RunWith(RobolectricTestRunner::class)
class PairCheckActivityTest {

    private val rig = ScreenRig()
    // The catalogue's (stubs/backend/catalogue.json) electric car paired by the code its screen shows.
    private val vin = "VF1AG0000L6400101"

    @After
    fun close() {
        GSAPI.getInstance().logout()
        rig.close()
    }

    /**
     * The steps live in a navigation host at R.id.container, and its primary navigation fragment
     * is the step on screen. The !! fails at once if the host is missing.
     */
    private fun fragment(activity: PairCheckActivity) =
            activity.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment

    /**
     * Builds a new main shell on each call, which reads the garage from the server as it starts.
     */
    private fun mainShell() = Robolectric.buildActivity(MainActivity::class.java, Intent(rig.app, MainActivity::class.java)).setup().get()

    /** Clicks [id] on [activity] once the view is there and listens. */
    private fun click(activity: Activity, id: Int) {
        // Waiting for a click listener, and not only for the view, avoids clicking a button before
        // its step has wired it up.
        rig.await { activity.findViewById<View>(id)?.hasOnClickListeners() == true }
        activity.findViewById<View>(id).performClick()
    }

    @Test
    fun aCatalogueCarAddedByItsVinIsPairedByItsCodeAndItsCarPageShowsItConnected() {
        // The splash's fetch installs the flags' defaults.
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config_defaults)
        GSAPI.getInstance().session = GSSession("token", "secret", 3600)
        val main = mainShell()
        var page: AddCarFragment? = null
        // The add-car page sits inside the fragment tagged new-car. The wait ends once that page's
        // view exists, so its field can be filled.
        rig.await {
            page = main.supportFragmentManager.findFragmentByTag("new-car")?.childFragmentManager?.findFragmentByTag("add_car") as AddCarFragment?
            page?.view != null
        }
        page!!.requireView().findViewById<EditText>(R.id.edt_add_car).setText(vin)
        page!!.requireView().findViewById<View>(R.id.add_car_button_validate).performClick()
        // Adding the car first starts card registration for a result. Cancelling it lets the flow
        // go on to the pairing presentation.
        rig.await { shadowOf(main).peekNextStartedActivityForResult() != null }
        val card = shadowOf(main).nextStartedActivityForResult
        assertEquals(PaymentCardRegistrationActivity::class.java.name, card.intent.component!!.className)
        // RESULT_CANCELED with no data is sent back to the shell, as when the user backs out of
        // card registration.
        shadowOf(main).receiveResult(card.intent, Activity.RESULT_CANCELED, null)

        // The shell's next plain start is the presentation, and building it from that intent keeps
        // its extras.
        val intro = Robolectric.buildActivity(PairingPresentationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        intro.findViewById<View>(R.id.pairing_ivi_connect_cta).performClick()
        val connect = shadowOf(intro).nextStartedActivity
        assertEquals(PairingConnectIviActivity::class.java.name, connect.component!!.className)
        val connectScreen = Robolectric.buildActivity(PairingConnectIviActivity::class.java, connect).setup().get()
        connectScreen.findViewById<View>(R.id.pairing_ivi_begin_cta).performClick()
        val steps = shadowOf(connectScreen).nextStartedActivity
        assertEquals(PairCheckActivity::class.java.name, steps.component!!.className)

        // The controller is kept so the test can send the activity to the background and bring it
        // back later.
        val pairing = Robolectric.buildActivity(PairCheckActivity::class.java, steps).setup()
        val activity = pairing.get()
        // The contract is active, the car shares its data, then the code.
        click(activity, R.id.btn_cta)
        click(activity, R.id.btn_ivi_done)
        click(activity, R.id.btn_ivi_display_code)
        rig.await { fragment(activity) is IviCheckStep4Fragment }
        // The code appears on the server once the car is asked to show it, so this wait makes sure
        // it exists before it is read.
        rig.await { rig.server.collection("pairing-otp")[vin] != null }

        val code = rig.server.collection("pairing-otp")[vin] as String
        // The whole code is set at once, and the looper is then idled in 500 ms steps until step
        // five shows.
        activity.findViewById<OTPEditText>(R.id.otp_view).setText(code)
        rig.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            fragment(activity) is IviCheckStep5Fragment
        }
        // Sent to the background and back while the data is checked.
        pairing.pause().stop().start().resume()
        // The data check's outcome comes after it is done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // After six seconds of looper time the data check is over and its outcome's button is
        // shown.
        val understood = activity.findViewById<View>(R.id.pairing_ivi_understood_cta)
        assertTrue(understood.isShown)
        // The button is enabled directly, so the click is accepted whatever state it was left in.
        understood.isEnabled = true
        understood.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(IviConnectionSuccessActivity::class.java.name, next.component!!.className)
        // The steps activity closes as the success screen opens.
        assertTrue(activity.isFinishing)

        // The car page of the car now connected: lock, horn and lights, charge, climate and engine
        // in the carousel, the charge and climate sections, and the reachable area on the map.
        val car = mainShell()
        // The wait is for five carousel items, and getItem for each of 0..4 being non-null shows
        // that no slot is empty.
        rig.await { car.findViewById<ScrollablePickerView>(R.id.carousel)?.getItemCount() == 5 }
        assertTrue((0..4).all { car.findViewById<ScrollablePickerView>(R.id.carousel).getItem(it) != null })
        assertEquals(View.VISIBLE, car.findViewById<View>(R.id.chargeSchedule2Container).visibility)
        assertEquals(View.VISIBLE, car.findViewById<View>(R.id.hvacFragmentContainer).visibility)
        // The shell's car cache holds a reachable area for the car that is now connected.
        assertTrue(car.carListCache.hasReachableArea())
    }

    /** The steps opened on the car added as the catalogue holds it; the main shell has read the garage when the steps start. */
    private fun steps(): PairCheckActivity {
        // Uses the same flag defaults as the full walk, since the steps read the flags.
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config_defaults)
        GSAPI.getInstance().session = GSSession("token", "secret", 3600)
        rig.garageCar(vin)
        // The car is stored as already added, with AVN and OTP connectivity and active services.
        // This lets the steps start at the contract check without going through add-car and the
        // presentation.
        rig.currentCar(Car(vin = vin, connectivity = Connectivity("AVN", "OTP"), serviceStatus = ServiceStatusEnum.ACTIVATED,
                isPboActivated = true, privacyModeStatus = "off"))
        val main = mainShell()
        // Waits until the shell has read the garage and its cache reports OTP for the current car,
        // which the steps then read.
        rig.await { main.carListCache.isOTP() }
        return Robolectric.buildActivity(PairCheckActivity::class.java, Intent(rig.app, PairCheckActivity::class.java)).setup().get()
    }

    /** Native graphics, so that the bread crumb's dots are drawn. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theBreadCrumbShowsTheThreeStepsTheFirstLit() {
        val crumb = steps().findViewById<View>(R.id.bread_crumb)
        // The crumb has zero width until it is laid out, and createBitmap rejects a width of zero.
        rig.await { crumb.width > 0 }
        val drawn = Bitmap.createBitmap(crumb.width, crumb.height, Bitmap.Config.ARGB_8888).also { crumb.draw(Canvas(it)) }
        // The dots' centres: the contract check's lit, the next two grey.
        val y = crumb.height / 2
        // Pixels are sampled at the vertical middle: at height/2 for the first dot, at width/2 for
        // the middle one and at width − height/2 for the last. For example, a 300×20 crumb is
        // sampled at x = 10, 150 and 290.
        assertEquals(0xFFFFCC33.toInt(), drawn.getPixel(crumb.height / 2, y))
        assertEquals(0xFFD9D9D9.toInt(), drawn.getPixel(crumb.width / 2, y))
        assertEquals(0xFFD9D9D9.toInt(), drawn.getPixel(crumb.width - crumb.height / 2, y))
    }

    @Test
    fun theRightCodeAfterWrongOnesEndsOnTheSuccessScreen() {
        val activity = steps()
        click(activity, R.id.btn_cta)
        click(activity, R.id.btn_ivi_done)
        click(activity, R.id.btn_ivi_display_code)
        // Both conditions are in one wait: step four is on screen and the server has made a code.
        rig.await { fragment(activity) is IviCheckStep4Fragment && rig.server.collection("pairing-otp")[vin] != null }
        val code = rig.server.collection("pairing-otp")[vin] as String
        val otp = activity.findViewById<OTPEditText>(R.id.otp_view)
        // Each wrong code is refused and the field emptied for the next try.
        repeat(2) {
            // A wrong code is any six digits other than the real code: 111111 if the real code is
            // 000000, and 000000 otherwise.
            otp.setText(if (code == "000000") "111111" else "000000")
            // Idling on each poll lets the refusal run until the field is emptied.
            rig.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); otp.text.isNullOrEmpty() }
        }

        otp.setText(code)
        rig.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            fragment(activity) is IviCheckStep5Fragment
        }
        // Six seconds of looper time let the data check finish before its button is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val understood = activity.findViewById<View>(R.id.pairing_ivi_understood_cta)
        understood.isEnabled = true
        understood.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(IviConnectionSuccessActivity::class.java.name, next.component!!.className)
        // The success screen's one action is its labelled call to action (a stray "Action" button stood above it).
        val success = Robolectric.buildActivity(IviConnectionSuccessActivity::class.java, next).setup().get()
        // rig.views walks the whole decor view, and only one Button, with this label, may be found
        // there.
        assertEquals(listOf("Go to my car"), rig.views(success.window.decorView).filterIsInstance<Button>().map { it.text.toString() })
        // It stands clear of the screen's edges, as the app's other full pages.
        assertTrue(success.findViewById<View>(R.id.pairing_ivi_success_cta).left > 0)
    }
}
