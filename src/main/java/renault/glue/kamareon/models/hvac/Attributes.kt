/*
 * Holds nullable HVAC readings and status. Each property defaults to empty text or zero, so
 * leaving out a constructor argument never leaves that property null, although an explicit null is
 * allowed.
 */
package renault.glue.kamareon.models.hvac

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attributes(
    @Json(name = "nextHvacStartDate") val nextHvacStartDate: String? = "",
    @Json(name = "internalTemperature") val internalTemperature: Int? = 0,
    @Json(name = "nextTargetTemperature") val nextTargetTemperature: Int? = 0,
    @Json(name = "externalTemperature") val externalTemperature: Double? = 0.0,
    @Json(name = "hvacStatus") val hvacStatus: String? = ""
)
