/*
 * Turns a throwable into an error Resource by picking a mapper from the exception type and
 * returning its makeGenericError result.
 */
package unnamed

import com.bradeza.configurator.central.network.exceptions.NoNetworkException
import com.pelderio.shared.facades.Resource
import java.net.ConnectException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

class ResourceErrorConverter<T> : ErrorConverter<T> {

    class DefaultErrorMapper<T> : GenericErrorMapper<Throwable, T>

    override fun convertError(throwable: Throwable): Resource<T> {
        throwable.message
        /**
         * Connection failures and NoNetworkException share the network mapper; any type not listed
         * falls to DefaultErrorMapper, and a new mapper is built per call.
         */
        return when (throwable) {
            is ConnectException -> NetworkErrorMapper<T>().makeGenericError(throwable)
            is NoNetworkException -> NetworkErrorMapper<T>().makeGenericError(throwable)
            is HttpException -> HttpErrorConverter<T>().makeGenericError(throwable)
            is SSLHandshakeException -> SslErrorMapper<T>().makeGenericError(throwable)
            else -> DefaultErrorMapper<T>().makeGenericError(throwable)
        }
    }
}
