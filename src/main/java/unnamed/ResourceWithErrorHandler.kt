/*
 * Resource subtype that carries an ErrorDisplayHandler next to status and data, with message and
 * throwable always null. error builds an ERROR with no data and the given handler, and success
 * builds a SUCCESS whose handler is a new OopsBannerErrorHandler.
 */
package unnamed

import com.pelderio.shared.errorhandling.ErrorDisplayHandler
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status

class ResourceWithErrorHandler<T>(
        status: Status,
        data: T?,
        val errorHandler: ErrorDisplayHandler
) : Resource<T>(status, data, null, null) {

    companion object Factory {
        @JvmStatic
        fun <T> error(errorHandler: ErrorDisplayHandler): ResourceWithErrorHandler<T> {
            return ResourceWithErrorHandler(Status.ERROR, null, errorHandler)
        }

        fun <T> success(data: T): ResourceWithErrorHandler<T> {
            return ResourceWithErrorHandler(Status.SUCCESS, data, OopsBannerErrorHandler())
        }
    }
}
