/*
 * Deletes a car through DeleteVehicleActivity, started with the car's VIN and the account id read
 * from the preferences. The car is first put in the server's garage and set as the current car.
 * The reason list loads asynchronously and must have arrived before the third entry is picked.
 * After confirmation the server must hold the removal with that reason's code, the stored cars
 * must be empty and the page must finish with RESULT_OK.
 */
package com.accenture.myrenault.features.deletevehicle

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Spinner
import com.accenture.myrenault.R
import com.pelderio.carrepo.models.cars.Car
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
 * Removing a car as the car page's delete item opens it (request 428): the reason picked
 * from the reference list is sent with the deletion, the car leaves the garage on the cars back
 * end's stand-in and the cars database, and the page closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteVehicleActivityTest {

    private val rig = ScreenRig()
    private val vin = "VF1AG000X64000027"

    @After
    fun close() = rig.close()

    @Test
    fun theCarIsRemovedWithThePickedReason() {
        // The car has to exist on both sides, in the server's garage and as the app's current car,
        // for the deletion to remove it from each.
        rig.garageCar(vin)
        rig.currentCar(Car(vin = vin))
        val intent = Intent(rig.app, DeleteVehicleActivity::class.java)
                .putExtra("vin", vin).putExtra("accountId", rig.prefs.getString("WIRED_ACCOUNT_ID"))
        val page = Robolectric.buildActivity(DeleteVehicleActivity::class.java, intent).setup()
        val activity = page.get()
        val reasons = activity.findViewById<Spinner>(R.id.delete_car_select_reason)
        // A count above one means the loaded reasons have arrived after the first entry; before
        // that the spinner has no real reason to select.
        rig.await { reasons.adapter?.count ?: 0 > 1 }
        // Left briefly and back before the reason is picked.
        page.pause().resume()
        reasons.setSelection(2)                     // after the placeholder: "Vehicle sold", "Vehicle stolen"
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<android.view.View>(R.id.yes_btn).performClick()

        // The deletion call is asynchronous, and the page finishes only once it returns.
        rig.await { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Removals are keyed as "account id/VIN". The request stored there must carry the code of
        // the reason at index 2.
        val removed = rig.server.collection("removed-cars")["account-1/$vin"].toString()
        assertTrue(removed, removed.contains("\"code\":\"STOLEN\""))
        assertTrue(rig.storedCars().isEmpty())
    }
}
