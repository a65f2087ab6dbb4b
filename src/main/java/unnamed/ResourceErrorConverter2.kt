package unnamed

import com.bradeza.configurator.central.network.exceptions.NoNetworkException
import com.pelderio.shared.facades.Resource
import java.net.ConnectException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

/**
 * Convert the [Throwable] objects to [Resource] objects.
 *
 * This class use [GenericErrorMapper] objects to convert the [Throwable] into the error status
 * of the [Resource] objects.
 *
 * @param <T> The [Resource] wrapped object type.
 */
class ResourceErrorConverter2<T> : ErrorConverter<T> {

    /**
     * The casts are sound because each branch is picked only after the matching is-check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convertError(throwable: Throwable): Resource<T> {
        throwable.message
        // The first matching branch wins. Anything else falls back to the default "EXTERNAL"
        // mapping.
        val errorMapper: GenericErrorMapper<Throwable, T> = when (throwable) {
            is ConnectException -> NetworkErrorMapper()
            is NoNetworkException -> NetworkErrorMapper()
            is HttpException -> HttpErrorMapper<T>() as GenericErrorMapper<Throwable, T>
            is SSLHandshakeException -> SslErrorMapper<T>() as GenericErrorMapper<Throwable, T>
            else -> object : GenericErrorMapper<Throwable, T> {}
        }

        return errorMapper.makeGenericError(throwable)
    }
}
