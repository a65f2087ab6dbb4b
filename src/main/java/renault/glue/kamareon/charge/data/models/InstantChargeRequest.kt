/*
 * Request body that wraps an optional Data object under the JSON key data.
 */
package renault.glue.kamareon.charge.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstantChargeRequest(
    @Json(name = "data") val data: Data? = null
)
