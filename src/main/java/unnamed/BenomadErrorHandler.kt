/*
 * Maps an HTTP failure to a Benomad display error by parsing the error body as JSON and looking up
 * its error code; other throwables, a missing body or an unparseable body all fall back to the
 * generic value.
 */
package unnamed

import com.pelderio.shared.errorhandling.ErrorDisplayHandler
import com.squareup.moshi.JsonDataException
import java.io.IOException
import renault.glue.kamareon.errorhandling.benomad.BenomadErrorEnum
import renault.glue.kamareon.errorhandling.benomad.models.BenomadError
import retrofit2.HttpException

class BenomadErrorHandler : ErrorHandlerAdapter {
    override fun handleError(e: Throwable): ErrorDisplayHandler {
        return ((e as? HttpException)?.response()?.errorBody()?.string()?.let {
            try {
                val json = JsonFileHelper.moshi.adapter(BenomadError::class.java).fromJson(
                        it
                )
                // A body that parses to null makes this block return null, which the outer elvis
                // also turns into generic.
                json?.let { err -> BenomadErrorEnum.fromString(err.error.code) }
            } catch (ignored: JsonDataException) {
                BenomadErrorEnum.GENERIC
            } catch (ignored: IOException) {
                BenomadErrorEnum.GENERIC
            }
        } ?: BenomadErrorEnum.GENERIC)
    }
}
