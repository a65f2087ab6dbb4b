/*
 * Holds one recent search for an account, with its display texts, coordinates and optional place
 * id, as cacheable data.
 */
package unnamed

import com.pelderio.shared.repository.DataApiSource

/**
 * Data-class equality compares every constructor field, including lastUpdateTimeInMilli, so two
 * copies that differ only in update time are not equal.
 */
data class SearchEntity(
        val id: String,

        val accountId: String,
        override var lastUpdateTimeInMilli: Long = 0,

        var primaryText: String?,
        var secondaryText: String?,

        var latitude: Double,
        var longitude: Double,

        var googlePlaceId: String?
) : CacheableData {

        /**
         * Every cache rule is the CacheableData default, so search entries expire
         * like other cached data.
         */
        override val apiSource: DataApiSource
                get() = super.apiSource

        override val lifeTimeInMilli: Long
                get() = super.lifeTimeInMilli

        override fun isDataTooOld(): Boolean =
                super.isDataTooOld()

        override fun isEternal(): Boolean =
                super.isEternal()

        /**
         * Passes forceRefresh to the inherited default unchanged.
         */
        override fun shouldBeFetched(forceRefresh: Boolean): Boolean =
                super.shouldBeFetched(forceRefresh)
}
