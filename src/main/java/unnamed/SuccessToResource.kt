/*
 * Wraps each emitted value, unchanged, in a success Resource.
 */
package unnamed

import com.pelderio.shared.facades.Resource
import io.reactivex.functions.Function

class SuccessToResource<T : Any> : Function<T, Resource<T>> {
    override fun apply(t: T): Resource<T> {
        return Resource.success(t)
    }
}
