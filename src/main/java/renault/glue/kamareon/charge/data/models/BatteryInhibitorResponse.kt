/*
 * Response body for inhibition status, with BatteryInhibitor's fields and defaults but without the
 * cache timestamp or enum mapping.
 */
package renault.glue.kamareon.charge.data.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class BatteryInhibitorResponse(
        val vin: String = "",
        @Json(name = "lastUpdateTime")
        val lastUpdateTime: String? = null,
        @Json(name = "batteryInhibitorStatus")
        var batteryInhibitorStatus: Int? = 2
)
