package unnamed

import com.pelderio.shared.facades.Resource

/**
 * Mapper that converts a [Throwable] object into [Resource] object with NETWORK_UNAVAILABLE
 * specific status.
 *
 * @param <S> - The [Resource] wrapped object type.
 */
class NetworkErrorMapper<S> : GenericErrorMapper<Throwable, S> {

    /**
     * The status carries no throwable, only its message.
     */
    override fun makeGenericError(throwable: Throwable): Resource<S> =
            Resource.error<S>("NETWORK_UNAVAILABLE", throwable.message)
}
