package unnamed

import com.pelderio.shared.facades.Resource
import io.reactivex.functions.Function

/** Turns a failed recent search into an error resource with an empty list. */
internal object SearchListErrorMapper :
        Function<Throwable, Resource<List<SearchItem>>> {

    /**
     * Keeps an empty list as data so the merged results still have something to show.
     */
    override fun apply(throwable: Throwable): Resource<List<SearchItem>> =
            Resource.error(throwable, data = emptyList())
}
