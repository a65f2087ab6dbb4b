/*
 * Tests the view models behind the help pages without any screen: dealer info and its opening
 * hours, the sending of a message to a dealer, and the notices list built from the garage's car
 * assets. Each test instance starts its own back-end server and an in-memory Room garage, and
 * wires a dealers repository to that server by hand, so nothing carries over between tests. close
 * shuts both down afterwards. garage() stores cars and polls until the shared car view model has
 * loaded them. Each test then waits for its view model's result through awaitResource.
 * storeDealer, which the screen tests also use, seeds one dealer under both of its ids.
 */
package unnamed

import android.app.Application
import androidx.room.Room
import backend.BackendServer
import com.bradeza.configurator.central.helpers.BuildLangVariant
import com.bradeza.configurator.central.model.configuration.TargetApi
import com.google.gson.JsonObject
import com.pelderio.carrepo.CarsDatabase
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.cars.CarAsset
import com.pelderio.carrepo.models.cars.CarSegment
import com.pelderio.carrepo.models.cars.PreferredDealer
import com.pelderio.carrepo.models.cars.Rendition
import com.pelderio.carrepo.models.cars.VehicleDetails
import com.pelderio.carrepo.network.dealers.dealerships.DealersEndpointInterface
import com.pelderio.shared.facades.Status
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Contact us, write to a dealer and notices, against the dealers and notices back ends:
 * the rules under the help tab's pages (their screens: HelpTabScreensTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpTabTest {

    /**
     * Each test instance gets its own server. Its url is the base for the dealers service, the
     * wired API and the notice URLs below.
     */
    private val server = BackendServer.start(0)
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesManager.initAndGetInstance(app).apply {
        setString("com.accenture.renault.WIRED_ACCESS_TOKEN", "token")
    }
    /**
     * The NL variant is stored in prefs before buildUtils is passed to the dealer form mappers.
     */
    private val buildUtils = BuildVariantUtils(prefs).apply { storeBuildVariant(BuildLangVariant.NL) }
    /**
     * In-memory and allowing main-thread queries, so garage() can insert from the test thread.
     * Everything stored is lost when the database is closed.
     */
    private val carsDb = Room.inMemoryDatabaseBuilder(app, CarsDatabase::class.java).allowMainThreadQueries().build()
    private val carRepository = CarRepository(carsDb.carDao(), CarsRepository())
    /**
     * fetch succeeds at once, and every flag reads false, empty, zero or null, so the car view
     * model runs on these fixed values.
     */
    private val remoteConfig = object : RemoteConfig {
        override fun fetch(): Single<Boolean> = Single.just(true)
        override fun getBoolean(key: String) = false
        override fun getString(key: String) = ""
        override fun getLong(key: String) = 0L
        override fun getStringMap(key: String): Map<String, String>? = null
    }
    private val dealers = DealersRepository().apply {
        // Every field is assigned directly, and all dealer calls go to this test's server with a
        // network check that always reports a connection.
        dealers = RetrofitHelper.createService(NetworkChecker { true }, DealersEndpointInterface::class.java, server.url, null)
        dealerFormMapper = DealerFormMapper(buildUtils)
        dealerNetworkMapper = DealerMapper()
        wiredApi = TargetApi("wired", server.url)
        country = "NL"
        lang = "nl"
        // The qualified this is needed: inside apply, a bare prefs would refer to the repository's
        // own field.
        prefs = this@HelpTabTest.prefs
    }

    @After
    fun close() {
        // The database is closed before the server is stopped. Both belong to this test instance
        // only.
        carsDb.close()
        server.stop()
    }

    /** The garage as the screens share it, once [cars] are stored and the first one is current. */
    private fun garage(vararg cars: Car): CarViewModel3 {
        // first() throws if no car is passed, so every caller must store at least one car.
        carsDb.carDao().insertAll(cars.toList())
        prefs.setCurrentCarVin(cars.first().vin)
        val garage = CarViewModel3(prefs, carRepository, remoteConfig)
        // The view model loads after construction. The loop polls up to 250 times, 20 ms apart
        // (about five seconds), until its list holds as many cars as were stored, and throws if it
        // never does.
        repeat(250) {
            if (garage.carList.size == cars.size) return garage
            Thread.sleep(20)
        }
        throw AssertionError("garage not loaded")
    }

    /**
     * The single garage car names D-1 as its preferred dealer. A test either stores D-1 on the
     * server first or leaves the server without it.
     */
    private fun dealerInfo(): DealerInfoViewModel =
        DealerInfoViewModel(FetchDealerInfoUseCase(dealers, garage(Car("VF1AG000X64000001", preferredDealer = PreferredDealer(dealerId = "D-1")))), DealerMapper2())

    @Test
    fun openingHoursRunMondayToSundayAndAreWordedWithTheWeekStartingMonday() {
        storeDealer(server, "D-1", "BIR-1", receiveLead = true)
        val viewModel = dealerInfo()
        viewModel.fetchDealerInfo()

        // The list holds seven days, even though storeDealer gives hours only for Monday morning.
        val days = awaitResource(viewModel.dealerInfo).data!!.renaultGlobalOpeningHours!!
        val words = DayWordingMapper(mapOf("generic_day_1" to "Maandag", "generic_day_6" to "Zaterdag", "generic_day_7" to "Zondag"))
        // Numbering starts at Sunday 1, so Monday is 2 and Saturday 7, yet the list runs Monday
        // first and ends with 1.
        assertEquals(listOf(2, 3, 4, 5, 6, 7, 1), days.map { it.numOfDay })
        // The wording key is shifted against numOfDay. For example, day 2 reads generic_day_1
        // (Maandag), day 7 reads generic_day_6, and day 1 reads generic_day_7.
        assertEquals(listOf("Maandag", "Zaterdag", "Zondag"), listOf(days[0], days[5], days[6]).map { words.dayNumToDayWording(it.numOfDay!!) })
        // Day 8 has no wording and gives an empty string instead of failing.
        assertEquals("", words.dayNumToDayWording(8))
    }

    @Test
    fun aFavouriteDealerTheServerDoesNotKnowGivesAnError() {
        // storeDealer is not called, so the server has no D-1 and the fetch ends in ERROR.
        val viewModel = dealerInfo()

        viewModel.fetchDealerInfo()

        assertEquals(Status.ERROR, awaitResource(viewModel.dealerInfo).status)
    }

    private fun writeToDealer(message: String): WriteToDealerViewModel {
        // Builds a new view model on every call and sends a form to dealer BIR-1 in which only the
        // message varies. The outcome is read later from responseWriteFromServer.
        val viewModel = WriteToDealerViewModel(AccountWiring(app, server).personRepository,
            DealerMessageService(dealers), DealerFormUiMapper(), prefs, ResourceErrorConverter2())
        viewModel.writeToDealer(DealerFormMapper2(app, buildUtils).toDealerFormUi(
            "BIR-1", "MR", "Jan", "Jansen", "jan@example.com", "+31600000000", message, "RENAULT", "VF1AG000X64000001"))
        return viewModel
    }

    @Test
    fun anEmptyMessageOrADealerTakingNoLeadsIsRefused() {
        storeDealer(server, "D-1", "BIR-1", receiveLead = true)
        // An empty message is refused even though the dealer takes leads.
        assertEquals(Status.ERROR, awaitResource(writeToDealer("").responseWriteFromServer).status)

        // Storing again under the same ids replaces the earlier dealer with one that takes no
        // leads.
        storeDealer(server, "D-1", "BIR-1", receiveLead = false)
        assertEquals(Status.ERROR, awaitResource(writeToDealer("Hello").responseWriteFromServer).status)

        // Neither refused attempt may have stored a lead on the server.
        assertTrue(server.collection("leads").isEmpty())
    }

    private fun car(vin: String, model: String, vararg assets: CarAsset) =
        Car(vin, vehicleDetails = VehicleDetails(model = CarSegment("M", model), assets = assets.toList()))

    /**
     * A guide asset has role GUIDE by default and one LARGE rendition pointing at url.
     */
    private fun guide(type: String, url: String, role: String = "GUIDE") = CarAsset(type, role, listOf(Rendition("LARGE", "A4", url)))

    private fun eGuides(): EGuideViewModel = EGuideViewModel(app).apply {
        // The label for each notice comes from this wording map: a manual key and an e-guide key.
        wording = mapOf("help_notice_manual" to "Handleiding", "help_notice_e_guide" to "E-guide")
        dynamicRepository = RemoteFileRepository(ContentLengthFetcher())
        carRepository = this@HelpTabTest.carRepository
        // The qualified this passes the test's repository, not the view model's own field.
        eGuideParser = EGuideItemMapper().apply { application = app }
    }

    @Test
    fun oneNoticePerModelWithTheEGuideBeforeThePdfAndOnlyGuideAssets() {
        // Traced: the two ZOE cars give one entry for the model, and the first car's URL guide
        // wins over its PDF. The CLIO's brochure has the wrong role and its guide has the
        // lower-case type pdf, so the CLIO gives nothing.
        garage(
            car("VF1AG000X64000001", "ZOE", guide("PDF", "${server.url}notices/zoe.pdf"), guide("URL", "https://guide.example/zoe")),
            car("VF1AG000X64000002", "ZOE", guide("PDF", "${server.url}notices/zoe2.pdf")),
            car("VF1AG000X64000003", "CLIO", guide("PDF", "${server.url}notices/brochure.pdf", role = "BROCHURE"), guide("pdf", "${server.url}notices/clio.pdf"))
        )
        val viewModel = eGuides()

        viewModel.buildEguides()

        val notices = awaitResource(viewModel.eguides).data!!
        // The label is the model, a dash, then the wording for the e-guide key.
        assertEquals(listOf("ZOE - E-guide"), notices.map { it.model })
        assertTrue(notices.single() is UrlGuideItem)
        assertEquals("https://guide.example/zoe", notices.single().url)
    }

    @Test
    fun aGarageWithoutNoticesGivesAnEmptyList() {
        // A car with no assets at all.
        garage(car("VF1AG000X64000004", "CLIO"))
        val viewModel = eGuides()

        viewModel.buildEguides()

        // An empty list, which the notices page shows as its no-results banner.
        val notices = awaitResource(viewModel.eguides)
        // An empty garage of guides is still a success, not an error.
        assertEquals(Status.SUCCESS, notices.status)
        assertEquals(emptyList<GuideItem>(), notices.data)
    }
}

