/*
 * Checks the static maintenance plan's two adapters and the cache behind its repository. The
 * adapters run without a screen: row() creates a view holder of the row's type under a
 * RecyclerView parent, binds it and returns its view, so each assertion reads freshly bound text
 * and visibility. The cache test wires MaintenanceRepository2 to a BackendServer and to a database
 * over the same preferences. It edits the server's maintenance collection between loads and reads
 * each plan through a new StaticMaintenanceViewModel.
 */
package unnamed

import android.app.Application
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.accenture.myrenault.R
import com.bradeza.configurator.central.model.configuration.TargetApi
import com.pelderio.maintenancerepo.MaintenanceDatabase
import com.pelderio.maintenancerepo.models.db.FluidRecommendation
import com.pelderio.maintenancerepo.models.db.Grade
import com.pelderio.maintenancerepo.models.db.Item
import com.pelderio.maintenancerepo.models.db.Maintenance
import com.pelderio.maintenancerepo.models.db.StaticMaintenance
import com.pelderio.maintenancerepo.network.MaintenanceEndPointInterface
import com.pelderio.shared.facades.Status
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The rules the static maintenance plan rests on: the services table's two periods, the fluids' grade table, the plan's cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StaticMaintenanceRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * onCreateViewHolder needs a parent ViewGroup to inflate rows against; this RecyclerView
     * serves only as that parent.
     */
    private val parent = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }

    private fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.row(position: Int): View =
        onCreateViewHolder(parent, getItemViewType(position)).also { onBindViewHolder(it, position) }.itemView

    /**
     * One image per year column of the selected six-year period, left to right.
     */
    private val dots = listOf(R.id.cell_iv_1, R.id.cell_iv_2, R.id.cell_iv_3, R.id.cell_iv_4, R.id.cell_iv_5, R.id.cell_iv_6)

    @Test
    fun theServicesTableShowsYearsOneToSixOrSevenToTwelveWithEachServicesYearsDotted() {
        val services = MaintenanceAdapter2()
        // Worked example: the oil change is due in years 8, 2 and 12. In years 1 to 6 only year 2
        // is dotted, in the second column. In years 7 to 12, year 8 falls in column 8 − 6 = 2 and
        // year 12 in column 6. The timing belt's year 6 gives no dot in the second period.
        services.setData(StaticMaintenance(mileageUnit = "km", maintenance = listOf(
            Maintenance("Oil change", "30000", listOf(8, 2, 12)), Maintenance("Timing belt", null, listOf(6)))))

        // Reads only the header row's first and last year columns.
        fun years() = services.row(0).let { row -> listOf(R.id.cell_tv_1, R.id.cell_tv_6).map { row.findViewById<TextView>(it).text.toString() } }
        fun dotted(position: Int) = services.row(position).let { row -> dots.map { row.findViewById<ImageView>(it).visibility == View.VISIBLE } }

        assertEquals(listOf("1", "6"), years())
        // The mileage and its unit go on a second line under the title; with a null mileage, as
        // for the timing belt, the title stands alone.
        assertEquals("Oil change\n30000 km", services.row(1).findViewById<TextView>(R.id.cell_title_item_line).text.toString())
        assertEquals(listOf(false, true, false, false, false, false), dotted(1))
        assertEquals("Timing belt", services.row(2).findViewById<TextView>(R.id.cell_title_item_line).text.toString())

        // Period 1 moves every column on by six years.
        services.selectPeriod(1)
        assertEquals(listOf("7", "12"), years())
        assertEquals(listOf(false, true, false, false, false, true), dotted(1))
        assertEquals(listOf(false, false, false, false, false, false), dotted(2))

        // only the spinner's two periods are taken
        services.selectPeriod(2)
        assertEquals(listOf("7", "12"), years())
    }

    @Test
    fun aFluidsGradeTableNeedsAHeadingAndGradesAndOpensWithTheWordingsHeaderRow() {
        // Wordings are looked up by key for the grade table's header row.
        val fluids = RecipeAdapter(mapOf("static_maintenance_outdoor_temperature_above" to "Above", "static_maintenance_grades" to "Grade"))
        fluids.setData(StaticMaintenance(fluidRecommendations = listOf(
            FluidRecommendation("OIL", "Engine oil", listOf(Item("Capacity", "4.5 l")), "Oil grades",
                listOf(Grade("-30", "0W30"), Grade("-20", "5W30"))),
            FluidRecommendation("COOL", "Coolant", null, null, listOf(Grade("-10", "Type D"))),
            FluidRecommendation("BRAKE", "Brake fluid", emptyList(), "Brake grades", emptyList()))))

        fun text(position: Int, id: Int) = fluids.row(position).findViewById<TextView>(id).text.toString()
        // Eight rows: engine oil gives six, namely a title, one item, the grade heading, the
        // wordings header and two grades. Coolant has grades but no heading, and brake fluid a
        // heading but no grades, so each shows its title alone. The grades are sorted on their
        // temperature text, so "-20" comes before "-30" character by character.
        assertEquals(8, fluids.itemCount)
        assertEquals("Engine oil", text(0, R.id.tv_line_title))
        assertEquals("Capacity" to "4.5 l", text(1, R.id.tv_item_name) to text(1, R.id.tv_item_value))
        assertEquals("Oil grades", text(2, R.id.tv_item_name))
        // A heading row shows its name only; its value view is gone, not just empty.
        assertEquals(View.GONE, fluids.row(2).findViewById<TextView>(R.id.tv_item_value).visibility)
        assertEquals("Above" to "Grade", text(3, R.id.tv_item_name) to text(3, R.id.tv_item_value))
        // the grades in the order of their temperatures as text
        assertEquals(listOf("-20" to "5W30", "-30" to "0W30"), listOf(4, 5).map { text(it, R.id.tv_item_name) to text(it, R.id.tv_item_value) })
        // no heading, or no grades: no grade table
        assertEquals("Coolant", text(6, R.id.tv_line_title))
        assertEquals("Brake fluid", text(7, R.id.tv_line_title))
    }

    @Test
    fun thePlanIsKeptADayAndAnEmptyVinIsAnErrorWithoutARequest() {
        // This test has a server of its own, stopped in the finally block even when an assertion
        // fails.
        val server = BackendServer.start(0)
        try {
            val prefs = PreferencesManager.initAndGetInstance(app)
            prefs.setString("WIRED_ACCOUNT_ID", "account-1")
            val api = MaintenanceRepository2().apply {
                endpoint = RetrofitHelper.createService(ConnectivityChecker(app), MaintenanceEndPointInterface::class.java, server.url, null)
                targetApi = TargetApi("wired", server.url)
                country = "NL"
                lang = "nl"
                this.prefs = prefs
                // Fixed settings: fetch always succeeds, and only "use_metric_system" answers
                // true.
                settings = object : RemoteConfig {
                    override fun fetch(): Single<Boolean> = Single.just(true)
                    override fun getBoolean(key: String) = key == "use_metric_system"
                    override fun getString(key: String) = ""
                    override fun getLong(key: String) = 0L
                    override fun getStringMap(key: String): Map<String, String>? = null
                }
            }
            val dao = MaintenanceDatabase.getInstance(app, EncryptedDatabaseBuilder(prefs)).staticMaintenanceDao()
            // A new view model for each step, so every load goes through the repository again
            // instead of reusing a published value.
            fun viewModel() = StaticMaintenanceViewModel(StaticMaintenanceRepository(api, dao)).apply { genericErrorConverter = ResourceErrorConverter2() }
            val vin = "VF1AG000X64000041"
            // Plans are kept under "static:" plus the VIN; changing an entry changes what the next
            // fetch from the server returns.
            val plans = server.collection("maintenance")

            plans["static:$vin"] = """{"serviceCopy":"first","maintenance":[],"operations":[],"notes":[],"fluidRecommendations":[]}"""
            val first = viewModel().apply { setVin(vin) }
            // Nothing is stored yet, so the first load comes from the server and is kept in the
            // database.
            assertEquals("first", awaitResource(first.staticMaintenance).data!!.serviceCopy)

            // a plan fetched today is read from the database, whatever the back end holds now
            plans["static:$vin"] = """{"serviceCopy":"second","maintenance":[],"operations":[],"notes":[],"fluidRecommendations":[]}"""
            val again = viewModel().apply { setVin(vin) }
            assertEquals("first", awaitResource(again.staticMaintenance).data!!.serviceCopy)

            // once a day old, the back end is asked again
            Single.fromCallable { dao.insert(dao.findByVin(vin).blockingGet()!!.apply { lastUpdateCacheInMilli -= 86_400_001L }) }
                .subscribeOn(Schedulers.io()).blockingGet()
            // The stored plan's lastUpdateCacheInMilli was pushed back by 86 400 001 ms, one
            // millisecond more than a day, so this load asks the server again and finds "second".
            val nextDay = viewModel().apply { setVin(vin) }
            assertEquals("second", awaitResource(nextDay.staticMaintenance).data!!.serviceCopy)

            plans.remove("static:$vin")
            val none = viewModel().apply { setVin("") }
            // An empty VIN ends in ERROR.
            assertEquals(Status.ERROR, awaitResource(none.staticMaintenance).status)
        } finally {
            server.stop()
        }
    }
}
