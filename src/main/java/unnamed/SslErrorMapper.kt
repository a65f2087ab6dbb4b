package unnamed

import com.pelderio.shared.facades.Resource
import javax.net.ssl.SSLHandshakeException

/**
 * Mapper that converts a [Throwable] object into [Resource] object with SSL_CERTIFICATE_ERROR
 * specific status.
 *
 * @param <S> - The [Resource] wrapped object type.
 */
class SslErrorMapper<S> : GenericErrorMapper<SSLHandshakeException, S> {

    /**
     * The message text is kept, so callers can pass it to isErrorSsl.
     */
    override fun makeGenericError(throwable: SSLHandshakeException): Resource<S> =
            Resource.error<S>("SSL_CERTIFICATE_ERROR", throwable.message)
}
