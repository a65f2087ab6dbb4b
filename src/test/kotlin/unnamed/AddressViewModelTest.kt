package unnamed

import android.app.Application
import android.os.Looper
import backend.BackendServer
import backend.MapsBackend
import com.bradeza.configurator.central.model.configuration.TargetApi
import com.bradeza.googleservices.network.MapEndpointInterface
import com.google.android.gms.maps.model.LatLng
import com.pelderio.shared.facades.Status
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The profile's address form (PostcodeFragment in the profile edition): its view model, as AccountModule
 * builds it on the maps repository, searches addresses and resolves the phone's position against
 * the maps stand-in; and the form's rules (when a search starts, how often an error is shown).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressViewModelTest {

    private val server = BackendServer.start(0)
    private val viewModel = AddressViewModel().apply {
        mapsApiService = MapsRepository().apply {
            mapsEndpointInterface = RetrofitHelper.createService(
                NetworkChecker { true }, MapEndpointInterface::class.java, server.url, null)
            preferencesManager = PreferencesManager.initAndGetInstance(RuntimeEnvironment.getApplication())
            language = "nl"
            wiredApi = TargetApi("wired", server.url)
        }
    }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        server.stop()
    }

    @Test
    fun theFormFindsTypedAddressesAndTheAddressAtThePhonesPosition() {
        viewModel.complete("museum", LatLng(52.37, 4.89))
        val places = awaitResource(viewModel.places)
        assertEquals(Status.SUCCESS, places.status)
        assertEquals(listOf("Rijksmuseum"), places.data!!.map { it.result.name })
        // the parts the form fills its city and postcode from
        val parts = places.data!![0].result.addressComponents!!.associate { it.types!![0] to it.longName }
        assertEquals("1071", parts["postal_code"])
        assertEquals("Amsterdam", parts["locality"])

        viewModel.getAddress(LatLng(52.3733, 4.8930))
        val here = awaitResource(viewModel.currentAddress)
        assertEquals("Dam Square", here.data!!.result.name)
    }

    @Test
    fun aPositionWithNoAddressKnownGivesNoAddressRatherThanAFailure() {
        // the geocoder answers ZERO_RESULTS: the form reads a success without data as "no location"
        server.collection("places").clear()
        viewModel.getAddress(LatLng(52.3733, 4.8930))
        val here = awaitResource(viewModel.currentAddress)
        assertEquals(Status.SUCCESS, here.status)
        assertNull(here.data)
    }

    @Test
    fun aPlaceWhoseDetailsCannotBeHadIsLeftOutOfTheFoundAddresses() {
        // listed by the search, but its details are no longer found
        server.collection("places")["closed"] = MapsBackend.Place("place-closed", "Scheepvaartmuseum",
            "Kattenburgerplein 1, 1018 Amsterdam", 52.3716, 4.9150, listOf("museum"))
        viewModel.complete("museum", LatLng(52.37, 4.89))
        val places = awaitResource(viewModel.places)
        assertEquals(Status.SUCCESS, places.status)
        assertEquals(listOf("Rijksmuseum"), places.data!!.map { it.result.name })
    }

    @Test
    fun theSearchStartsFromTheThirdCharacter() {
        // The filter before the lookup (which itself runs only for three characters or more).
        assertFalse(CharSequenceLengthFilter.test("Da"))
        assertTrue(CharSequenceLengthFilter.test("Dam"))
        assertTrue(CharSequenceLengthFilter.test("Dam 1"))
    }

    @Test
    fun aRepeatedErrorIsShownOnceUntilItsDelayHasPassed() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val shown = mutableListOf<String>()
        viewModel.errorMessage.observeForever { shown.add(it) }
        fun tryError(key: String) {
            viewModel.tryErrorMessage(key)
            shadowOf(Looper.getMainLooper()).idle()
        }

        tryError("generic_nodata")
        tryError("generic_nodata")
        tryError("generic_airplane_message_body")
        assertEquals(listOf("generic_nodata", "generic_airplane_message_body"), shown)

        clock.advanceTimeBy(AddressSearchActivity.ERROR_DELAY, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        tryError("generic_nodata")
        assertEquals("generic_nodata", shown.last())
        assertEquals(3, shown.size)
    }
}
