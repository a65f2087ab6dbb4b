package unnamed

import com.google.android.gms.maps.model.LatLng
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.network.openweathermap.OpenWeatherMapEndpointInterface
import com.pelderio.carrepo.network.smartrouteplanner.BenomadEndPointInterface
import com.pelderio.shared.facades.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J37 the reachable area: battery level and temperature sent to the route planner, around the user. */
@RunWith(RobolectricTestRunner::class)
class ReachableAreaTest {

    private val rig = ChargeRig()

    @After
    fun close() = rig.close()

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
    fun areaIsComputedAroundTheUserFromTheBatteryLevel() {
        val user = LatLng(52.37, 4.89)
        viewModel.retrieveReachableArea(Car(vin = ChargeRig.VIN), user)

        val area = awaitResource(viewModel.reachableAreaResource, 20_000)

        assertEquals(Status.SUCCESS, area.status)
        assertEquals(80, viewModel.batteryStatusEntity!!.batteryLevel)
        assertNotNull(area.data!!.boundingBox)
        val ring = com.google.maps.android.PolyUtil.decode(area.data!!.encodedGeometry)
        assertTrue(ring.all { it.latitude != user.latitude || it.longitude != user.longitude })
        assertTrue(ring.any { it.latitude > user.latitude } && ring.any { it.latitude < user.latitude })
    }

    @Test
    fun withoutVinOrLocationNoAreaIsAsked() {
        viewModel.retrieveReachableArea(null, LatLng(52.37, 4.89))
        assertEquals("VIN is empty", awaitResource(viewModel.reachableAreaResource).message)

        viewModel.retrieveReachableArea(Car(vin = ChargeRig.VIN), null)
        assertEquals("Localisation = null", awaitResource(viewModel.reachableAreaResource).message)
    }
}
