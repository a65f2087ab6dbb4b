/*
 * Untyped resource object whose attributes are a flat string-to-string map; every field is
 * optional.
 */
package renault.glue.kamareon.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KamereonData(
    @Json(name = "type") val type: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "attributes") val attributes: Map<String, String>? = null
)
