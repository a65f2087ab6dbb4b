/*
 * Holds optional lock, door and hatch status strings and derives a three-way locked flag from
 * them.
 */
package renault.glue.kamareon.models.lockunlock

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LockStatus(
    val lastUpdateTime: String? = null,
    val lockStatus: String? = null,
    val doorStatusFrontLeft: String? = null,
    val doorStatusFrontRight: String? = null,
    val doorStatusRearLeft: String? = null,
    val doorStatusRearRight: String? = null,
    val hatchStatus: String? = null,
) {
    companion object

    /**
     * Case-insensitive: "LOCKED" gives true, "Unlocked" gives false, and null or any other text
     * gives null.
     */
    val locked get() = when (lockStatus?.lowercase()) { "locked" -> true; "unlocked" -> false; else -> null }
}
