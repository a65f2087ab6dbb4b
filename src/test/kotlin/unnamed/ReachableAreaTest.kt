/*
 * Checks that ReachableAreaViewModel refuses to ask for an area when either the car or the
 * position is missing, reporting each case in its resource message. The view model is wired to
 * route-planner and weather clients aimed at the ChargeRig server, and to the rig's remote-service
 * repository.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.network.openweathermap.OpenWeatherMapEndpointInterface
import com.pelderio.carrepo.network.smartrouteplanner.BenomadEndPointInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reachable area: no area is asked without a car or a position (ReachableAreaScreenTest gets one). */
@RunWith(RobolectricTestRunner::class)
class ReachableAreaTest {

    private val rig = ChargeRig()

    @After
    fun close() = rig.close()

    /**
     * Properties initialise in declaration order, so rig, and with it rig.server, already exists
     * when this block builds the clients.
     */
    private val viewModel = ReachableAreaViewModel().apply {
        benomadRepository = BenomadRepository(BenomadService().apply {
            endpoint = RetrofitHelper.createService(NetworkChecker { true }, BenomadEndPointInterface::class.java, rig.server.url, null)
        })
        openWeatherMapRepository = WeatherRepository(WeatherApiClient().apply {
            endpoint = RetrofitHelper.createService(NetworkChecker { true }, OpenWeatherMapEndpointInterface::class.java, rig.server.url, null)
            lang = "nl"
            apiKey = "owm"
        })
        kamereonRepository = rig.remoteServiceRepository
        genericErrorConverter = ResourceErrorConverter()
    }

    @Test
    fun withoutVinOrLocationNoAreaIsAsked() {
        // A null car is checked first, so it gives the VIN message even with a valid position.
        viewModel.retrieveReachableArea(null, LatLng(52.37, 4.89))
        assertEquals("VIN is empty", awaitResource(viewModel.reachableAreaResource).message)

        // A car with a VIN but no position gives the location message instead.
        viewModel.retrieveReachableArea(Car(vin = ChargeRig.VIN), null)
        assertEquals("Localisation = null", awaitResource(viewModel.reachableAreaResource).message)
    }
}
