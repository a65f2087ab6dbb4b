/*
 * Walks the ZE pairing flow against ScreenRig's server. It uses its own persons database, seeded
 * with a driver and a mobile number, so the phone step has a number to show. Set-up order matters:
 * first the flags, then the person and account, then the car added on the server over HTTP, then
 * the current car, all before any screen is built. Room work goes through onThread. close() clears
 * the flags, deletes the persons and closes the rig, and the stored car is read at the end through
 * a separately built cars database.
 */
package com.accenture.myrenault.features.accesspairing

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import backend.AccountsBackend
import backend.PairingBackend
import com.accenture.myrenault.R
import com.accenture.myrenault.features.accesspairing.generic.view.OTPEditText
import com.accenture.myrenault.features.accesspairing.ze.AddNumberFragment
import com.accenture.myrenault.features.accesspairing.ze.PairingConnectZeActivity
import com.accenture.myrenault.features.accesspairing.ze.ZeCheckStep4Fragment
import com.accenture.myrenault.features.accesspairing.ze.ZeCheckStep5Fragment
import com.accenture.myrenault.features.accesspairing.ze.ZeConnectionSuccessActivity
import com.accenture.myrenault.features.accesspairing.ze.ZeContractCheckFragment
import com.boloorian.android.intlphonewidget.IntlPhoneLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.connectivity.ServiceStatusEnum
import com.pelderio.personrepo.models.GPerson
import com.pelderio.personrepo.models.GPhone
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CarsDatabaseFactory2
import unnamed.CarsDatabaseFactoryImpl
import unnamed.PersonsDatabaseBuilder
import unnamed.PersonsDatabaseFactory
import unnamed.PrefsStoreFactory
import unnamed.ScreenRig
import java.time.Duration
import javax.inject.Provider

/**
 * Pairing an electric car by its activation code (ZE branch) as the screens run in the app:
 * the presentation leads to the ZE connect screen and the steps (contract, phone number, code,
 * data check showing only its outcome's button, unlocked once its text is scrolled to its end); a
 * wrong code is refused with nothing paired, the code the car holds pairs it, the success screen
 * comes next and the garage shows the car connected.
 */
@RunWith(RobolectricTestRunner::class)
class PairCheckZeTest {

    private val rig = ScreenRig()
    // The catalogue's car paired by its activation code.
    private val vin = "VF1AG0000G6400102"
    /**
     * Built from the rig's preferences. close() deletes its persons so that the next test starts
     * without one.
     */
    private val persons = PersonsDatabaseFactory.providePersonsDatabase(rig.app, PrefsStoreFactory(Provider { rig.prefs }).get() as PersonsDatabaseBuilder)

    /** The remote configuration answers as a Remote Config server would (one process-wide instance). */
    private fun remoteConfig(values: Map<String, String>) = FirebaseRemoteConfig.getInstance().run {
        setValues(values)
        fetchAndActivate()
    }

    @After
    fun close() {
        remoteConfig(emptyMap())
        onThread { persons.personDao().deleteAllPersons() }
        rig.close()
    }

    // Room refuses the main thread, as on a device.
    private fun onThread(work: () -> Unit) = Thread(work).apply { start() }.join()

    private fun fragment(activity: PairCheckActivity) =
            activity.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment

