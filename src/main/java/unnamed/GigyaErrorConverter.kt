/*
 * Picks a mapper by exception type (network, Gigya login, HTTP, or a default that uses the
 * throwable's message) and returns that mapper's Resource error.
 */
package unnamed

import com.pelderio.shared.errorhandling.gigya.GigyaLoginError
import com.bradeza.configurator.central.network.exceptions.NoNetworkException
import com.pelderio.shared.facades.Resource
import retrofit2.HttpException

class GigyaErrorConverter<T> : ErrorConverter<T> {

    @Suppress("UNCHECKED_CAST")
    override fun convertError(throwable: Throwable): Resource<T> {
        throwable.message
        // Unchecked casts widen the type-specific mappers to accept any Throwable, and this holds
        // because each one is chosen only after its matching is-check passed.
        val errorMapper: GenericErrorMapper<Throwable, T> = when (throwable) {

            is NoNetworkException -> NetworkErrorMapper()
            is GigyaLoginError -> GigyaLoginErrorMapper<T>() as GenericErrorMapper<Throwable, T>
            is HttpException -> HttpErrorMapper<T>() as GenericErrorMapper<Throwable, T>
            else -> object : GenericErrorMapper<Throwable, T> {}
        }

        return errorMapper.makeGenericError(throwable)
    }
}
