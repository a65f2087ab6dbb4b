package unnamed

import com.pelderio.shared.facades.Resource
import io.reactivex.functions.Function
import java.util.concurrent.ExecutionException

/** Turns interrupted or failed lookups into an empty result and other errors into an error resource. */
internal object PlaceSearchErrorMapper :
        Function<Throwable, Resource<List<SearchItem>>> {

    /**
     * Interrupted or failed lookups count as no results; any other error still carries an empty
     * list so merging has data.
     */
    override fun apply(throwable: Throwable): Resource<List<SearchItem>> =
            when (throwable) {
                is InterruptedException,
                is ExecutionException ->
                    emptyList<SearchItem>()
                            .let { Resource.success(it) }
                else ->
                    Resource.error(throwable, data = emptyList())
            }
}
