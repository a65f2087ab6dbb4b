/*
 * Combines the recent and place search resources into one resource for the search list.
 */
package unnamed

import androidx.arch.core.util.Function
import com.pelderio.shared.facades.Resource

/** Merges recent and place search results into one resource. */
internal object ResourcePairMerger : Function<Pair<Resource<List<SearchItem>>, Resource<List<SearchItem>>>, Resource<List<SearchItem>>> {

    override fun apply(pair: Pair<Resource<List<SearchItem>>, Resource<List<SearchItem>>>?): Resource<List<SearchItem>> {

        return when {
            // A null pair gives an empty success; otherwise Resource's plus operator combines the
            // recent results, first, with the place results.
            pair == null -> Resource.success(emptyList())
            else -> pair.first + pair.second
        }
    }
}
