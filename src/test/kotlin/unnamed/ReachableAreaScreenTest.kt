package unnamed

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.accenture.myrenault.R
import com.accenture.myrenault.features.navigation.charginspot.ChargingSpotActivity
import com.accenture.myrenault.features.navigation.ui.ReachableButton
import com.google.android.gms.maps.model.LatLng
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.cars.CarSegment
import com.pelderio.carrepo.models.cars.ConnectedDriver
import com.pelderio.carrepo.models.cars.VehicleDetails
import com.pelderio.shared.facades.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The charging spots screen, opened as the map page opens it at the user's position, offers
 * the reachable area for the current electric car, and the view model the app's graph gives it
 * gets the area around that position from the route planner and the car's battery. (Drawing it
 * needs the GoogleMap that onMapReady brings, which the Maps SDK doesn't deliver under Robolectric.)
 */
@RunWith(RobolectricTestRunner::class)
class ReachableAreaScreenTest {

    private val rig = ScreenRig()

    @After
    fun close() {
        // Calling remoteFlags with no pairs resets the flags set in the test, so they do not carry
        // into the next test.
        rig.remoteFlags()
        rig.close()
    }

    @Test
    fun theAreaAroundTheUserComesFromTheCarsBatteryLevel() {
        val vin = "VF1AG000X64000071"
        rig.remoteFlags("battery_status" to "true", "ze_reachable_area" to "true")
        rig.currentCar(Car(vin = vin, serviceMapping = listOf(362), connectedDriver = ConnectedDriver(ConnectedDriver.ROLE_MAIN_DRIVER),
                vehicleDetails = VehicleDetails(vin = vin, energy = CarSegment("ELEC", "Electric"))))
        // The battery answer is stored under the VIN's battery-status path, so the view model's
        // battery level of 55 can only have come from here.
        rig.server.collection("vehicle")["$vin/battery-status"] = """{"batteryLevel":55,"batteryAutonomy":170}"""
        val origin = LatLng(52.3731, 4.8926)
        val controller = Robolectric.buildActivity(ChargingSpotActivity::class.java,
                Intent(rig.app, ChargingSpotActivity::class.java).putExtra("location-address", origin)).setup()
        val screen = controller.get()
        // The garage loads from the database; coming back to the screen sets the button for the car.
        rig.await { screen.carListCache.getCurrentCar() != null }
        controller.pause().resume()
        assertEquals(View.VISIBLE, screen.findViewById<ReachableButton>(R.id.navigation_reachable_area).visibility)

        // ViewModelProviders.of scoped to the screen returns the instance the activity already
        // uses, with the dependencies the graph gave it.
        val area = ViewModelProviders.of(screen).get(ReachableAreaViewModel::class.java)
        area.retrieveReachableArea(screen.carListCache.getCurrentCar(), origin)
        // The wait ends on either outcome, so a failure shows up in the next assertion with the
        // resource's message instead of as a timeout.
        rig.await { area.reachableAreaResource.value?.status.let { it == Status.SUCCESS || it == Status.ERROR } }

        assertEquals(area.reachableAreaResource.value!!.message, Status.SUCCESS, area.reachableAreaResource.value!!.status)
        assertEquals(55, area.batteryStatusEntity!!.batteryLevel)
        // PolyUtil.decode turns the encoded polyline into points; having points both north and
        // south of the origin shows that the area lies around the position.
        val ring = com.google.maps.android.PolyUtil.decode(area.reachableAreaResource.value!!.data!!.encodedGeometry)
        assertTrue(ring.any { it.latitude > origin.latitude } && ring.any { it.latitude < origin.latitude })
    }
}
