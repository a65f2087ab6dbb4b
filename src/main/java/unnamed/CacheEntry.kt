/*
 * Evicts the first cache entry whose URL matches the filter, through the URL iterator's remove,
 * then stops.
 */
package unnamed

import okhttp3.Cache

fun Cache.deleteEntry(filter: (url: String) -> Boolean) =
    with(urls()) {
        while (hasNext()) {
            val url = next()
            if (filter(url)) {
                remove()
                break
            }
        }
    }
