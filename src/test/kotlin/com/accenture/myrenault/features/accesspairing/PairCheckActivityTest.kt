package com.accenture.myrenault.features.accesspairing

import android.content.Intent
import android.os.Looper
import android.view.View
import com.accenture.myrenault.R
import com.accenture.myrenault.features.accesspairing.generic.view.OTPEditText
import com.accenture.myrenault.features.accesspairing.ivi.IviCheckStep4Fragment
import com.accenture.myrenault.features.accesspairing.ivi.IviCheckStep5Fragment
import com.accenture.myrenault.features.accesspairing.ivi.IviConnectionSuccessActivity
import com.accenture.myrenault.features.accesspairing.ivi.PairingConnectIviActivity
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.connectivity.Connectivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ScreenRig
import java.time.Duration

/**
 * Pairing a car by its one-time code (J10) as the screens run in the app: the presentation leads
 * to the IVI connect screen and on to the steps, the code the car shows is asked for and typed in,
 * and the car ends paired on the back end's stand-in with the success screen next.
 */
@RunWith(RobolectricTestRunner::class)
class PairCheckActivityTest {

    private val rig = ScreenRig()
    private val vin = "VF1AG000X64000021"

    @After
    fun close() = rig.close()

    private fun fragment(activity: PairCheckActivity) =
            activity.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun theCodeTheCarShowsPairsItAndOpensTheSuccessScreen() {
        rig.currentCar(Car(vin = vin, isPboActivated = true, connectivity = Connectivity("GDC", "OTP")))

        val intro = Robolectric.buildActivity(PairingPresentationActivity::class.java,
                Intent(rig.app, PairingPresentationActivity::class.java).putExtra("vehicle_is_ivi", true)).setup().get()
        intro.findViewById<View>(R.id.pairing_ivi_connect_cta).performClick()
        val connect = shadowOf(intro).nextStartedActivity
        assertEquals(PairingConnectIviActivity::class.java.name, connect.component!!.className)
        val connectScreen = Robolectric.buildActivity(PairingConnectIviActivity::class.java, connect).setup().get()
        connectScreen.findViewById<View>(R.id.pairing_ivi_begin_cta).performClick()
        val steps = shadowOf(connectScreen).nextStartedActivity
        assertEquals(PairCheckActivity::class.java.name, steps.component!!.className)

        val activity = Robolectric.buildActivity(PairCheckActivity::class.java, steps).setup().get()
        rig.await { activity.findViewById<View>(R.id.btn_ivi_display_code) != null }
        activity.findViewById<View>(R.id.btn_ivi_display_code).performClick()
        rig.await { fragment(activity) is IviCheckStep4Fragment }
        rig.await { rig.server.collection("pairing-otp")[vin] != null }

        val code = rig.server.collection("pairing-otp")[vin] as String
        activity.findViewById<OTPEditText>(R.id.otp_view).setText(code)
        rig.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            fragment(activity) is IviCheckStep5Fragment
        }
        // The data check shows first; its outcome's button only once it is done.
        assertFalse(activity.findViewById<View>(R.id.pairing_ivi_understood_cta).isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val understood = activity.findViewById<View>(R.id.pairing_ivi_understood_cta)
        assertTrue(understood.isShown)
        understood.isEnabled = true
        understood.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(IviConnectionSuccessActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
        assertTrue(rig.server.collection("pairings")[vin] != null)
    }
}
