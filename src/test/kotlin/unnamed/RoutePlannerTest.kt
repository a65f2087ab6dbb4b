/*
 * Checks the EV route planner in two ways. The first test runs RoutePlannerViewModel against a
 * local back end that answers both the route and the weather calls, waits for a final status, and
 * checks the charging stop and the step points built from it. The other two tests build
 * BenomadResponse objects by hand and feed them to StepPointParser, to fix how it frames the
 * charging stops with a start and a stop, how it splits the distance and the battery levels, and
 * how it builds a Google Maps directions URL.
 */
package unnamed

import android.app.Application
import android.os.Looper
import com.accenture.myrenault.features.smartrouteplanner.onboarding.Plug
import backend.BackendServer
import com.google.android.gms.maps.model.LatLng
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.smartrouteplanner.benomad.BenomadResponse
import com.pelderio.carrepo.models.smartrouteplanner.benomad.InputInfo
import com.pelderio.carrepo.models.smartrouteplanner.benomad.Journey
import com.pelderio.carrepo.models.smartrouteplanner.benomad.Route
import com.pelderio.carrepo.models.smartrouteplanner.benomad.Start
import com.pelderio.carrepo.models.smartrouteplanner.benomad.StepPointsItem
import com.pelderio.carrepo.models.smartrouteplanner.benomad.Stop
import com.pelderio.carrepo.network.openweathermap.OpenWeatherMapEndpointInterface
import com.pelderio.carrepo.network.smartrouteplanner.BenomadEndPointInterface
import com.pelderio.shared.facades.Status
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

/** The EV route planner: a journey from the planner back end, and the step point rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoutePlannerTest {

    private lateinit var server: BackendServer

    @Before
    fun start() {
        // A new server on a free port for each test, stopped in stop().
        server = BackendServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun longTripGetsAChargingStopAndTheStepPointsFollowIt() {
        // Both repositories point at the same local server; only the endpoint interface differs.
        val viewModel = RoutePlannerViewModel().apply {
            benomadRepository = BenomadRepository(BenomadService().apply {
                endpoint = RetrofitHelper.createService(NetworkChecker { true }, BenomadEndPointInterface::class.java, server.url, null)
            })
            openWeatherMapRepository = WeatherRepository(WeatherApiClient().apply {
                endpoint = RetrofitHelper.createService(NetworkChecker { true }, OpenWeatherMapEndpointInterface::class.java, server.url, null)
                lang = "nl"
                apiKey = "owm"
            })
            // Any error that the view model hands to its adapter is rethrown as an AssertionError,
            // so a failed call fails the test instead of only setting an ERROR status.
            errorAdapter = object : ErrorHandlerAdapter {
                override fun handleError(e: Throwable) = throw AssertionError(e)
            }
        }
        // The battery is in percent; the plugs list's first entry, type 2, is the connector the
        // stop must offer.
        val parameters = SrpParameters(battery = 60.0, plugs = mutableListOf(Plug(2, "plug2_label", 2, listOf(2), 0), Plug(12, "plug12_label", 12, listOf(12, 14), 1)))

        // Amsterdam to Brussels, about 173 km: 60 % of the battery (128 km down to 13 %) does not get there.
        val result = viewModel.retrieveRoute(Car(vin = "VF1AG000X64000001"), LatLng(52.3791, 4.9003), LatLng(50.8503, 4.3517), parameters)
        var rounds = 0
        // The loop idles the main looper and sleeps 10 ms for at most 500 rounds. It ends early on
        // SUCCESS or ERROR; if neither arrives, the !! on the next line throws.
        while (result.value?.status != Status.SUCCESS && result.value?.status != Status.ERROR && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val response = result.value!!.data!!
        val charges = response.route!!.stepPoints!!
        assertEquals(1, charges.size)
        // The first connector type asked for is offered at the charging stop.
        assertEquals(2, charges[0].chargingStations!!.single().chargingPoints!!.single().type)
        // With one charging stop there are three points: the start, the stop and the arrival.
        val points = StepPointParser(RuntimeEnvironment.getApplication()).getAllStepPoint(response, parameters)!!
        // The start departs at the requested 60 and the charging stop at 80; the arrival point has
        // no departure level, so it reads 0.0.
        assertEquals(listOf(60.0, 80.0, 0.0), points.map { it.departureBatteryLevel })
        // The legs' distances add up exactly to the journey distance, so the last leg takes
        // whatever the charging stops leave.
        assertEquals(response.journey!!.distance, points.sumOf { it.distance })
    }

    @Test
    fun stepPointsFrameTheChargingStopsWithStartAndStop() {
        // InputInfo takes the stop first and the start second. The two charging stops have no
        // address of their own.
        val response = BenomadResponse(
            InputInfo(Stop("Paris", 2.35, 48.85), Start("Amsterdam", 4.90, 52.37)), null,
            Route(listOf(StepPointsItem(distance = 200000, latitude = 51.0, longitude = 4.0, chargingStations = null, openingHours = null),
                         StepPointsItem(distance = 150000, latitude = 50.0, longitude = 3.0, chargingStations = null, openingHours = null)), null),
            Journey(distance = 430000, batteryLevel = 21.0))
        val parser = StepPointParser(RuntimeEnvironment.getApplication())

        // Worked example for the last leg: 430000 minus 200000 minus 150000 leaves 80000.
        val points = parser.getAllStepPoint(response, SrpParameters(battery = 90.0))!!

        // Only the start and the stop carry names from InputInfo; charging stops get an empty
        // address.
        assertEquals(listOf("Amsterdam", "", "", "Paris"), points.map { it.address })
        // The last leg is what the charging stops leave of the journey distance.
        assertEquals(80000, points.last().distance)
        assertEquals(90.0, points.first().departureBatteryLevel, 0.0)
        // The arrival level is the journey's batteryLevel; the first departure level is the
        // battery parameter.
        assertEquals(21.0, points.last().arrivalBatteryLevel, 0.0)
        // The origin is the start's latitude and longitude, printed as Doubles (4.90 becomes 4.9).
        // The destination is the stop's. The waypoints are the step points in order, joined with
        // '|'. Everything from &key on is cut before the URL is compared.
        assertEquals("https://www.google.com/maps/dir/?api=1&origin=52.37,4.9&destination=48.85,2.35&waypoints=51.0,4.0|50.0,3.0&travelmode=driving",
            parser.createGoogleMapItineraryUrl(response, "key").substringBefore("&key"))
    }

    @Test
    fun withoutChargingStopsTheWholeJourneyIsTheLastLeg() {
        // No input info and no step points: only the journey distance is known.
        val response = BenomadResponse(null, null, Route(null, null), Journey(distance = 42000))
        val parser = StepPointParser(RuntimeEnvironment.getApplication())

        // Null parameters are accepted and give a battery level of 0.0.
        val points = parser.getAllStepPoint(response, null)!!

        // Without charging stops, only the start and the arrival remain.
        assertEquals(2, points.size)
        assertEquals(42000, points.last().distance)
        assertEquals(0.0, points.first().departureBatteryLevel, 0.0)
    }
}
