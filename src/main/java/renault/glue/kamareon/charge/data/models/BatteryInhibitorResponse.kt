package renault.glue.kamareon.charge.data.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * This class has the same fields as BatteryInhibitor but no cache timestamp. A missing status
 * defaults to 2.
 */
@JsonClass(generateAdapter = true)
data class BatteryInhibitorResponse(
        val vin: String = "",
        @JsonName(name = "lastUpdateTime")
        val lastUpdateTime: String? = null,
        @JsonName(name = "batteryInhibitorStatus")
        var batteryInhibitorStatus: Int? = 2
)
