package unnamed

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.accenture.myrenault.R
import com.accenture.myrenault.features.maintenancestatic.StaticMaintenanceActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelderio.carrepo.models.cars.Car
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.util.Date

/**
 * The maintenance tab page in the app: the current car's upcoming maintenances and service history (which its
 * button shows), and its head row opening the static maintenance plan, as the back end holds them
 * for a catalogue car.
 */
@RunWith(RobolectricTestRunner::class)
class MaintenanceFragmentTest {
    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    /**
     * The tab page on the catalogue's petrol car, whose plan, static plan and service history the
     * maintenance back end holds (stubs/backend/maintenance.json).
     */
    private fun open(): MaintenanceFragment {
        val vin = "VF1RJA000M6400103"
        rig.currentCar(Car(vin = vin, brand = "RENAULT", mileage = "10000", annualMileage = "12000"))
        // the remote flags, as the splash fetches them (CarsViewModel.loadApplicationFlags): the page reads its maintenance flags
        val source = FirebaseConfigSource.FirebaseConfigSourceImpl(FirebaseRemoteConfig.getInstance(), JsonMapper2(MoshiProvider2.moshi))
        val flags = CustomGroupConfigSource(source, CustomGroupHandler(source, "")).fetch().test()
        rig.await { flags.valueCount() > 0 }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = MaintenanceFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ViewModelProviders.of(activity).get(VehicleViewModel::class.java).setVin(vin)
        page.onSelected()
        return page
    }

    @Test
    fun theCarsUpcomingMaintenancesAndItsStaticPlanFromTheHeadRow() {
        val page = open()
        val activity = page.requireActivity()

        val upcoming = DataBindingUtil.getBinding<ListScreenBinding>(page.requireView())!!.primaryList
        rig.await { upcoming.adapter!!.itemCount > 0 }
        val rows = (upcoming.adapter as MaintenanceAdapter).items
        assertEquals("Engine oil and filter change", rows.first { it.endDate != null }.description)
        val head = rows.single { it.endDate == null }
        assertEquals(true, head.showStaticMaintenance)
        // the past services keep their dates through the database, which the other lists use at the same time
        rig.await { page.pastAdapter.itemCount > 0 }
        assertEquals(listOf("2022-04-20", "2023-05-02", "2025-05-14").map { Date.from(Instant.parse("${it}T00:00:00Z")) },
            page.pastAdapter.currentList.map { it.endDate })

        // the head row shows the car's picture (the placeholder, the car having none) and no empty maintenance texts
        rig.await { upcoming.childCount == rows.size }
        val headRow = upcoming.findViewHolderForAdapterPosition(rows.indexOf(head))!!.itemView
        assertTrue(headRow.findViewById<ImageView>(R.id.maintenance_car_image).run { isShown && drawable != null })
        assertFalse(headRow.findViewById<View>(R.id.maintenance_title).isShown)
        headRow.performClick()
        assertEquals(StaticMaintenanceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theHistoryButtonShowsThePastServicesWithoutTheNoHistoryText() {
        val page = open()
        rig.await { page.pastAdapter.itemCount > 0 }

        page.requireView().findViewById<View>(R.id.button_history_maintenance).performClick()
        val history = page.requireView().findViewById<RecyclerView>(R.id.past_maintenance_RV)
        assertTrue(history.isShown)
        assertFalse(page.requireView().findViewById<View>(R.id.tv_empty_history).isShown)
        // each of the car's three past services is laid out in a row of its own, the upcoming maintenances still above
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("2022", "2023", "2025"), (0 until history.childCount).map {
            history.getChildAt(it).findViewById<TextView>(R.id.history_subtitle).text.toString().takeLast(4) })
        val upcoming = page.requireView().findViewById<RecyclerView>(R.id.future_maintenance_RV)
        assertEquals(upcoming.adapter!!.itemCount, upcoming.childCount)
    }

    @Test
    fun theUpcomingMaintenancesAndHistoryAreListedOnceWhenThePageComesBack() {
        val page = open()
        rig.await { page.pastAdapter.itemCount > 0 && (page.requireView().findViewById<RecyclerView>(R.id.future_maintenance_RV).adapter as MaintenanceAdapter).items.isNotEmpty() }
        val rows = (page.requireView().findViewById<RecyclerView>(R.id.future_maintenance_RV).adapter as MaintenanceAdapter).items.map { it.description }

        // the page leaves the screen and comes back: its view is destroyed and made again, the page kept
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(rows, (page.requireView().findViewById<RecyclerView>(R.id.future_maintenance_RV).adapter as MaintenanceAdapter).items.map { it.description })
        assertEquals(3, page.pastAdapter.currentList.size)
    }

    @Test
    fun theHistoryShowsTheOtherCarsPastServicesAfterTheCarIsSwitched() {
        val other = "VF1AG0000G6400102"
        rig.currentCar(Car(vin = other, brand = "RENAULT", mileage = "20000", annualMileage = "10000"))
        val page = open()
        rig.await { page.pastAdapter.itemCount > 0 }
        val button = page.requireView().findViewById<View>(R.id.button_history_maintenance)
        val history = page.requireView().findViewById<RecyclerView>(R.id.past_maintenance_RV)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("2022", "2023", "2025"), (0 until history.childCount).map {
            history.getChildAt(it).findViewById<TextView>(R.id.history_subtitle).text.toString().takeLast(4) })

        // the garage's other car is chosen, then its history shown
        ViewModelProviders.of(page.requireActivity()).get(VehicleViewModel::class.java).setVin(other)
        rig.await { page.pastAdapter.currentList.map { it.endDate } == listOf("2019-09-12", "2022-10-04", "2025-09-23").map { Date.from(Instant.parse("${it}T00:00:00Z")) } }
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("2019", "2022", "2025"), (0 until history.childCount).map {
            history.getChildAt(it).findViewById<TextView>(R.id.history_subtitle).text.toString().takeLast(4) })
    }

    @Test
    fun noMaintenanceOfThePreviousCarIsLeftWhenTheNextCarFailsToLoad() {
        val page = open()
        val upcoming = page.requireView().findViewById<RecyclerView>(R.id.future_maintenance_RV)
        rig.await { upcoming.adapter!!.itemCount > 0 && page.pastAdapter.itemCount > 0 }

        // a car without a VIN is chosen: its load fails at once
        ViewModelProviders.of(page.requireActivity()).get(VehicleViewModel::class.java).setVin(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, upcoming.adapter!!.itemCount)
        assertEquals(0, page.pastAdapter.itemCount)
    }
}
