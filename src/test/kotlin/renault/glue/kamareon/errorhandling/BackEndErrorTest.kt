/*
 * Parses the error bodies behind Kamereon2Error and BenomadError, maps their codes to the app's
 * error enums, and checks the wording each enum entry picks from a small map. read first turns the
 * text into plain maps and lists with Gson, then converts that value with fromJsonValue. This way
 * Moshi maps values onto the classes without ever reading the text itself.
 */
package renault.glue.kamareon.errorhandling

import com.google.gson.Gson
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import renault.glue.kamareon.errorhandling.benomad.BenomadErrorEnum
import renault.glue.kamareon.errorhandling.benomad.models.BenomadError
import renault.glue.kamareon.errorhandling.kamereon.Kamereon2ErrorEnum
import renault.glue.kamareon.models.Kamereon2Error

/**
 * Error bodies of the vehicle back end (Kamereon) and of the route planner (Benomad) read through
 * the app's generated adapters, then turned into the app's error and its wording. The body text is
 * decoded to a JSON value first: Moshi 1.8 reads text only with okio 1.16+, and the build resolves
 * okio 1.15.0.
 */
class BackEndErrorTest {
    private val moshi = Moshi.Builder().build()
    /**
     * Holds only two keys, so the tests can show both a wording that is found and a key that comes
     * back unchanged.
     */
    private val wording = mapOf("banner_title_oups" to "Oops!", "generic_nodata" to "No data")

    private fun <T> read(body: String, type: Class<T>): T =
            moshi.adapter(type).fromJsonValue(Gson().fromJson(body, Map::class.java))!!

    @Test
    fun kamereonErrorBodyBecomesTheAppsError() {
        val body = read("""{"errors":[{"status":"404","code":"404","detail":"Vehicle not found"}]}""", Kamereon2Error::class.java)
        // The first error's code picks the enum entry. A missing list or a missing entry becomes
        // an empty string passed to fromString.
        val error = Kamereon2ErrorEnum.fromString(body.errors?.firstOrNull()?.code.orEmpty())
        assertEquals(Kamereon2ErrorEnum.NOT_FOUND, error)
        assertEquals("Oops!", error!!.getErrorMessage(wording))
        // A code with no matching entry, such as 502, gives null rather than an exception.
        assertNull(Kamereon2ErrorEnum.fromString("502"))
        // NO_INTERNET maps to the generic_nodata wording, here "No data", without any body being
        // read.
        assertEquals("No data", Kamereon2ErrorEnum.NO_INTERNET.getErrorMessage(wording))
    }

    @Test
    fun benomadErrorBodyBecomesTheAppsError() {
        val body = read("""{"error":{"code":"OVER_ALLOWED_DISTANCE","message":"too far"}}""", BenomadError::class.java)
        val error = BenomadErrorEnum.fromString(body.error.code)
        assertEquals(BenomadErrorEnum.OVER_ALLOWED_DISTANCE, error)
        // A wording missing from the map shows its key.
        assertEquals("srp_error_no_trip_calculated", error!!.getErrorMessage(wording))
    }
}
