/*
 * Builds an error Resource for an HTTP failure, taking code and message from the wired error body
 * only when it holds the invalid-OTP code.
 */
package unnamed

import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.WiredErrorResponse
import retrofit2.HttpException

class WiredErrorConverter<S> : GenericErrorMapper<HttpException, S> {

    override fun makeGenericError(throwable: HttpException): Resource<S> {
        val wiredError: WiredErrorResponse? =
            throwable.response()?.errorBody()?.let {
                // Parse failures are caught here and leave no parsed error body.
                val json = try {
                    JsonFileHelper.moshi.adapter(WiredErrorResponse::class.java).fromJson(it.string())
                } catch (e: Exception) {
                    null
                }
                json
            }
        // Only a message with exactly this code is kept; any other message, no body or a failed
        // parse gives null code and message, with the exception still attached.
        val firstMessage = wiredError?.messages?.firstOrNull {
            it.code == "err.func.otp.invalid"
        }

        return Resource.error(firstMessage?.code, firstMessage?.message, throwable)
    }
}
