/*
 * Chooses the Kamereon2 display error for a failure: no network gives the no-internet value, an
 * HTTP failure is mapped from the first error code in its JSON body, and every other throwable
 * gives generic.
 */
package unnamed

import com.pelderio.shared.errorhandling.ErrorDisplayHandler
import com.bradeza.configurator.central.network.exceptions.NoNetworkException
import com.squareup.moshi.JsonDataException
import java.io.IOException
import renault.glue.kamareon.errorhandling.kamereon.Kamereon2ErrorEnum
import renault.glue.kamareon.models.Kamereon2Error
import retrofit2.HttpException

class Kamereon2ErrorHandler : ErrorHandlerAdapter {
    override fun handleError(e: Throwable): ErrorDisplayHandler {
        return when (e) {
            is NoNetworkException -> Kamereon2ErrorEnum.NO_INTERNET
            is HttpException -> e.response()?.errorBody()?.string()?.let {
                try {
                    val responseObject = JsonFileHelper.moshi.adapter(Kamereon2Error::class.java).fromJson(it)
                    // Only the first error entry counts; an absent list sends an empty code to
                    // fromString.
                    responseObject?.let { err -> Kamereon2ErrorEnum.fromString(err.errors?.firstOrNull()?.code.orEmpty()) }
                            ?: Kamereon2ErrorEnum.GENERIC
                } catch (ignored: JsonDataException) {
                    Kamereon2ErrorEnum.GENERIC
                } catch (ignored: IOException) {
                    Kamereon2ErrorEnum.GENERIC
                }
            } ?: Kamereon2ErrorEnum.GENERIC
            else -> Kamereon2ErrorEnum.GENERIC
        }
    }
}
