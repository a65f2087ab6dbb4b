/*
 * Plans an electric trip from near Amsterdam to Brussels for a car whose battery reports 55 %. The
 * onboarding screen gets the origin, destination and label as extras. Its ViewModel must first
 * hold the car; then a pause-to-resume lifecycle round asks for the battery status. The wait ends
 * on SUCCESS or ERROR, so a failure is reported rather than waited on. The test then checks the
 * top-to-bottom layout, the plug choice screen and each option dialog. Confirm must start
 * SrpLoadingActivity with battery 55, and the loading screen's answer must open ItineraryActivity
 * with a journey that has one stop.
 */
package com.accenture.myrenault.features.smartrouteplanner

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.accenture.myrenault.R
import com.accenture.myrenault.features.smartrouteplanner.itinerary.ItineraryActivity
import com.accenture.myrenault.features.smartrouteplanner.loadingscreen.SrpLoadingActivity
import com.accenture.myrenault.features.smartrouteplanner.onboarding.OnBoardingActivity
import com.accenture.myrenault.features.smartrouteplanner.onboarding.plug_selection.PlugSelectionActivity
import com.google.android.gms.maps.model.LatLng
import androidx.lifecycle.ViewModelProviders
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.cars.CarSegment
import com.pelderio.carrepo.models.cars.ConnectedDriver
import com.pelderio.carrepo.models.cars.VehicleDetails
import com.pelderio.carrepo.models.smartrouteplanner.benomad.BenomadResponse
import com.pelderio.shared.facades.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.NumberDialogFragment
import unnamed.OnboardingViewModel
import unnamed.ScreenRig
import unnamed.SrpParameters
import unnamed.WordingDialogFragment

/** The EV route planner, through the app's graph: the trip's options, then the journey from the planner back end. */
@RunWith(RobolectricTestRunner::class)
class RoutePlannerScreensTest {

    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    @Test
    fun theCarsBatteryLevelIsPlannedAndTheJourneyOpensTheItinerary() {
        val vin = "VF1AG000X64000001"
        rig.currentCar(Car(vin = vin, vehicleDetails = VehicleDetails(vin = vin, energy = CarSegment("ELEC")),
                connectedDriver = ConnectedDriver("MAIN_DRIVER")))
        rig.server.collection("vehicle")["$vin/battery-status"] = """{"batteryLevel":55,"batteryAutonomy":170}"""
        // The label passed here is shown unchanged in destination_textview, as the assertion below
        // requires.
        val controller = Robolectric.buildActivity(OnBoardingActivity::class.java, Intent().apply {
            putExtra("origin_latlng_key", LatLng(52.3791, 4.9003))
            putExtra("destination_latlng_key", LatLng(50.8503, 4.3517))
            putExtra("destination_label_key", "Brussel")
        }).setup()
        val onboarding = controller.get()
        // The garage loads from the database; once it holds the car, coming back to the screen asks for its level.
        val viewModel = ViewModelProviders.of(onboarding).get(OnboardingViewModel::class.java)
        rig.await { viewModel.carListCache.getCurrentCar() != null }
        controller.pause().stop().start().resume()
        rig.await { viewModel.batteryStatus.value?.status.let { it == Status.SUCCESS || it == Status.ERROR } }
        // The ViewModel's message is the failure text, so an ERROR shows why the battery status
        // failed.
        assertEquals(viewModel.batteryStatus.value!!.message, Status.SUCCESS, viewModel.batteryStatus.value!!.status)
        val battery = onboarding.findViewById<android.view.View>(R.id.options_battery_container).findViewById<TextView>(R.id.label)
        // The level the car reports replaces the 100 % the screen starts with.
        assertTrue(battery.text.toString(), battery.text.startsWith("55 "))
        assertEquals("Brussel", onboarding.findViewById<TextView>(R.id.destination_textview).text.toString())
        // Top to bottom: the toolbar, the trip from the user's position, its options, the plugs, Confirm at the end.
        val rows = listOf(R.id.toolbar, R.id.place_autocomplete_fragment, R.id.destination_textview, R.id.options_itinerary_container,
                R.id.socket_recyclerview, R.id.validate_button).map { IntArray(2).also { at -> onboarding.findViewById<View>(it).getLocationInWindow(at) }[1] }
        assertEquals(rows.sorted(), rows)
        // The plugs' Edit label opens the plug choice.
        rig.tap(onboarding.findViewById(R.id.edit_plug_btn))
        val plugChoice = shadowOf(onboarding).nextStartedActivity
        assertEquals(PlugSelectionActivity::class.java.name, plugChoice?.component?.className)
        // It reads toolbar, the plugs (they scroll in the room left), Confirm at the end within the window.
        val plugs = Robolectric.buildActivity(PlugSelectionActivity::class.java, plugChoice).setup().get()
        val confirm = plugs.findViewById<View>(R.id.validate_button)
        // The plug list must still be able to scroll and must end above Confirm, and Confirm
        // itself must lie within the window.
        assertTrue(plugs.findViewById<View>(R.id.recyclerview).run { canScrollVertically(1) && bottom <= confirm.top } && rig.inWindow(confirm))
        // Each option card opens its dialog, which the app's graph gives the wording.
        for (card in listOf(R.id.options_battery_container, R.id.options_persons_container, R.id.options_lugages_container, R.id.options_itinerary_container)) {
            // The queue is drained before each click, so the previous dialog's dismissal has run
            // and single() below sees only the new dialog.
            shadowOf(Looper.getMainLooper()).idle()
            onboarding.findViewById<android.view.View>(card).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // All four cards open a WordingDialogFragment; single() fails if a card opens none, or
            // if an earlier dialog is still attached.
            val dialog = onboarding.supportFragmentManager.fragments.filterIsInstance<WordingDialogFragment>().single()
            assertTrue(dialog.isVisible && dialog.wording.isNotEmpty())
            // The passengers' and luggage's count, its − and + and the validate button show whole, the texts on one line.
            if (dialog is NumberDialogFragment) assertTrue(listOf(R.id.less_button, R.id.number_textview, R.id.plus_button, R.id.validate_button)
                    .map { dialog.view!!.findViewById<View>(it) }.all { rig.inWindow(it) && (it !is TextView || it.lineCount == 1) })
            dialog.dismiss()
        }

        // Confirm starts the loading screen, with the trip's SrpParameters under parameters_key.
        onboarding.findViewById<Button>(R.id.validate_button).performClick()
        val planned = shadowOf(onboarding).nextStartedActivity
        assertEquals(SrpLoadingActivity::class.java.name, planned.component!!.className)
        // 55.0 is the battery level served above, and the delta of 0.0 means it must come through
        // exactly.
        assertEquals(55.0, planned.getParcelableExtra<SrpParameters>("parameters_key")!!.battery, 0.0)

        val loading = Robolectric.buildActivity(SrpLoadingActivity::class.java, planned).setup().get()
        var itinerary: Intent? = null
        // The wait stops when the loading screen starts its next screen, or when it finishes
        // without one, so a failed plan also ends the wait and the !! below then fails the test.
        rig.await { itinerary = shadowOf(loading).nextStartedActivity; itinerary != null || loading.isFinishing }
        assertEquals(ItineraryActivity::class.java.name, itinerary!!.component!!.className)
        val journey = itinerary!!.getParcelableExtra<BenomadResponse>("Itinerary")!!
        // Amsterdam to Brussels, about 173 km, does not fit in 55 %: the planner adds a charging stop.
        assertTrue(journey.journey!!.distance > 150000)
        // Exactly one step point, the single charging stop.
        assertEquals(1, journey.route!!.stepPoints!!.size)
    }
}
