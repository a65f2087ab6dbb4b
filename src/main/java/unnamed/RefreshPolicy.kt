/*
 * Lets a list cache demand a server fetch even when its cached data is fresh.
 */
package unnamed

interface RefreshPolicy<T> {
    fun forceRefresh(data: List<T>): Boolean
}
