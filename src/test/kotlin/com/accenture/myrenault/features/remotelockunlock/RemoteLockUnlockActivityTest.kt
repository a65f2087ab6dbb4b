/*
 * Drives a remote unlock end to end under Robolectric. The car and its PIN are first set up on the
 * rig's server. The lock screen is opened in unlock mode, and its button must start
 * RemoteServiceActivity for a result with request 1317. The PIN screen is built from the very
 * intent the lock screen sent, and confirming the PIN there must leave exactly one completed
 * unlock order on the server. The lock screen's status text changes only after that result is
 * handed back to it, so these steps must run in this order.
 */
package com.accenture.myrenault.features.remotelockunlock

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.accenture.myrenault.R
import com.accenture.myrenault.features.remoteservices.RemoteServiceActivity
import com.pelderio.carrepo.models.cars.Car
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PinRig
import unnamed.ScreenRig
import java.time.Duration

/**
 * Lock and unlock as the app runs it: the lock screen asks the PIN screen for the unlock,
 * the PIN proves the order to the vehicle server's stand-in, and the car is unlocked there.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteLockUnlockActivityTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own rig, released by
     * close() afterwards.
     */
    private val rig = ScreenRig()
    private val vin = "VF1AG000X64000031"

    @After
    fun close() = rig.close()

    @Test
    fun theLockedCarIsUnlockedWithThePin() {
        rig.currentCar(Car(vin = vin))
        PinRig.enrol(rig.server, vin, "1234")
        val screen = Robolectric.buildActivity(RemoteLockUnlockActivity::class.java,
                Intent(rig.app, RemoteLockUnlockActivity::class.java).putExtra("lock_unlock", true)).setup().get()
        val status = screen.findViewById<TextView>(R.id.tvLockStatus)
        // The status before the click is kept so that the wait below can tell when the text has
        // changed.
        val locked = status.text.toString()
        screen.findViewById<android.view.View>(R.id.btnLockUnlock).performClick()
        val asked = shadowOf(screen).nextStartedActivityForResult
        assertEquals(RemoteServiceActivity::class.java.name, asked.intent.component!!.className)
        assertEquals(1317, asked.requestCode)

        val pinScreen = Robolectric.buildActivity(RemoteServiceActivity::class.java, asked.intent).setup().get()
        PinRig.confirm(rig, pinScreen, "1234")
        assertEquals(Activity.RESULT_OK, shadowOf(pinScreen).resultCode)
        assertEquals(listOf("/RLU/Unlock COMPLETED"), PinRig.orders(rig.server))

        // Robolectric does not pass the PIN screen's result back on its own, so it is handed to
        // the lock screen here; this is what starts the change awaited below.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, null)
        // The status changes once the lock animation has played.
        rig.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            status.text.toString() != locked
        }
        assertTrue(status.text.isNotEmpty())
    }
}
