package unnamed

import com.pelderio.shared.facades.Resource
import java.io.IOException
import retrofit2.HttpException

/**
 * Mapper that converts a [Throwable] object into [Resource] object with WIRED
 * specific status.
 *
 * @param <S> - The [Resource] wrapped object type.
 */
class HttpErrorMapper<S> : GenericErrorMapper<HttpException, S> {

    /**
     * Map a Throwable as a wired error.
     * This method use the [parseErrorString] method to pass the Wired error message to [Resource] object.
     *
     * @see Resource.error
     * @see parseErrorString
     */
    override fun makeGenericError(throwable: HttpException): Resource<S> =
            Resource.error<S>("WIRED", parseErrorString(throwable))

    //region private methods

    private fun parseErrorString(httpException: HttpException): String {
        // Prefers the raw server error body. A read failure yields the exception's text, and a
        // missing body falls back to the HTTP message.
        val errorBody = httpException.response()?.errorBody()

        return if (errorBody != null) {
            try {
                // string() reads the body, so it can be read only once.
                errorBody.string()
            } catch (e: IOException) {
                e.toString()
            }

        } else { // Use the message if there is no error body
            httpException.message()
        }
    }

    //endregion
}
