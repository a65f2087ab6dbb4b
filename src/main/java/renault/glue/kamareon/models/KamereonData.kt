package renault.glue.kamareon.models

import unnamed.Json
import unnamed.JsonClass

/**
 * Attributes are a flat map from string to string, unlike the generic Kamereon2Data.
 */
@JsonClass(generateAdapter = true)
data class KamereonData(
    @Json(name = "type") val type: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "attributes") val attributes: Map<String, String>? = null
)
