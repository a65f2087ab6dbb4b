/*
 * Walks InitPinActivity from its first step to the saved PIN. Each step's button brings the next
 * fragment, and the test waits for its views to appear. A two-digit PIN must keep save disabled,
 * and a four-digit one must move on to InitPinStep4Fragment. The server must then hold an SRP
 * enrolment keyed by the VIN.
 */
package com.accenture.myrenault.features.initpin

import android.view.View
import android.widget.TextView
import com.accenture.myrenault.R
import com.pelderio.carrepo.models.cars.Car
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.InitPinStep4Fragment
import unnamed.ScreenRig

/**
 * Setting the remote-control PIN as the app runs it: the steps lead to the PIN field, the
 * PIN is saved through the app's SRP module, and the vehicle server's stand-in holds its verifier.
 */
@RunWith(RobolectricTestRunner::class)
class InitPinActivityTest {

    private val rig = ScreenRig()
    private val vin = "VF1AG000X64000041"

    @After
    fun close() = rig.close()

    @Test
    fun thePinTypedInTheStepsIsEnrolledForTheCar() {
        rig.currentCar(Car(vin = vin))
        val activity = Robolectric.buildActivity(InitPinActivity::class.java).setup().get()
        // Step changes are fragment transactions, so the test waits for each next view before
        // clicking it.
        activity.findViewById<View>(R.id.bt_init_pin_step1_done).performClick()
        rig.await { activity.findViewById<View>(R.id.bt_init_pin_step2_start) != null }
        activity.findViewById<View>(R.id.bt_init_pin_step2_start).performClick()
        rig.await { activity.findViewById<View>(R.id.set_pin_code_view) != null }
        val save = activity.findViewById<View>(R.id.bt_init_pin_step3_save)
        // The step lies under the bread crumb, within the window.
        assertTrue(rig.inWindow(save) && rig.inWindow(activity.findViewById(R.id.set_pin_code_view)))
        activity.findViewById<TextView>(R.id.set_pin_code_view).text = "48"
        // Two of four digits are too few, so save stays disabled.
        assertFalse(save.isEnabled)
        activity.findViewById<TextView>(R.id.set_pin_code_view).text = "4826"
        save.performClick()
        // Step 4 appears only after saving finishes, so its presence in the container tells the
        // test that enrolment has finished.
        rig.await { activity.supportFragmentManager.findFragmentById(R.id.container) is InitPinStep4Fragment }
        // Only the presence of the enrolment is checked; its stored value is not compared.
        assertNotNull(rig.server.collection("srp-enrolments")[vin])
    }
}
