/*
 * Timer state parsed from JSON. The delay stays null when the payload omits it.
 */
package unnamed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimerStatus(
    @Json(name = "running")
    val isRunning: Boolean,
    @Json(name = "remaining_secondes")
    val delay: Long? = null
)