/** A dealer as the dealers back end holds it, found by its id and by its BIR id. */
fun storeDealer(server: BackendServer, dealerId: String, birId: String, receiveLead: Boolean) {
    // The name is stored in capitals and the address in mixed case. The contact page shows both
    // lower-cased.
    val dealer = JsonObject().apply {
        addProperty("dealerId", dealerId)
        addProperty("birId", birId)
        addProperty("type", "DEALER")
        addProperty("name", "GARAGE DU CENTRE")
        add("address", JsonObject().apply { addProperty("streetAddress", "1 Hoofdstraat"); addProperty("locality", "Utrecht") })
        // This flag decides whether a message to the dealer is accepted. Messages with receiveLead
        // false end in ERROR.
        addProperty("receiveLead", receiveLead)
        add("telephone", JsonObject().apply { addProperty("type", "REGULAR"); addProperty("value", "+31 30 000 00 00") })
        add("renault", JsonObject().apply {
            // Only Monday morning has hours, yet dealer info still lists all seven days.
            add("globalOpeningHours", JsonObject().apply {
                add("MONDAY", JsonObject().apply {
                    add("morning", JsonObject().apply {
                        add("openingTime", JsonObject().apply { addProperty("hour", 8); addProperty("minutes", 30) })
                        add("closingTime", JsonObject().apply { addProperty("hour", 12); addProperty("minutes", 0) })
                    })
                })
            })
        })
    }.toString()
    // The same JSON is stored under both keys, so it is found both by dealer id (the car's
    // preferred dealer) and by BIR id (the lead's dealer of interest). Calling again overwrites
    // both entries.
    server.collection("dealers")[dealerId] = dealer
    server.collection("dealers")[birId] = dealer
}
