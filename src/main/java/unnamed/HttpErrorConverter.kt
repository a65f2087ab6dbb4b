/*
 * Builds an error Resource tagged "KAMEREON" for an HTTP failure, using as its message a wording
 * key derived from the first error code in the Kamereon2 JSON body.
 */
package unnamed

import com.pelderio.shared.facades.Resource
import com.squareup.moshi.JsonDataException
import java.io.IOException
import renault.glue.kamareon.errorhandling.kamereon.Kamereon2ErrorEnum
import renault.glue.kamareon.models.Kamereon2Error
import retrofit2.HttpException

class HttpErrorConverter<S> : GenericErrorMapper<HttpException, S> {

    override fun makeGenericError(throwable: HttpException): Resource<S> {
        return Resource.error("KAMEREON", parseErrorString(throwable))
    }

    private fun parseErrorString(httpException: HttpException): String {
        // With no response or body the HTTP status message is used instead; a body that fails to
        // parse, or parses to null, gives the generic wording key.
        return httpException.response()?.errorBody()?.string()?.let { stringError ->
            try {
                val deserializedError =
                    JsonFileHelper.moshi.adapter(Kamereon2Error::class.java).fromJson(stringError)
                // Only the first entry counts; a missing or empty errors list sends an empty code
                // to fromString.
                val errorCode = deserializedError?.let { err -> Kamereon2ErrorEnum.fromString(err.errors?.firstOrNull()?.code.orEmpty()) }
                errorCode?.wordingKey ?: Kamereon2ErrorEnum.GENERIC.wordingKey
            } catch (ignored: JsonDataException) {
                Kamereon2ErrorEnum.GENERIC.wordingKey
            } catch (ignored: IOException) {
                Kamereon2ErrorEnum.GENERIC.wordingKey
            }
        } ?: httpException.message()
    }
}
