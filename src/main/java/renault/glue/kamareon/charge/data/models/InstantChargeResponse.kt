package renault.glue.kamareon.charge.data.models

import unnamed.Json

data class InstantChargeResponse(
    @Json(name = "action") val action: String = ""
)
