package unnamed

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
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
 * J29's tab page in the app: the current car's upcoming maintenances, its head row opening the
 * static maintenance plan that the back end holds for the car, and the service history its button
 * shows.
 */
@RunWith(RobolectricTestRunner::class)
class MaintenanceFragmentTest {
    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    /** The tab page on the current car [vin], which has one past service on the maintenance stand-in. */
    private fun open(vin: String): MaintenanceFragment {
        rig.currentCar(Car(vin = vin, brand = "RENAULT", mileage = "10000", annualMileage = "12000"))
        rig.server.collection("maintenance")["plan:$vin"] = """[{"code":"OIL","label":"Oil change","everyKm":15000,"everyMonths":12}]"""
        rig.server.collection("maintenance")["static:$vin"] =
            """{"maintenance":[{"label":"Oil change","mileage":"15000","years":[1,2]}],"operations":[],"notes":[],"fluidRecommendations":[]}"""
        rig.server.collection("maintenance")["history:$vin"] = """[{"date":"2026-02-17T00:00:00.000Z","mileage":5000}]"""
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
        val page = open("VF1AG000X64000051")
        val activity = page.requireActivity()

        val upcoming = DataBindingUtil.getBinding<ListScreenBinding>(page.requireView())!!.primaryList
        rig.await { upcoming.adapter!!.itemCount > 0 }
        val rows = (upcoming.adapter as MaintenanceAdapter).items
        assertEquals("Oil change", rows.first { it.endDate != null }.description)
        val head = rows.single { it.endDate == null }
        assertEquals(true, head.showStaticMaintenance)
        // the past service keeps its date through the database, which the other lists use at the same time
        rig.await { page.pastAdapter.itemCount > 0 }
        assertEquals(Date.from(Instant.parse("2026-02-17T00:00:00Z")), page.pastAdapter.currentList.single().endDate)

        val holder = upcoming.adapter!!.createViewHolder(upcoming, 0)
        upcoming.adapter!!.bindViewHolder(holder, rows.indexOf(head))
        holder.itemView.performClick()
        assertEquals(StaticMaintenanceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theHistoryButtonShowsThePastServicesWithoutTheNoHistoryText() {
        val page = open("VF1AG000X64000052")
        rig.await { page.pastAdapter.itemCount > 0 }

        page.requireView().findViewById<View>(R.id.button_history_maintenance).performClick()
        assertTrue(page.requireView().findViewById<View>(R.id.past_maintenance_RV).isShown)
        assertFalse(page.requireView().findViewById<View>(R.id.tv_empty_history).isShown)
    }
}
