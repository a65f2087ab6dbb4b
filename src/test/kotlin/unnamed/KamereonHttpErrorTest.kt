/*
 * Builds Retrofit HttpExceptions from an HTTP code and a raw body and passes them to
 * ResourceErrorConverter, then checks the resource it returns. A JSON:API error body with a known
 * code gives ERROR status and the KAMEREON type. HTML bodies and unknown codes end on the same
 * wording key.
 */
package unnamed

import com.pelderio.shared.facades.Status
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/** How a failed vehicle-server (Kamereon) call becomes the error a screen shows. */
class KamereonHttpErrorTest {

    private val converter = ResourceErrorConverter<String>()

    /**
     * Builds the exception a failed Retrofit call raises: the code and body travel on
     * Response.error under the JSON:API media type, and the converter reads them back from the
     * exception.
     */
    private fun httpError(code: Int, body: String) = HttpException(
            Response.error<String>(code, ResponseBody.create(MediaType.parse("application/vnd.api+json"), body)))

    @Test
    fun errorBodyCodeGivesTheWordingKey() {
        val known = converter.convertError(httpError(404, """{"errors":[{"status":"404","code":"404","detail":"Vehicle not found"}]}"""))
        assertEquals(Status.ERROR, known.status)
        assertEquals("KAMEREON", known.type)
        assertEquals("banner_title_oups", known.message)

        // Unreadable or unknown bodies fall back to the generic wording.
        assertEquals("banner_title_oups", converter.convertError(httpError(502, "<html>Bad gateway</html>")).message)
        assertEquals("banner_title_oups", converter.convertError(httpError(400, """{"errors":[{"code":"999"}]}""")).message)
    }
}
