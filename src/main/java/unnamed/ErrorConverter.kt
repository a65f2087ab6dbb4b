package unnamed

import com.pelderio.shared.facades.Resource

/**
 * Convert errors to [Resource] objects, from Throwables.
 *
 * @param <S> The [Resource] wrapped object type.
 */
interface ErrorConverter<S> {

    /**
     * Never throws for an unknown type. Every error becomes an error Resource.
     */
    fun convertError(throwable: Throwable): Resource<S>
}
