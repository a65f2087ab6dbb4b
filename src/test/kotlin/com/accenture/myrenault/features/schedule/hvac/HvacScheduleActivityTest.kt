/*
 * Opens the climate schedule planner for a current car with one schedule, switches that schedule
 * off and validates from the menu. The activity must first see the car in its cache. The list is
 * then laid out by hand so that its header binding and first row exist. The planner ViewModel is
 * taken with the activity's own factory and store, so it is the instance the screen uses. It is
 * watched for SUCCESS, after which the server must hold the VIN's hvac-settings with the schedule
 * deactivated, and the snackbar must confirm the send.
 */
package com.accenture.myrenault.features.schedule.hvac

import android.os.Looper
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.myrui.switch_.MyrSwitch
import com.pelderio.shared.facades.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CarsDatabaseFactory2
import unnamed.CarsDatabaseFactoryImpl
import unnamed.ChargeSchedulePhase2Binding
import unnamed.ChargeScheduleItem
import unnamed.HvacSchedulePlannerViewModel
import unnamed.ScreenRig

/**
 * The climate schedule planner as the car page's climate entry opens it: HvacScheduleActivity, with the app's graph, lists
 * the climate schedules under its warning; switching one off offers validation, which sends the
 * schedules to the vehicle back-end stand-in and says so.
 */
@RunWith(RobolectricTestRunner::class)
class HvacScheduleActivityTest {
    private val rig = ScreenRig()

    @After
    fun close() {
        // The garage database outlives the test in this process: the car leaves with it.
        val cars = CarsDatabaseFactory2.provideCarsDatabase(rig.app, CarsDatabaseFactoryImpl(rig.prefs)).carDao()
        // The delete runs on its own thread and is joined, so the car is gone before the rig
        // closes and the next test starts.
        Thread { cars.deleteCarByVIN(VIN) }.apply { start() }.join()
        rig.close()
    }

    @Test
    fun aSwitchedOffClimateScheduleIsValidatedAndSent() {
        rig.currentCar(Car(vin = VIN))
        val mornings = ChargeScheduleItem(1, true, 6, 15, "T06:15Z", null, 0b1111100)
        val activity = Robolectric.buildActivity(HvacScheduleActivity::class.java,
                HvacScheduleActivity.buildIntent(rig.app, listOf(mornings))).setup().get()
        // The car set on the rig reaches the activity's cache only after setup returns, so the
        // test waits for it before touching the list.
        rig.await { activity.carListCache.getCurrentCar() != null }

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The warning and its link read as two sentences (the list joins them with ". ").
        assertEquals("The car must be plugged in and have enough charge for climate control to start. See how it works",
                DataBindingUtil.findBinding<ChargeSchedulePhase2Binding>(list)!!.textViewTitle.text.toString())
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<MyrSwitch>(R.id.switch_button).isChecked = false
        shadowOf(Looper.getMainLooper()).idle()

        val planner = ViewModelProviders.of(activity, activity.viewModelFactory).get(HvacSchedulePlannerViewModel::class.java)
        val results = mutableListOf<Status>()
        // observeForever records every status the LiveData emits, so an earlier status cannot hide
        // the later SUCCESS.
        planner.srpInfosData.observeForever { results += it.status }
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_action_validate))
        rig.await { Status.SUCCESS in results }
        // What was sent is read as text under the VIN's hvac-settings key; that whole text is the
        // failure message, so a failed check shows it.
        val sent = rig.server.collection("vehicle")["$VIN/hvac-settings"].toString()
        assertTrue(sent, sent.contains("\"activated\":false") && sent.contains("T06:15Z"))
        // The banner, shared with the charge planner, names no charge.
        rig.await { activity.findViewById<TextView>(R.id.custom_snackbar_text) != null }
        assertEquals("The schedule has been sent to the car", activity.findViewById<TextView>(R.id.custom_snackbar_text).text.toString())
    }

    private companion object {
        const val VIN = "VF1AG000X64000002"
    }
}
