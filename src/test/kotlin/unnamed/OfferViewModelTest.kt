/*
 * Wires OfferViewModel to a real OfferRepository: OfferRepository2 calls a local BackendServer
 * through RetrofitHelper with a ConnectivityChecker, and OffersDatabase is opened with the
 * application's preferences. Tests seed the server's offers collection under "vin:" or "email:"
 * keys as JSON arrays, then read results through awaitResource to check ordering, date filtering,
 * the empty-VIN error and the user's own offers. Each test gets a fresh server on a free port,
 * stopped in @After.
 */
package unnamed

import android.app.Application
import backend.BackendServer
import com.bradeza.configurator.central.model.configuration.TargetApi
import com.bradeza.torvaza.OfferRepository
import com.bradeza.torvaza.models.Offer
import com.bradeza.torvaza.network.OfferApiEndpointInterface
import com.pelderio.shared.facades.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import torvaza.OffersDatabase

/** The offers of a car, from the offers back end through OfferRepository and its database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfferViewModelTest {
    private lateinit var server: BackendServer
    private lateinit var viewModel: OfferViewModel

    @Before
    fun setUp() {
        // Port 0 takes any free port; server.url then serves as the base for both the endpoint and
        // wiredApi.
        server = BackendServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferencesManager.initAndGetInstance(app)
        val service = OfferRepository2().apply {
            endpoint = RetrofitHelper.createService(ConnectivityChecker(app), OfferApiEndpointInterface::class.java, server.url, null)
            wiredApi = TargetApi("wired", server.url)
            country = "NL"
            lang = "nl"
            this.prefs = prefs
        }
        val db = OffersDatabase.getInstance(app, prefs)
        viewModel = OfferViewModel(OfferRepository(service, db.offerDao(), prefs, db)).apply {
            genericErrorConverter = ResourceErrorConverter2()
        }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Joins the offers into one JSON array, for example two offers give "[{...},{...}]", and
     * stores it under the car's key.
     */
    private fun hold(vin: String, vararg offers: String) {
        server.collection("offers")["vin:$vin"] = offers.joinToString(",", "[", "]")
    }

    /**
     * Dates are relative to today through dayFromToday, so the data does not age: start -10 and
     * end 30 mean begun ten days ago and ending in thirty. weight defaults to 0.
     */
    private fun offer(id: String, start: Int, end: Int, weight: Int = 0) =
        """{"offerId":"$id","label":"Offer $id","startDate":"${dayFromToday(start)}","endDate":"${dayFromToday(end)}","weight":$weight}"""

    @Test
    fun carOffersComeFromTheBackEnd() {
        val vin = "VF1AG000X64000001"
        hold(vin, offer("winter-check", -10, 30, weight = 1), offer("tyres", -5, 60, weight = 5))

        val result = awaitResource(viewModel.retrieveCarOffersResult(vin))

        assertEquals(Status.SUCCESS, result.status)
        // tyres has weight 5 and winter-check weight 1, so the heavier one leads even though it
        // was listed second.
        assertEquals(listOf("tyres", "winter-check"), result.data!!.map(Offer::offerId))
    }

    @Test
    fun offersNotStartedOrWithoutDatesAreLeftOut() {
        val vin = "VF1AG000X64000002"
        // later starts in five days and undated has neither date, so only now, begun yesterday, is
        // kept.
        hold(vin, offer("now", -1, 10), offer("later", 5, 40),
            """{"offerId":"undated","label":"no dates"}""")

        val result = awaitResource(viewModel.retrieveCarOffersResult(vin))

        assertEquals(listOf("now"), result.data!!.map(Offer::offerId))
    }

    @Test
    fun anEmptyVinIsAnErrorWithoutARequest() {
        val result = awaitResource(viewModel.retrieveCarOffersResult(""))

        assertEquals(Status.ERROR, result.status)
    }

    @Test
    fun theUsersOwnOffersAreTheirsAloneAndStillValid() {
        val prefs = PreferencesManager.getInstance()
        // User offers are looked up by the login saved here, the same address as the email key
        // below, and PERSON_ID supplies the person id.
        prefs.setString("com.accenture.renault.LOGIN_ID", "driver@example.nl")
        prefs.setString("PERSON_ID", "person-7")
        server.collection("offers")["email:driver@example.nl"] =
            listOf(offer("loyalty", -3, 20), offer("expired", -30, -1), offer("coming", 3, 30)).joinToString(",", "[", "]")
        // A car offer is also held, so a result holding only loyalty shows that car offers are not
        // mixed into the user's offers.
        hold("VF1AG000X64000003", offer("car-only", -3, 20))

        val result = awaitResource(viewModel.retrieveUserOffersResult())

        assertEquals(Status.SUCCESS, result.status)
        // expired ended yesterday and coming starts in three days, which leaves loyalty alone.
        assertEquals(listOf("loyalty"), result.data!!.map(Offer::offerId))
        // The held JSON has no personId, so person-7 can only come from the PERSON_ID preference.
        assertEquals("person-7", result.data!!.single().personId)
    }
}
