package unnamed

import android.content.Intent
import android.widget.TextView
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.gigya.socialize.android.GSAPI
import com.gigya.socialize.android.GSSession
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.cars.CarSegment
import com.pelderio.carrepo.models.cars.ConnectedDriver
import com.pelderio.carrepo.models.cars.VehicleDetails
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J8: the signed-in main shell opens on the car tab, whose status page shows the car page
 * (PairedCarFragment) for a connected car, filled from what the car reports to the vehicle
 * back end.
 */
@RunWith(RobolectricTestRunner::class)
class CarPageTest {

    private val rig = ScreenRig()

    @After
    fun close() {
        GSAPI.getInstance().logout()
        rig.close()
    }

    @Test
    fun theCarPageShowsWhatAConnectedCarReports() {
        GSAPI.getInstance().session = GSSession("token", "secret", 3600)
        val vin = "VF1AG000000000008"
        rig.currentCar(Car(vin = vin, connected = true, serviceMapping = listOf(362, 2021),
                connectedDriver = ConnectedDriver(ConnectedDriver.ROLE_MAIN_DRIVER),
                vehicleDetails = VehicleDetails(vin = vin, energy = CarSegment("ELEC", "Electric"))))
        rig.server.collection("vehicle")["$vin/battery-status"] =
                """{"batteryLevel":64,"batteryAutonomy":180,"plugStatus":0,"chargingStatus":0.0}"""
        // The splash loads the remote flags (CarsViewModel.loadApplicationFlags) before the shell opens.
        val firebase = FirebaseConfigSource.FirebaseConfigSourceImpl(FirebaseRemoteConfig.getInstance(), JsonMapper2(MoshiProvider2.moshi))
        CustomGroupConfigSource(firebase, CustomGroupHandler(firebase, "")).fetch().subscribe()

        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(rig.app, MainActivity::class.java)).setup().get()
        fun text(id: Int) = main.findViewById<TextView>(id)?.text?.toString()
        rig.await { text(R.id.percent_of_charge) == "64%" }
        assertTrue(text(R.id.nb_kilometers)!!.contains("180"))
    }
}
