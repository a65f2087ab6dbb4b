/*
 * Starts MainActivity with two cars stored through ScreenRig and waits until the car page shows
 * the second car's mileage. It then selects the first car in the header spinner. It waits for the
 * page to follow, then checks that the stored current VIN and the car list cache name that car.
 */
package com.accenture.myrenault.activities

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import com.accenture.myrenault.R
import com.gigya.socialize.android.GSAPI
import com.gigya.socialize.android.GSSession
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.cars.CarSegment
import com.pelderio.carrepo.models.cars.VehicleDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ChooserItem
import unnamed.ScreenRig

/**
 * With two cars in the garage, picking the other car in the main shell's header switcher makes
 * it the current car, and the car page shows that car.
 */
@RunWith(RobolectricTestRunner::class)
class CarSwitcherTest {

    private val rig = ScreenRig()

    @After
    fun close() {
        // Logging out drops the session set in the test, so it does not carry into later tests.
        GSAPI.getInstance().logout()
        rig.close()
    }

    private fun car(vin: String, model: String, mileage: String) =
            Car(vin = vin, mileage = mileage, vehicleDetails = VehicleDetails(vin = vin, model = CarSegment(model.uppercase(), model)))

    @Test
    fun theHeaderSwitcherChangesTheCurrentCarAndTheCarPageFollows() {
        // A session lasting 3600 seconds, so the app finds a live login when the screen opens.
        GSAPI.getInstance().session = GSSession("token", "secret", 3600)
        rig.currentCar(car("VF1AG000X64000011", "Clio", "12000"))
        // Stored last, so the 34000 km car is current when the screen opens.
        rig.currentCar(car("VF1AG000X64000012", "Zoe", "34000"))
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(rig.app, MainActivity::class.java)).setup().get()
        val mileage = { main.findViewById<TextView>(R.id.textview_mileage)?.text?.toString() }
        // Matches by prefix, so anything shown after the number is allowed.
        rig.await { mileage()?.startsWith("34000") == true }

        val switcher = main.findViewById<AppCompatSpinner>(R.id.vehicle_selection_spinner)
        // Finds the other car by VIN rather than by position, so the spinner's order does not
        // matter.
        val clio = (0 until switcher.count).first { (switcher.adapter.getItem(it) as ChooserItem).id == "VF1AG000X64000011" }
        switcher.setSelection(clio)
        rig.await { mileage()?.startsWith("12000") == true }
        assertEquals("VF1AG000X64000011", rig.prefs.getCurrentCarVin())
        assertEquals("VF1AG000X64000011", main.carListCache.currentCarData.value?.vin)
    }
}
