/*
 * Cacheable record of one person's consent for a given type, purpose and scope, tagged with the
 * communication-preferences API source.
 */
package com.pelderio.personrepo.models

import com.pelderio.shared.repository.DataApiSource
import unnamed.CacheableData

data class CommunicationPreference(
    val personId: String = "",
    val purposeType: String = "",
    val scopeType: String = "",
    val type: String,
    var value: Consent,
    val displayValue: String?,
    val isActive: Boolean = true,
    override var lastUpdateTimeInMilli: Long = 0
) : CacheableData {

    /**
     * Declared outside the constructor, so the data class's equals, hashCode and copy ignore it.
     */
    var id: Long? = null

    enum class Consent(val label: String = "") {
        UNDEFINED("UNDEFINED"),
        YES("YES"),
        NO("NO");

        override fun toString(): String {
            return label
        }

        companion object {
            /**
             * Only the exact uppercase labels match. Any other text, including lowercase, gives
             * null rather than UNDEFINED.
             */
            fun fromString(string: String): Consent? {
                return when (string) {
                    "UNDEFINED" -> UNDEFINED
                    "YES" -> YES
                    "NO" -> NO
                    else -> null
                }
            }
        }
    }

    override val apiSource: DataApiSource
        get() = DataApiSource.CommunicationPreferences
}
