package unnamed

import com.pelderio.shared.facades.Resource

/**
 * Define how a specific [T: Throwable] result should reflect on a [Resource] object.
 *
 * @param T The throwable type.
 * @param S The [Resource] wrapped object type.
 */
interface GenericErrorMapper<T : Throwable, S> {

    /**
     * Default mapping is the "EXTERNAL" status with the message and the throwable itself. The
     * specific mappers drop the throwable.
     */
    fun makeGenericError(throwable: T): Resource<S> = Resource.error("EXTERNAL", throwable.message, throwable)
}
