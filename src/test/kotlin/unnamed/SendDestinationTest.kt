/*
 * Calls the send-destination view model, wired to the ChargeRig's remote service repository and a
 * resource error converter, and checks the resource it publishes. A full request is awaited on the
 * response, and the single destination that comes back must carry every field that was sent. A
 * null VIN must give an ERROR with the converter's generic message without any waiting. The rig is
 * closed after each test.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.pelderio.shared.facades.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Send a destination to the car, over the vehicle server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SendDestinationTest {

    private val rig = ChargeRig()

    @After
    fun close() = rig.close()

    private val viewModel = SendDestinationViewModel().apply {
        repository = rig.remoteServiceRepository
        genericErrorConverter = ResourceErrorConverter2()
    }

    @Test
    fun destinationReachesTheCarWithItsPositionAndPlaceId() {
        viewModel.sendDestinationToCar(ChargeRig.VIN, "Rijksmuseum", "Museumstraat 1",
                LatLng(52.36, 4.885), "place-rijks")

        val sent = awaitResource(viewModel.response, 20_000)

        assertEquals(Status.SUCCESS, sent.status)
        // single() also fails if the car got more or fewer than one destination.
        val destination = sent.data!!.getAttributes()!!.destinations.single()
        assertEquals("Rijksmuseum", destination.name)
        assertEquals("Museumstraat 1", destination.address)
        assertEquals(52.36, destination.latitude!!, 1e-9)
        assertEquals(4.885, destination.longitude!!, 1e-9)
        assertEquals("place-rijks", destination.googlePlaceId)
    }

    @Test
    fun withoutACarNothingIsSent() {
        viewModel.sendDestinationToCar(null, "Rijksmuseum", addressPosition = LatLng(52.36, 4.885))

        // The value is read without awaiting, because the missing VIN is turned into an error
        // during sendDestinationToCar itself.
        assertEquals(Status.ERROR, viewModel.response.value!!.status)
        assertEquals("GENERIC_ERROR", viewModel.response.value!!.message)
    }
}
