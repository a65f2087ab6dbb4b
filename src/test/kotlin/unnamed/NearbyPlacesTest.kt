/*
 * Builds MapRepository by hand from a MapsRepository and a Kamereon2Api. Both use Retrofit
 * services at a local BackendServer's url and a network checker that always reports a connection.
 * The fuel station test feeds NearbyGasStationsLoader a ZERO_RESULTS response, first directly to
 * parseResponse and then through fetchMappableItems, and reads the message of the result. The
 * charging spot test asks ChargingSpotSearchViewModel for spots within bounds around an origin.
 * await polls both results while idling the main looper.
 */
package unnamed

import android.app.Application
import android.os.Looper
import backend.BackendServer
import com.accenture.myrenault.features.navigation.gas.NoResultsException
import com.bradeza.configurator.central.model.configuration.TargetApi
import com.bradeza.googleservices.models.findplace.FindPlaceResponse
import com.bradeza.googleservices.network.MapEndpointInterface
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.pelderio.shared.facades.Status
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import renault.glue.kamareon.network.remoteservices.RxKamereonBffEndpointInterface

/** Fuel stations (no result; GasActivityTest lists them from the screen) and charging spots: the map screens' view models against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NearbyPlacesTest {

    private lateinit var server: BackendServer
    private lateinit var mapRepository: MapRepository
    private lateinit var prefs: PreferencesManager

    /** Around Amsterdam. */
    private val bounds = LatLngBounds(LatLng(52.30, 4.80), LatLng(52.42, 4.98))

    @Before
    fun start() {
        server = BackendServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        prefs = PreferencesManager.initAndGetInstance(app)
        // The saved filter is cleared so the charging spot search runs without one.
        prefs.setString("charging_spot_filter", null)
        val api = TargetApi("wired", server.url)
        val maps = MapsRepository().apply {
            mapsEndpointInterface = RetrofitHelper.createService(NetworkChecker { true }, MapEndpointInterface::class.java, server.url, null)
            preferencesManager = prefs
            language = "nl"
            wiredApi = api
        }
        val kamereon = Kamereon2Api().apply {
            rxBffKamereonEndpointInterface = RetrofitHelper.createService(NetworkChecker { true }, RxKamereonBffEndpointInterface::class.java, server.url, null)
        }
        mapRepository = MapRepository(kamereon, maps).apply {
            this.prefs = this@NearbyPlacesTest.prefs
            wiredApi = api
            language = "nl"
        }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun noFuelStationIsAnErrorTheScreenShowsAsZeroResults() {
        val loader = NearbyGasStationsLoader(RuntimeEnvironment.getApplication())

        // parseResponse must throw NoResultsException; falling through to the AssertionError fails
        // the test.
        try {
            loader.parseResponse(FindPlaceResponse(emptyList(), emptyList(), "ZERO_RESULTS"))
            throw AssertionError("no results must be reported")
        } catch (e: NoResultsException) {
        }
        // Taken before the fetch; this same LiveData is then polled for the error.
        val viewModelItems = loader.mappableItems
        loader.fetchMappableItems(Single.just(FindPlaceResponse(emptyList(), emptyList(), "ZERO_RESULTS")))
        // The error resource carries the response status as its message.
        assertEquals("ZERO_RESULTS", await { viewModelItems.value }.message)
    }

    @Test
    fun chargingSpotsAroundTheMapPassTheSavedFilter() {
        val viewModel = ChargingSpotSearchViewModel(RuntimeEnvironment.getApplication()).apply {
            mapRepository = this@NearbyPlacesTest.mapRepository
            prefs = this@NearbyPlacesTest.prefs
        }

        viewModel.fetchMappableItems(viewModel.makeCall(bounds, LatLng(52.3731, 4.8926)))
        val items = await { viewModel.mappableItems.value }

        assertEquals(Status.SUCCESS, items.status)
        // No filter saved yet: every spot of the area is shown, with its distance in metres.
        assertEquals(listOf("spot-dam", "spot-noord", "spot-zuidas"), items.data!!.mapNotNull { it.itemResult.id }.sorted())
        // Distances are in metres, so spot-dam must lie within 200 m of the origin.
        assertTrue(items.data!!.first { it.itemResult.id == "spot-dam" }.itemResult.distance!! < 200)
    }

    /**
     * Runs up to 500 rounds of a main looper idle and a 10 ms sleep, about 5 s, then returns the
     * value; one still null at the end throws from the !!.
     */
    private fun <T> await(value: () -> T?): T {
        var rounds = 0
        while (value() == null && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value()!!
    }
}
