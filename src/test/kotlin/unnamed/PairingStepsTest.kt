/*
 * Builds a DestinationResolver through DestinationFactory from a CarViewModel3 cache holding one
 * car and a fake RemoteConfig whose booleans are exactly the named flags, then reads the start
 * destination and the next actions. Each steps call makes a new cache over the shared in-memory
 * database and stores the car's VIN as current, so a single test can compare several sets of
 * flags. The cars differ only in PBO state and in their connectivity's second value, OTP or
 * ACTIVATION_CODE.
 */
package unnamed

import android.app.Application
import androidx.room.Room
import com.accenture.myrenault.R
import com.bradeza.configurator.central.model.configuration.TargetApi
import com.pelderio.carrepo.CarsDatabase
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.connectivity.Connectivity
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The steps of pairing a car as the pairing screen's navigator orders them from the remote
 * flags and the current car: PBO check, contract check, privacy mode, then the code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PairingStepsTest {

    private val context = RuntimeEnvironment.getApplication()
    // Left open: each cache's background load from it may still be opening it when a test ends, and a
    // close then could lock against that load; an in-memory database goes with the test's application.
    private val db = Room.inMemoryDatabaseBuilder(context, CarsDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The preferences singleton is initialised with this application; steps writes the current VIN
     * into it.
     */
    private val prefs = PreferencesManager.initAndGetInstance(context)

    /**
     * getBoolean is true only for the keys passed in; strings are empty, longs 0, maps null, and
     * fetch succeeds at once.
     */
    private fun flags(vararg on: String) = object : RemoteConfig {
        override fun fetch(): Single<Boolean> = Single.just(true)
        override fun getBoolean(key: String) = key in on
        override fun getString(key: String) = ""
        override fun getLong(key: String) = 0L
        override fun getStringMap(key: String): Map<String, String>? = null
    }

    private fun steps(car: Car, remoteConfig: RemoteConfig): DestinationResolver {
        val cache = CarViewModel3(prefs, CarRepository(db.carDao(), CarsRepository().apply { targetApi = TargetApi("wired", "http://127.0.0.1/") }), remoteConfig)
        // The cache fills itself from the (empty) database on a background thread; stop that first.
        cache.clearSubscription()
        // The list is replaced only after the subscription is cleared, so the background load
        // cannot overwrite it.
        cache.carList = mutableListOf(car)
        // The current VIN matches the only car in the list.
        prefs.setCurrentCarVin(car.vin)
        // The resolver is created last, once the cache and the current VIN are in place.
        return DestinationFactory.create(cache, remoteConfig)
    }

    private fun otpCar(pboActivated: Boolean) =
        Car(vin = "VF1AG000X64000009", isPboActivated = pboActivated, connectivity = Connectivity("GDC", "OTP"))

    @Test
    fun anOtpCarWithoutPboGoesThroughEveryCheckInTurn() {
        // All three flags on and PBO off: PBO check, then the contract check, then privacy.
        val all = steps(otpCar(false), flags("pairing_pbo", "contract_check_otp", "data_privacy_check"))
        assertEquals(R.id.pboCheckFragment, all.getStartDestination())
        assertEquals(R.id.action_pboCheckFragment_to_iviContractCheckFragment, all.findNextDestination(R.id.pboCheckFragment))
        assertEquals(R.id.action_iviContractCheckFragment_to_IviDataPrivacyFragment, all.findNextDestination(R.id.iviContractCheckFragment))
        // Without the contract check the PBO step leads to the privacy step.
        val noContract = steps(otpCar(false), flags("pairing_pbo", "data_privacy_check"))
        // Going from PBO straight to privacy uses its own action id, not the one from the contract
        // check.
        assertEquals(R.id.action_pboCheckFragment_to_iviDataPrivacyFragment, noContract.findNextDestination(R.id.pboCheckFragment))
    }

    @Test
    fun stepsThatDoNotApplyAreSkipped() {
        // PBO already on: the flow starts at the contract check.
        assertEquals(R.id.iviContractCheckFragment,
            steps(otpCar(true), flags("pairing_pbo", "contract_check_otp")).getStartDestination())
        // No check enabled: straight to the code.
        val none = steps(otpCar(false), flags())
        assertEquals(R.id.iviCheckStep3Fragment, none.getStartDestination())
        // -1 comes back when there is no next step after the PBO check in a flow that never
        // includes it.
        assertEquals(-1, none.findNextDestination(R.id.pboCheckFragment))
        // A ZE car (activation code) starts with its own contract check or with the phone number.
        val ze = Car(vin = "VF1AG000X64000010", connectivity = Connectivity("GDC", "ACTIVATION_CODE"))
        assertEquals(R.id.zeContractCheckFragment, steps(ze, flags("contract_check_activation_code")).getStartDestination())
        // Without the activation-code contract flag, a ZE car goes straight to the phone-number
        // step.
        assertEquals(R.id.addNumberFragment, steps(ze, flags()).getStartDestination())
    }
}
