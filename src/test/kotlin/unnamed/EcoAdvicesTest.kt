package unnamed

import android.widget.LinearLayout
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.EcoAdvicesActivity
import backend.CarsBackend
import com.bradeza.configurator.central.model.configuration.EcoAdviceElecConsoItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Eco-driving advice, opened with the app's graph and the shipped configuration: the driving
 * sections for a car that is not electric, the electric ones once the current car is electric, each
 * with as many advices as the configuration allows.
 */
@RunWith(RobolectricTestRunner::class)
class EcoAdvicesTest {

    private val rig = ScreenRig()

    @After
    fun close() = rig.close()

    private fun sections(activity: EcoAdvicesActivity): List<Int> {
        val container = activity.findViewById<LinearLayout>(R.id.eco_advices_container)
        return (0 until container.childCount).map {
            container.getChildAt(it).findViewById<LinearLayout>(R.id.eco_advice_items).childCount
        }
    }

    @Test
    fun drivingAdviceForAThermalCarAndElectricAdviceForAnElectricOne() {
        val thermal = Robolectric.buildActivity(EcoAdvicesActivity::class.java).setup().get()
        assertEquals(listOf(3, 3, 3, 3), sections(thermal))

        // An electric car is added to the garage and becomes the current one.
        val vin = "VF1AG000X64000003"
        CarsBackend.build(rig.server, vin, "Zoe", "ELEC", "12-ABC-4")
        thermal.carListCache.carRepository.addCarFromApi(AddCarRequest.newInstance(vin, "NL")).blockingFirst()
        rig.prefs.setCurrentCarVin(vin)
        rig.await { thermal.carListCache.isElectric() }

        val electric = Robolectric.buildActivity(EcoAdvicesActivity::class.java).setup().get()
        assertEquals(listOf(3, 3, 3), sections(electric))
    }

    @Test
    fun eachElectricSectionTakesTheCountOfItsOwnConfiguration() {
        // The configuration allows two consumption advices, against three for driving.
        val konfigs = KonfigRepository.getInstance(rig.app)
        val konfig = konfigs.konfig!!
        konfigs.konfig = konfig.copy(pages = konfig.pages.copy(car = konfig.pages.car.copy(
                ecoAdviceElecConso = listOf(EcoAdviceElecConsoItem(maxAdviseNb = 2, picture = "conso")))))
        val vin = "VF1AG000X64000003"
        CarsBackend.build(rig.server, vin, "Zoe", "ELEC", "12-ABC-4")
        val first = Robolectric.buildActivity(EcoAdvicesActivity::class.java).setup().get()
        first.carListCache.carRepository.addCarFromApi(AddCarRequest.newInstance(vin, "NL")).blockingFirst()
        rig.prefs.setCurrentCarVin(vin)
        rig.await { first.carListCache.isElectric() }

        val electric = Robolectric.buildActivity(EcoAdvicesActivity::class.java).setup().get()
        // Driving, tyres, consumption.
        assertEquals(listOf(3, 3, 2), sections(electric))
    }
}
