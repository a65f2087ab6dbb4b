/*
 * Turns a login error into an error Resource that carries the error's message and a type string.
 */
package unnamed

import com.pelderio.shared.errorhandling.gigya.GigyaLoginError
import com.pelderio.shared.facades.Resource

class GigyaLoginErrorMapper<S> : GenericErrorMapper<GigyaLoginError, S> {
    override fun makeGenericError(throwable: GigyaLoginError): Resource<S> =
        Resource.error(parseErrorType(throwable), throwable.message)

    /**
     * One specific error code maps to an invalid-login type, and every other code maps to a
     * generic type.
     */
    private fun parseErrorType(gigyaLoginError: GigyaLoginError): String {
        return when (gigyaLoginError.errorCode) {
            403042 -> "GYGIA_INVALID_LOGIN"
            else -> "GENERIC_ERROR"
        }
    }
}
