package unnamed

/**
 * Removes at most one entry, the first key the filter accepts.
 */
fun ResponseCache.deleteEntry(filter: (url: String) -> Boolean) =
    with(keys()) {
        while (hasNext()) {
            val url = next()
            if (filter(url)) {
                remove()
                break
            }
        }
    }
