/*
 * Picks a mapper for the throwable's type and returns that mapper's error Resource: no-network,
 * HTTP, SSL handshake and remote-service failures each have their own mapper, and anything else
 * goes to the unknown mapper.
 */
package unnamed

import com.pelderio.shared.errorhandling.remoteservice.RemoteServiceException
import com.bradeza.configurator.central.network.exceptions.NoNetworkException
import com.pelderio.shared.facades.Resource
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

class ThrowableErrorConverter<T> : ErrorConverter<T> {

    override fun convertError(throwable: Throwable): Resource<T> {
        throwable.message
        return when (throwable) {
            is NoNetworkException -> {
                NetworkErrorMapper<T>()
            }

            is HttpException -> {
                // HTTP failures here are read as a Kamereon2 error body, unlike the wired mapping
                // in the connection converter.
                HttpErrorConverter<T>() as GenericErrorMapper<Throwable, T>
            }
            is SSLHandshakeException -> {
                SslErrorMapper<T>() as GenericErrorMapper<Throwable, T>
            }
            is RemoteServiceException -> {
                RemoteServiceErrorMapper<T>() as GenericErrorMapper<Throwable, T>
            }
            else -> {
                // A plain connection failure is not matched above, so it ends up here.
                UnknownErrorConverter()
            }
        }.makeGenericError(throwable)
    }

    class UnknownErrorConverter<T> : GenericErrorMapper<Throwable, T>
}
