/*
 * Orders horn and lights from HornLightPageActivity through the PIN screen. setUp makes the car
 * current and enrols "2580" for it. order() taps a button and lets PinRig confirm the PIN and
 * return the PIN screen's result code. The tests then compare the server's order log, the button
 * states and, in one case, what happens when the PIN screen is recreated in mid-order.
 */
package com.accenture.myrenault.features.hornlights

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.accenture.myrenault.R
import com.accenture.myrenault.features.accesspairing.generic.view.OTPEditText
import com.accenture.myrenault.features.remoteservices.RemoteServiceActivity
import com.pelderio.carrepo.models.cars.Car
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PinRig
import unnamed.ScreenRig

/**
 * Horn and lights as the app runs it: each button asks the PIN screen for its own order,
 * which the vehicle server's stand-in carries out only with the PIN that was set; a wrong PIN
 * comes back as a failure the page reports, with its buttons usable again.
 */
@RunWith(RobolectricTestRunner::class)
class HornLightPageActivityTest {

    private val rig = ScreenRig()
    private val vin = "VF1AG000X64000032"

    /**
     * Runs before each test, so every page opens with a current car whose PIN is already set.
     */
    @Before
    fun setUp() {
        rig.currentCar(Car(vin = vin))
        PinRig.enrol(rig.server, vin, "2580")
    }

    @After
    fun close() = rig.close()

    /** Taps [button] on [page], confirms with [pin] and hands the PIN screen's result back. */
    private fun order(page: HornLightPageActivity, button: Int, pin: String): Int {
        page.findViewById<View>(button).performClick()
        return PinRig.confirmAsked(rig, page, pin)
    }

    @Test
    fun hornAndLightsAreOrderedWithThePin() {
        val page = Robolectric.buildActivity(HornLightPageActivity::class.java).setup().get()
        // Each button shows its art within the window (with no image, it measured 0 px).
        listOf(R.id.icHorn, R.id.icHornLight, R.id.icLight).forEach { assertTrue(rig.inWindow(page.findViewById(it))) }
        assertEquals(Activity.RESULT_OK, order(page, R.id.icHornLight, "2580"))
        assertEquals(listOf("/RHL/Start/HornLight COMPLETED"), PinRig.orders(rig.server))
        // The button is enabled again once the completed order returns.
        assertTrue(page.findViewById<View>(R.id.icHornLight).isEnabled)
    }

    @Test
    fun aScreenTurnedWhileTheOrderRunsDoesNotOrderAgain() {
        val page = Robolectric.buildActivity(HornLightPageActivity::class.java).setup().get()
        page.findViewById<View>(R.id.icHornLight).performClick()
        // Builds the PIN screen by hand from the request the page started for a result, because
        // Robolectric does not launch it.
        val pinScreen = Robolectric.buildActivity(RemoteServiceActivity::class.java, shadowOf(page).nextStartedActivityForResult.intent).setup()
        rig.await { pinScreen.get().findViewById<OTPEditText>(R.id.set_pin_code_view) != null }
        // Setting the fourth digit completes the PIN and sends the order, and idle() lets that
        // start before the screen is recreated.
        pinScreen.get().findViewById<TextView>(R.id.set_pin_code_view).text = "2580"
        shadowOf(Looper.getMainLooper()).idle()
        // Recreation destroys the screen and builds a new one in the middle of the order; the new
        // instance must not send the order a second time.
        pinScreen.recreate()
        rig.await { pinScreen.get().isFinishing }
        // Leaves time for any duplicate order to reach the server before the log is read. The log
        // must still hold exactly one entry.
        Thread.sleep(300)
        assertEquals(listOf("/RHL/Start/HornLight COMPLETED"), PinRig.orders(rig.server))
    }

    @Test
    fun aWrongPinIsReportedAndNothingIsCarriedOut() {
        val page = Robolectric.buildActivity(HornLightPageActivity::class.java).setup().get()
        assertEquals(RemoteServiceActivity.RESULT_KO, order(page, R.id.icHorn, "1111"))
        // The server records the refused order as REJECTED under the horn-only path.
        assertEquals(listOf("/RHL/Start/HornOnly REJECTED"), PinRig.orders(rig.server))
        // The page says so and lets the user try again.
        assertTrue(page.findViewById<View>(R.id.icHorn).isEnabled)
    }
}
