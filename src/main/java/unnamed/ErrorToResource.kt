/*
 * Turns any error into an error Resource built from the throwable alone.
 */
package unnamed

import com.pelderio.shared.facades.Resource
import io.reactivex.functions.Function

class ErrorToResource<T> : Function<Throwable, Resource<T>> {
    override fun apply(t: Throwable): Resource<T> {
        return Resource.error(t)
    }
}
