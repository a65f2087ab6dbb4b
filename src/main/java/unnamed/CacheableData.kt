/*
 * Decides whether stored data needs refetching from its age and a lifetime taken from apiSource; a
 * negative lifetime marks data as never expiring.
 */
package unnamed

import com.pelderio.shared.repository.DataApiSource

interface CacheableData {
    fun isEternal(): Boolean = lifeTimeInMilli < 0L

    val apiSource: DataApiSource
        get() = DataApiSource.None

    val lifeTimeInMilli: Long
        get() = apiSource.lifeTimeInMilli

    fun isDataTooOld(): Boolean = getCurrentAndLastUpdateDiffInMilli() > lifeTimeInMilli

    /**
     * A forced fetch always wins.
     */
    fun shouldBeFetched(forcedFetch: Boolean = false): Boolean
             = forcedFetch || !isEternal() && isDataTooOld()

    var lastUpdateTimeInMilli: Long

    private fun getCurrentAndLastUpdateDiffInMilli() = System.currentTimeMillis() - lastUpdateTimeInMilli
}
