package renault.glue.kamareon.charge.data.models

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class InstantChargeRequest(
    @Json(name = "data") val data: Data? = null
)
