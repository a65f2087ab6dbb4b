/*
 * Turns a failure into an error Resource that still carries the given fallback data.
 */
package unnamed

import com.pelderio.shared.exceptions.UnsuccessfulResponseException
import com.pelderio.shared.facades.Resource
import io.reactivex.functions.Function

class ErrorBodyToResource<ResultType>(private val data: ResultType?) : Function<Throwable, Resource<ResultType>> {
    override fun apply(t: Throwable): Resource<ResultType> {
        // Unsuccessful responses report the error body's text, or null when there is no body.
        if (t is UnsuccessfulResponseException) {
            return Resource.error(t.responseBody?.let { it.safeString() }, data)
        }
        return Resource.error(t, null, data)
    }
}
