/*
 * Wraps stored search entities as recent search items inside a successful resource.
 */
package unnamed

import com.pelderio.shared.facades.Resource
import io.reactivex.functions.Function
import unnamed.SearchItem.RecentSearchItem

/** Maps stored search entities to recent search items. */
internal object SearchEntityListMapper :
        Function<List<SearchEntity>, Resource<List<SearchItem>>> {

    /**
     * Order is kept, and an empty list yields an empty success, while two entities give two recent
     * items.
     */
    override fun apply(searchEntities: List<SearchEntity>): Resource<List<SearchItem>> =
            searchEntities
                    .map { modelEntity -> with(modelEntity) { RecentSearchItem(this) } }
                    .let { Resource.success(it) }
}
