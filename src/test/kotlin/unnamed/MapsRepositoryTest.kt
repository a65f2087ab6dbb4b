package unnamed

import android.app.Application
import backend.BackendServer
import com.bradeza.configurator.central.model.configuration.TargetApi
import com.bradeza.googleservices.network.MapEndpointInterface
import com.google.android.gms.maps.model.LatLng
import android.os.Looper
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

/** J35 search a place and J38 trip route: the maps repository against the maps stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapsRepositoryTest {

    private lateinit var server: BackendServer
    private lateinit var repository: MapsRepository

    @Before
    fun start() {
        server = BackendServer.start(0)
        repository = MapsRepository().apply {
            mapsEndpointInterface = RetrofitHelper.createService(
                NetworkChecker { true }, MapEndpointInterface::class.java, server.url, null)
            preferencesManager = PreferencesManager.initAndGetInstance(RuntimeEnvironment.getApplication())
            language = "nl"
            wiredApi = TargetApi("wired", server.url)
        }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun searchFindsThePlaceTypedWithItsDetails() {
        val places = repository.autocompleteWithPlaceDetail("rijks", LatLng(52.37, 4.89)).blockingGet()

        assertEquals(1, places.size)
        assertEquals("Rijksmuseum", places[0].result.name)
        assertEquals(52.36, places[0].result.geometry!!.location.lat, 0.01)
    }

    @Test
    fun searchWithoutMatchGivesNoPlace() {
        assertTrue(repository.autocompleteWithPlaceDetail("zzzz").blockingGet().isEmpty())
    }

    @Test
    fun routeGoesThroughTheStopsAndNamesItsWaypoints() {
        val viewModel = RouteViewModel().apply { mapsApiService = repository }

        val itinerary = viewModel.internalRetrieveRoute(
            LatLng(52.3791, 4.9003), LatLng(52.0894, 5.1101), listOf(LatLng(52.3600, 4.8852))).await()

        val leg = itinerary.route!!.legs!!.single()
        assertEquals(2, leg.steps!!.size)
        assertEquals(52.0894, leg.endLocation.lat, 1e-4)
        // Straight lines: Centraal - Rijksmuseum (2.4 km) + Rijksmuseum - Utrecht (33.8 km).
        assertEquals(36123, leg.distance.value)
        assertEquals(setOf("Amsterdam Centraal", "Rijksmuseum", "Utrecht Centraal"), itinerary.wayPoints.map { it.result.name }.toSet())
    }

    /** Waits for the single while letting the main looper run what it observes on. */
    private fun <T> Single<T>.await(): T {
        val observer = test()
        var rounds = 0
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        observer.assertNoErrors()
        return observer.values().single()
    }
}
