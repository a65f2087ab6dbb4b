/*
 * Records when a cached entity was stored, in milliseconds, for staleness checks.
 */
package unnamed

interface CacheTimestamped {
    var lastUpdateCacheInMilli: Long
}