    /**
     * Setting all six digits submits the code, and half a second of looper time lets the check
     * start.
     */
    private fun typeCode(activity: PairCheckActivity, code: String) {
        activity.findViewById<OTPEditText>(R.id.otp_view).setText(code)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun theActivationCodePairsTheCarAfterAWrongOne() {
        // The contract of connected services is checked first.
        remoteConfig(mapOf("contract_check_activation_code" to "true"))
        // The signed-in driver with a mobile number, and the car in the garage.
        val mobile = GPhone(phoneValue = "612345678", phoneType = "MOBILE", areaCode = "31")
        onThread { persons.personDao().insertPerson(GPerson(personId = "person-1", phones = listOf(mobile))) }
        // Puts the driver's account on the server under its e-mail, linking person-1 to account-1,
        // which the vehicles call below uses.
        rig.server.collection("accounts")["driver@example.nl"] = AccountsBackend.Account("driver@example.nl", "secret", "uid-1",
                "person-1", "account-1", "reg-1", JsonObject().apply { addProperty("personId", "person-1") })
        val body = RequestBody.create(MediaType.parse("application/json"), """{"vin":"$vin"}""")
        // Adds the car to account-1's garage through the server's HTTP API, and closes the
        // response to free the connection.
        OkHttpClient().newCall(Request.Builder().url(rig.server.url.trimEnd('/') + "/commerce/v1/accounts/account-1/vehicles").post(body).build()).execute().close()
        rig.currentCar(Car(vin = vin, serviceStatus = ServiceStatusEnum.ACTIVATED))

        // These extras choose the non-IVI, electric branch, so the connect button opens the ZE
        // connect screen.
        val intro = Robolectric.buildActivity(PairingPresentationActivity::class.java, Intent(rig.app, PairingPresentationActivity::class.java)
                .putExtra("vehicle_is_ivi", false).putExtra("vehicle_is_electric", true)).setup().get()
        intro.findViewById<View>(R.id.pairing_ivi_connect_cta).performClick()
        val connect = shadowOf(intro).nextStartedActivity
        assertEquals(PairingConnectZeActivity::class.java.name, connect.component!!.className)
        val connectScreen = Robolectric.buildActivity(PairingConnectZeActivity::class.java, connect).setup().get()
        connectScreen.findViewById<View>(R.id.pairing_ivi_begin_cta).performClick()
        val steps = shadowOf(connectScreen).nextStartedActivity
        assertEquals(PairCheckActivity::class.java.name, steps.component!!.className)

        // The garage the screens share has read the car before the steps are shown, as after the car page.
        val controller = Robolectric.buildActivity(PairCheckActivity::class.java, steps).create()
        val activity = controller.get()
        rig.await { activity.carListCache.getCurrentCar() != null }
        controller.start().postCreate(null).resume().visible()
        rig.await { fragment(activity) is ZeContractCheckFragment && activity.findViewById<View>(R.id.btn_cta).hasOnClickListeners() }
        activity.findViewById<View>(R.id.btn_cta).performClick()
        // The phone step is ready once the widget holds a number, taken from the driver's mobile.
        rig.await { fragment(activity) is AddNumberFragment && activity.findViewById<IntlPhoneLayout>(R.id.intl_phoneView).number != null }
        activity.findViewById<View>(R.id.pairing_ze_phone_cta).performClick()
        rig.await { fragment(activity) is ZeCheckStep4Fragment }

        // The real code, read from the server's pairing-activation collection.
        val code = PairingBackend.activationCode(rig.server.collection("pairing-activation"), vin)
        typeCode(activity, if (code == "000000") "111111" else "000000")
        // After a wrong code, the field is cleared, the flow stays on step four and no pairing
        // exists for the VIN.
        rig.await { activity.findViewById<OTPEditText>(R.id.otp_view).text.isNullOrEmpty() }
        assertTrue(fragment(activity) is ZeCheckStep4Fragment)
        assertFalse(rig.server.collection("pairings").containsKey(vin))

        typeCode(activity, code)
        rig.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // The car's data reach the vehicle server: the confirmation is offered.
            fragment(activity) is ZeCheckStep5Fragment && activity.findViewById<View>(R.id.pairing_ze_understood_cta).hasOnClickListeners()
        }
        val understood = activity.findViewById<View>(R.id.pairing_ze_understood_cta)
        // Only the outcome's button shows: the one for data not available stays hidden.
        assertEquals(View.VISIBLE, understood.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pairing_ze_understood_cta_ko).visibility)
        // The button unlocks once the data-use text is read to its end: the user scrolls it down.
        val scroll = activity.findViewById<ScrollView>(R.id.pairing_ivi_scroll_block)
        // Layout needs frames to run, so each poll idles 16 ms until the scroll view has a height.
        rig.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); scroll.height > 0 }
        assertTrue(scroll.canScrollVertically(1))
        assertFalse(understood.isEnabled)
        // Up to ten swipes, stopping once the text can scroll no further; the button is enabled
        // only then.
        repeat(10) { if (scroll.canScrollVertically(1)) rig.swipeUp(scroll) }
        assertTrue(understood.isEnabled)
        understood.performClick()
        // Started from the application's context (a new task).
        val next = shadowOf(rig.app).nextStartedActivity
        assertEquals(ZeConnectionSuccessActivity::class.java.name, next.component!!.className)
        // The success screen's one action is its labelled call to action (a stray "Pairing" button stood above it).
        val success = Robolectric.buildActivity(ZeConnectionSuccessActivity::class.java, next).setup().get()
        assertEquals(listOf("Go to my car"), rig.views(success.window.decorView).filterIsInstance<Button>().map { it.text.toString() })
        // It stands clear of the screen's edges, as the app's other full pages.
        assertTrue(success.findViewById<View>(R.id.pairing_ivi_success_cta).left > 0)
        assertTrue(activity.isFinishing)
        var stored: Car? = null
        // A separately built cars database reads the stored car from the rig's preferences. first
        // fails if the VIN is missing.
        onThread { stored = CarsDatabaseFactory2.provideCarsDatabase(rig.app, CarsDatabaseFactoryImpl(rig.prefs)).carDao().getCarsMaybe().blockingGet().first { it.vin == vin } }
        assertEquals(true, stored!!.connected)
    }
}
