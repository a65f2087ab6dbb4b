/*
 * Builds CarsEndpointInterface over its own Retrofit, with Moshi and RxJava2 adapters, against a
 * BackendServer on a free port. The flow is: send asks the server to issue a code, the test reads
 * that code back from the pairing-otp collection, and validating it flips the connectivity that
 * getConnectivity reports. A wrong code ends the call with an error, which
 * ConnectionErrorConverter turns into a Resource.
 */
package unnamed

import backend.BackendServer
import com.pelderio.carrepo.models.PostValidOtpRequest
import com.pelderio.carrepo.models.PostValidatePairingZe
import com.pelderio.carrepo.network.CarsEndpointInterface
import com.pelderio.shared.facades.Status
import com.squareup.moshi.Moshi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Pairing a car by the code it shows (IVI one-time code, ZE activation code), through the app's
 * cars endpoint interface against the cars back end's stand-in; a refused code is read by the
 * converter the OTP screen uses (ConnectionErrorConverter).
 */
@RunWith(RobolectricTestRunner::class)
class PairingOtpTest {

    private val server = BackendServer.start(0)
    private val api = Retrofit.Builder().baseUrl(server.url)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(CarsEndpointInterface::class.java)
    private val vin = "VF1AG000000000002"

    @After
    fun stop() = server.stop()

    /**
     * Reads the connected flag for the one VIN, using the same fixed header arguments as every
     * call here.
     */
    private fun connected() = api.getConnectivity("key", "token", "acc", vin, "NL", "nl_NL").blockingGet().connected

    @Test
    fun theCodeTheCarShowsPairsIt() {
        api.postSendOtp("key", "token", "acc", vin, "NL", "nl_NL").blockingAwait()
        assertFalse(connected())
        // The code the server stored for this VIN when it was sent.
        val code = server.collection("pairing-otp")[vin] as String
        api.postValidOtp("key", "token", "acc", vin, "NL", PostValidOtpRequest(code)).blockingAwait()
        assertTrue(connected())
    }

    @Test
    fun aWrongCodeIsRefusedWithTheInvalidOtpMessage() {
        api.postSendOtp("key", "token", "acc", vin, "NL", "nl_NL").blockingAwait()
        val sent = server.collection("pairing-otp")[vin] as String
        // Picks whichever of two fixed codes differs from the one sent, so the code submitted is
        // always wrong.
        val wrong = if (sent == "000000") "111111" else "000000"
        // Completable.blockingGet returns the error the call ended with instead of throwing, or
        // null on success; !! fails the test if the wrong code was accepted.
        val error = api.postValidOtp("key", "token", "acc", vin, "NL", PostValidOtpRequest(wrong)).blockingGet()
        val resource = ConnectionErrorConverter<Boolean>().convertError(error!!)
        assertEquals(Status.ERROR, resource.status)
        assertEquals("err.func.otp.invalid", resource.type)
        assertFalse(connected())
        // A ZE car is paired by its activation code, and only by it.
        val activation = api.postValidatePairingZe("key", "token", "acc", vin, "NL", PostValidatePairingZe("nope")).blockingGet()
        // The call yields a Response, so the 400 arrives as a value that can be checked rather
        // than as a thrown error.
        assertEquals(400, activation.code())
    }
}
