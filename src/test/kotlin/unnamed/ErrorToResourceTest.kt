/*
 * Passes exceptions to ResourceErrorConverter2.convertError and checks the type and message of the
 * ERROR resource for each kind of failure. The kinds are no network or a refused connection, an
 * HTTP error with a body, a TLS handshake failure, and any other exception. A last test checks how
 * plus merges two resources: which status wins, how the data lists join and how the failures are
 * kept.
 */
package unnamed

import com.bradeza.configurator.central.network.exceptions.NoNetworkException
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import javax.net.ssl.SSLHandshakeException

/** How failures of the back ends become error resources (ResourceErrorConverter2 and its mappers). */
class ErrorToResourceTest {

    /**
     * String only sets the data type parameter of the resources this converter returns.
     */
    private val converter = ResourceErrorConverter2<String>()

    @Test
    fun noNetworkAndRefusedConnectionAreNetworkUnavailable() {
        // Both exceptions map to the same type, so one loop checks them both, and each must come
        // back with no data.
        for (failure in listOf(NoNetworkException(), ConnectException("refused"))) {
            val resource = converter.convertError(failure)
            assertEquals(Status.ERROR, resource.status)
            assertEquals("NETWORK_UNAVAILABLE", resource.type)
            assertNull(resource.data)
        }
    }

    @Test
    fun httpFailureCarriesTheServerErrorBody() {
        // The raw JSON error body comes back unchanged as the message, and the HTTP failure is
        // typed WIRED.
        val body = ResponseBody.create(MediaType.parse("application/json"), """{"errors":[{"code":"err.func.wired.notFound"}]}""")
        val resource = converter.convertError(HttpException(Response.error<String>(404, body)))
        assertEquals(Status.ERROR, resource.status)
        assertEquals("WIRED", resource.type)
        assertEquals("""{"errors":[{"code":"err.func.wired.notFound"}]}""", resource.message)
    }

    @Test
    fun certificateFailureAndOtherFailures() {
        val ssl = converter.convertError(SSLHandshakeException("bad certificate"))
        assertEquals("SSL_CERTIFICATE_ERROR", ssl.type)
        assertEquals("bad certificate", ssl.message)

        // Any other exception is typed EXTERNAL, keeps its own message and is kept as the very
        // same instance.
        val cause = IllegalStateException("boom")
        val other = converter.convertError(cause)
        assertEquals("EXTERNAL", other.type)
        assertEquals("boom", other.message)
        assertSame(cause, other.throwable)
    }

    @Test
    fun mergedResourcesKeepTheStrongestStatusAndEveryFailure() {
        val first = IllegalStateException("first")
        val second = IllegalArgumentException("second")
        val loading = Resource.loading(listOf(1))
        val failed = Resource.error<List<Int>>(first, null, listOf(2))

        // LOADING wins over ERROR, and the data lists are joined in order, [1] then [2], giving
        // [1, 2]; the single failure passes through as the throwable.
        val merged = loading + failed
        assertEquals(Status.LOADING, merged.status)
        assertEquals(listOf(1, 2), merged.data)
        assertSame(first, merged.throwable)

        // A null data list adds nothing, so [2] stays [2]; two failures are wrapped in one
        // MultiThrowableException that lists them in merge order.
        val both = failed + Resource.error(second, null, null)
        assertEquals(Status.ERROR, both.status)
        assertEquals(listOf(2), both.data)
        assertTrue(both.throwable is Resource.MultiThrowableException)
        assertEquals(listOf(first, second), (both.throwable as Resource.MultiThrowableException).throwables)
    }
}
