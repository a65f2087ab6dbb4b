package unnamed

import android.content.Intent
import android.widget.TextView
import com.accenture.myrenault.AndroidHost
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.gigya.socialize.android.GSAPI
import com.gigya.socialize.android.GSSession
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.cars.CarSegment
import com.pelderio.carrepo.models.cars.ConnectedDriver
import com.pelderio.carrepo.models.cars.VehicleDetails
import org.junit.After
import org.junit.Assert.assertEquals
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
        AndroidHost.installProviders(rig.app)
        GSAPI.getInstance().session = GSSession("token", "secret", 3600)
        val vin = "VF1AG000000000008"
        val car = Car(vin = vin, connected = true, serviceMapping = listOf(362, 2021),
                connectedDriver = ConnectedDriver(ConnectedDriver.ROLE_MAIN_DRIVER),
                vehicleDetails = VehicleDetails(vin = vin, energy = CarSegment("ELEC", "Electric")))
        // The garage database refuses the main thread, as the app's own writes do.
        Thread { rig.currentCar(car) }.apply { start() }.join()
        rig.server.collection("vehicle")["$vin/battery-status"] =
                """{"batteryLevel":64,"batteryAutonomy":180,"plugStatus":0,"chargingStatus":0.0}"""

        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(rig.app, MainActivity::class.java)).setup().get()
        var page: PairedCarFragment? = null
        fun tree(f: androidx.fragment.app.Fragment, d: String): String = d + f.javaClass.simpleName + "(view=" + (f.view != null) + ")\n" +
                f.childFragmentManager.fragments.joinToString("") { tree(it, "$d  ") }
        try { rig.await {
            page = page ?: main.supportFragmentManager.fragments.asSequence()
                    .flatMap { sequenceOf(it) + it.childFragmentManager.fragments.asSequence() }
                    .flatMap { sequenceOf(it) + it.childFragmentManager.fragments.asSequence() }
                    .filterIsInstance<PairedCarFragment>().firstOrNull()
            page?.view?.findViewById<TextView>(R.id.percent_of_charge)?.text?.toString() == "64%"
        } } catch (e: IllegalStateException) {
            throw AssertionError(main.supportFragmentManager.fragments.joinToString("") { tree(it, "") } +
                    " carData=" + page?.view?.findViewById<TextView>(R.id.carData)?.text +
                    " percent=" + page?.view?.findViewById<TextView>(R.id.percent_of_charge)?.text +
                    " cars=" + page?.carListCache?.carList?.size + " features=" + page?.carListCache?.getCarFeaturesConfig()?.hasBatteryStatus)
        }
        val battery = page!!.view!!
        assertEquals("64%", battery.findViewById<TextView>(R.id.percent_of_charge).text.toString())
        assertTrue(battery.findViewById<TextView>(R.id.nb_kilometers).text.contains("180"))
    }
}
