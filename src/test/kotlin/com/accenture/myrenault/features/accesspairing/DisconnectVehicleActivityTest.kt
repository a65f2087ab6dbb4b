/*
 * Each test sets up the garage and current car through ScreenRig, runs the disconnect page through
 * unpair(), and then checks the result code, the server's pairings collection and the stored car.
 * close() releases the rig after each test.
 */
package com.accenture.myrenault.features.accesspairing

import android.app.Activity
import android.content.Intent
import android.view.View
import backend.PairingBackend
import com.pelderio.carrepo.models.cars.Car
import com.accenture.myrenault.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ScreenRig

/**
 * Disconnecting (unpairing) a car as the car page's unpair item opens it: the confirmation
 * unpairs the car on the cars back end's stand-in, the garage is read again and the car is kept
 * as no longer connected.
 */
@RunWith(RobolectricTestRunner::class)
class DisconnectVehicleActivityTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own rig.
     */
    private val rig = ScreenRig()
    private val vin = "VF1AG000X64000054"
    /**
     * The path of account-1's vehicles on the server; the pairing request below adds the VIN and
     * the action to it.
     */
    private val account = "/commerce/v1/accounts/account-1/vehicles"

    @After
    fun close() = rig.close()

    /** Opens the page as CarStatusFragment.onUnpairClick does (request 555), confirms and waits for it to close. */
    private fun unpair(): DisconnectVehicleActivity {
        val intent = Intent(rig.app, DisconnectVehicleActivity::class.java)
                .putExtra("vin", vin).putExtra("accountId", rig.prefs.getString("WIRED_ACCOUNT_ID"))
        val activity = Robolectric.buildActivity(DisconnectVehicleActivity::class.java, intent).setup().get()
        // The confirm click waits until the page's car cache holds a current car.
        rig.await { activity.carListCache.getCurrentCar() != null }
        activity.findViewById<View>(R.id.cta_confirmation).performClick()
        // The activity finishing marks the end of the unpair round trip; the result code is read
        // only after that.
        rig.await { activity.isFinishing }
        return activity
    }

    @Test
    fun theConfirmedCarIsNoLongerConnected() {
        // The car is in the garage and paired with the code it holds.
        rig.garageCar(vin)
        // The activation code is read from the server's pairing-activation collection, so this
        // request carries the code the server expects and a pairing exists before the unpair.
        rig.post("$account/$vin/validate-pairing", """{"activationCode":"${PairingBackend.activationCode(rig.server.collection("pairing-activation"), vin)}"}""")
        rig.currentCar(Car(vin = vin, connected = true))

        val activity = unpair()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The empty pairings collection shows that the page made the unpair call on the server.
        assertTrue(rig.server.collection("pairings").isEmpty())
        // single fails if the VIN is stored twice or not at all.
        assertEquals(false, rig.storedCars().single { it.vin == vin }.connected)
    }

    @Test
    fun aCarAlreadyUnpairedElsewhereCountsAsDisconnected() {
        // The back end no longer knows the car as paired; the phone still shows it connected.
        rig.garageCar(vin)
        // No validate-pairing call is made here, so the server holds no pairing for this car.
        rig.currentCar(Car(vin = vin, connected = true))

        // The page still ends with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(unpair()).resultCode)
    }
}
