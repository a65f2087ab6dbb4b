/*
 * Picks an error type and message from the throwable's class, and the first matching branch wins.
 */
package unnamed

import com.bradeza.configurator.central.network.exceptions.NoNetworkException
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException

/**
 * Maps the failures of the wired (accounts and cars) back end to a [GenericErrorResponse]: an
 * HTTP error keeps the back end's error body as its message, under the type "WIRED".
 */
class AnalyticsTracker @Inject constructor() : ErrorMapper() {

    override fun map(th: Throwable): GenericErrorResponse = when (th) {
        is HttpException -> GenericErrorResponse("WIRED", errorBody(th) ?: th.message())
        is NoNetworkException -> {
            // Every NoNetworkException that is mapped posts a no-data banner on the default event
            // bus as a side effect, so mapping one twice posts twice.
            EventBus.getDefault().post(MessageBanner.noData())
            GenericErrorResponse("NETWORK_UNAVAILABLE", "NETWORK_UNAVAILABLE")
        }
        is SSLHandshakeException -> GenericErrorResponse("SSL_CERTIFICATE_ERROR", "SSL_CERTIFICATE_ERROR")
        else -> GenericErrorResponse("EXTERNAL", th.message)
    }

    /**
     * An absent response or body, or a failed read, gives null, and the caller then falls back to
     * the HTTP status message.
     */
    private fun errorBody(th: HttpException): String? = try {
        th.response()?.errorBody()?.string()
    } catch (e: IOException) {
        null
    }
}
