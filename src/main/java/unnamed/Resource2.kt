/*
 * Extends the shared Resource so an error can keep the full back-end error body. The superclass
 * gets no throwable, and its type comes from that body, or null when there is none.
 */
package unnamed

import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status

/**
 * A [Resource] whose error carries the back end's error response; the resource's type is the
 * response's type.
 */
class Resource2<T>(
    status: Status,
    data: T?,
    message: String?,
    val errorResponse: GenericErrorResponse?
) : Resource<T>(status, data, message, null, errorResponse?.type) {

    companion object {
        /**
         * Always builds an error with no data; the errorResponse may be null.
         */
        @JvmStatic
        fun <T> error(message: String?, errorResponse: GenericErrorResponse?): Resource2<T> =
            Resource2(Status.ERROR, null, message, errorResponse)
    }
}
