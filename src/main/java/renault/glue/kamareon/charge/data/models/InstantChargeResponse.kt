/*
 * Holds the response action string, which is empty by default.
 */
package renault.glue.kamareon.charge.data.models

import com.squareup.moshi.Json

data class InstantChargeResponse(
    @Json(name = "action") val action: String = ""
)
