/*
 * Wires ContractsWarrantiesViewModel to a MaintenanceRepository built on a local back end. The API
 * client gets a Retrofit endpoint, a target API, a country, a language and preferences holding an
 * account id. The repository also gets the DAOs of the maintenance database. Each test stores a
 * JSON array of contracts under the "contracts:" key for a VIN in the server's maintenance
 * collection. It then asks the view model for that VIN and waits for the resource on
 * contractsWarrantiesLivedata.
 */
package unnamed

import android.app.Application
import backend.BackendServer
import com.bradeza.configurator.central.model.configuration.TargetApi
import com.accenture.myrenault.features.contractwarranty.boundview.StatusEnum
import com.pelderio.maintenancerepo.MaintenanceDatabase
import com.pelderio.maintenancerepo.network.MaintenanceEndPointInterface
import com.pelderio.shared.facades.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A contract the maintenance back end sends without conditions, and a contract's status by its dates, through
 * MaintenanceRepository (the screen test shows a catalogue car's contracts).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContractsWarrantiesViewModelTest {
    private lateinit var server: BackendServer
    private lateinit var viewModel: ContractsWarrantiesViewModel

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferencesManager.initAndGetInstance(app)
        // The account id is put into the preferences that are handed to the API client below.
        prefs.setString("WIRED_ACCOUNT_ID", "account-1")
        val api = MaintenanceRepository2().apply {
            endpoint = RetrofitHelper.createService(ConnectivityChecker(app), MaintenanceEndPointInterface::class.java, server.url, null)
            targetApi = TargetApi("wired", server.url)
            country = "NL"
            lang = "nl"
            this.prefs = prefs
        }
        val db = MaintenanceDatabase.getInstance(app, EncryptedDatabaseBuilder(prefs))
        viewModel = ContractsWarrantiesViewModel().apply {
            dynamicMaintenanceRepository = MaintenanceRepository(api, db.dynamicMaintenanceDao(), db.serviceHistoryDao(), db.contractDao())
            genericErrorConverter = ResourceErrorConverter2()
        }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Builds one contract as JSON, with start and end given as days from today at midnight UTC.
     * The conditions default to one mileage-limited entry, so a test can pass an empty array
     * instead; trimMargin strips the text up to each "|".
     */
    private fun contract(id: String, type: String, start: Int, end: Int, conditions: String = """[{"maximumMileage":100000,"mileageUnit":"km"}]""") =
        """{"contractId":"$id","type":"$type","code":"$id","description":"$id","durationMonths":24,
           |"startDate":"${dayFromToday(start)}T00:00:00.000Z","endDate":"${dayFromToday(end)}T00:00:00.000Z","conditions":$conditions}""".trimMargin()

    @Test
    fun aContractWithoutConditionsStillShows() {
        val vin = "VF1AG000X64000012"
        // An empty conditions array still yields the contract, with no maximum mileage.
        server.collection("maintenance")["contracts:$vin"] = "[${contract("warranty", "WARRANTY", -10, 700, conditions = "[]")}]"

        viewModel.retrieveContractsWarranties(vin, "RENAULT")
        val result = awaitResource(viewModel.contractsWarrantiesLivedata)

        assertEquals(Status.SUCCESS, result.status)
        assertEquals(null, result.data!!.single().maximumMileage)
    }

    @Test
    fun aContractEndingWithinThreeMonthsIsSoonExpiredAndOnePastItsEndExpired() {
        val vin = "VF1AG000X64000013"
        // Worked statuses: an end 700 days ahead is ACTIVE, an end 40 days ahead (under three
        // months) is SOON_EXPIRED, and an end 30 days past is EXPIRED. The result keeps the order
        // in which the contracts were sent.
        server.collection("maintenance")["contracts:$vin"] = listOf(contract("warranty", "WARRANTY", -400, 700),
            contract("maintenance", "WARRANTY_MAINTENANCE_CONTRACTS", -600, 40), contract("connected", "CONNECTED_SERVICES", -800, -30)).joinToString(",", "[", "]")

        viewModel.retrieveContractsWarranties(vin, "RENAULT")
        val result = awaitResource(viewModel.contractsWarrantiesLivedata)

        assertEquals(listOf(StatusEnum.ACTIVE, StatusEnum.SOON_EXPIRED, StatusEnum.EXPIRED), result.data!!.map { it.status })
    }
}
