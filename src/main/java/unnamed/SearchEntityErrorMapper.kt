package unnamed

import com.pelderio.shared.facades.Resource
import io.reactivex.functions.Function

/** Turns a failed insert into an error resource. */
internal object SearchEntityErrorMapper :
        Function<Throwable, Resource<SearchEntity>> {

    /**
     * Unlike the list mappers, no fallback data is attached.
     */
    override fun apply(throwable: Throwable): Resource<SearchEntity> =
            Resource.error(throwable)
}
