/*
 * Builds MaintenanceViewModel by hand against a local BackendServer. It gets a
 * MaintenanceRepository2 with a Retrofit endpoint at the server's url, an encrypted
 * MaintenanceDatabase, and dynamic and static repositories over that database's DAOs. A
 * RemoteConfig object turns the four maintenance flags on. Each test stores a plan, and optionally
 * a history, under plan:VIN and history:VIN in the server's maintenance collection, calls
 * refreshData and waits on the future and past results. The checks cover how plan intervals become
 * due months and how operations due in the same month merge.
 */
package unnamed

import android.app.Application
import backend.BackendServer
import com.bradeza.configurator.central.model.configuration.TargetApi
import io.reactivex.Single
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.maintenancerepo.MaintenanceDatabase
import com.pelderio.maintenancerepo.network.MaintenanceEndPointInterface
import com.pelderio.shared.facades.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.Date

/** A car's maintenance timeline, upcoming from its dynamic plan and past from its service history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaintenanceViewModelTest {
    private lateinit var server: BackendServer
    private lateinit var viewModel: MaintenanceViewModel

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferencesManager.initAndGetInstance(app)
        prefs.setString("WIRED_ACCOUNT_ID", "account-1")
        // the maintenance flags as the app ships them (res/xml/remote_config_defaults.xml)
        val remoteConfig = object : RemoteConfig {
            val flags = mapOf("dynamic_maintenance" to true, "history_vehicle" to true, "static_maintenance" to true, "use_metric_system" to true)
            override fun fetch(): Single<Boolean> = Single.just(true)
            // Unknown keys read as false, so only the four listed flags are on.
            override fun getBoolean(key: String) = flags[key] ?: false
            override fun getString(key: String) = ""
            override fun getLong(key: String) = 0L
            override fun getStringMap(key: String): Map<String, String>? = null
        }
        // The same PreferencesManager goes to the repository, the database builder and
        // BuildVariantUtils, so all of them see the account id set above.
        val api = MaintenanceRepository2().apply {
            endpoint = RetrofitHelper.createService(ConnectivityChecker(app), MaintenanceEndPointInterface::class.java, server.url, null)
            targetApi = TargetApi("wired", server.url)
            country = "NL"
            lang = "nl"
            this.prefs = prefs
            settings = remoteConfig
        }
        val db = MaintenanceDatabase.getInstance(app, EncryptedDatabaseBuilder(prefs))
        viewModel = MaintenanceViewModel().apply {
            this.remoteConfig = remoteConfig
            dynamicMaintenanceRepository = MaintenanceRepository(api, db.dynamicMaintenanceDao(), db.serviceHistoryDao(), db.contractDao())
            staticMaintenanceRepository = StaticMaintenanceRepository(api, db.staticMaintenanceDao())
            buildUtils = BuildVariantUtils(prefs)
            // An untitled history entry shows this wording; the first test's past list expects it
            // as Service.
            wording = mapOf("car_maintenance_revision" to "Service")
        }
    }

    @After
    fun tearDown() = server.stop()

    private fun car(vin: String) = Car(vin = vin).apply {
        brand = "RENAULT"
        mileage = "10000"
        annualMileage = "12000"
    }

    /**
     * Today shifted by monthsFromNow months; sameMonth uses only its year and month.
     */
    private fun monthEnd(monthsFromNow: Int): Calendar = Calendar.getInstance().apply {
        add(Calendar.MONTH, monthsFromNow)
    }

    /**
     * True when date falls in the year and month that many months from now and on that month's
     * last day; e.g. 5 months from a mid-January today needs the last day of June.
     */
    private fun sameMonth(date: Date?, monthsFromNow: Int): Boolean {
        val expected = monthEnd(monthsFromNow)
        val actual = Calendar.getInstance().apply { time = date!! }
        return actual[Calendar.YEAR] == expected[Calendar.YEAR] && actual[Calendar.MONTH] == expected[Calendar.MONTH] &&
            actual[Calendar.DAY_OF_MONTH] == actual.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    @Test
    fun upcomingAndPastMaintenancesMakeTheTimeline() {
        val vin = "VF1AG000X64000021"
        server.collection("maintenance")["plan:$vin"] =
            """[{"code":"OIL","label":"Oil change","everyKm":15000,"everyMonths":12},{"code":"BRAKE","label":"Brake fluid","everyMonths":24}]"""
        server.collection("maintenance")["history:$vin"] =
            """[{"date":"2019-03-01T00:00:00.000Z","title":{"code":"REV","label":"Yearly service"},"mileage":5000},
               |{"date":"2018-02-01T00:00:00.000Z","mileage":1000},{"title":{"code":"X","label":"undated"}}]""".trimMargin()

        viewModel.refreshData(car(vin))
        val future = awaitResource(viewModel.futureContractsResult).data!!
        val past = awaitResource(viewModel.pastContractsResult).data!!

        // 5 000 km left at 12 000 km a year: the oil change falls due in 5 months, then every 12 months
        val dated = future.filter { it.endDate != null }
        // filterIndexed keeps an expected offset only when the row at the same index matches it,
        // so any miss shortens the list and fails the equality. 24 is the brake fluid's 24-month
        // interval; 17 and 29 are oil changes 12 months after 5 and 17.
        assertEquals(listOf(5, 17, 24, 29), listOf(5, 17, 24, 29).filterIndexed { i, months -> sameMonth(dated[i].endDate, months) })
        assertEquals(listOf("Oil change", "Oil change", "Brake fluid", "Oil change"), dated.map { it.description })
        // Only the nearest due row offers actions.
        assertTrue(dated.first().showActions)
        assertFalse(dated[1].showActions)
        // the head row (car picture, no static plan held for this car) comes last
        assertEquals(null, future.last().endDate)
        assertFalse(future.last().showStaticMaintenance)
        // Past rows run oldest first: the 2018 entry has no title and gets the Service wording,
        // the 2019 one keeps its label, and the entry with no date is left out.
        assertEquals(listOf("Service", "Yearly service"), past.map { it.title })
    }

    @Test
    fun operationsDueTheSameMonthShareOneRow() {
        val vin = "VF1AG000X64000022"
        server.collection("maintenance")["plan:$vin"] =
            """[{"code":"OIL","label":"Oil change","everyKm":30000},{"code":"AIR","label":"Air filter","everyMonths":20}]"""

        viewModel.refreshData(car(vin))
        val future = awaitResource(viewModel.futureContractsResult).data!!.filter { it.endDate != null }

        // At 10 000 km and 12 000 km a year, the 20 000 km left before 30 000 take 20 months. That
        // is the same month the air filter's 20-month interval ends, so both land in one row,
        // joined by a newline in plan order.
        assertEquals(1, future.size)
        assertEquals("Oil change\nAir filter", future.single().description)
        assertTrue(sameMonth(future.single().endDate, 20))
    }
}
