/*
 * Picks a mapper for the throwable's type and returns that mapper's error Resource: connection and
 * no-network failures use the network mapper, SSL handshake failures the SSL mapper, HTTP failures
 * the wired mapper, and anything else the fallback.
 */
package unnamed

import com.bradeza.configurator.central.network.exceptions.NoNetworkException
import com.pelderio.shared.facades.Resource
import java.net.ConnectException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

class ConnectionErrorConverter<T>() : ErrorConverter<T> {

    override fun convertError(throwable: Throwable): Resource<T> {
        throwable.message
        return when (throwable) {
            is ConnectException -> NetworkErrorMapper<T>()
            is NoNetworkException -> NetworkErrorMapper<T>()
            is SSLHandshakeException -> SslErrorMapper<T>() as GenericErrorMapper<Throwable, T>
            is HttpException -> WiredErrorConverter<T>() as GenericErrorMapper<Throwable, T>
            else -> FallbackErrorConverter()
        }.makeGenericError(throwable)
    }

    /**
     * Has no body, so it uses the default makeGenericError from the interface.
     */
    class FallbackErrorConverter<T> : GenericErrorMapper<Throwable, T>
}
