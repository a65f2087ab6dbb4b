/*
 * Pairs a car's VIN with its timer status, as parsed from JSON by Moshi.
 */
package unnamed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarTimerStatus(
    @Json(name = "vin")
    val vin: String,
    @Json(name = "timer_status")
    val timerStatus: TimerStatus
)
