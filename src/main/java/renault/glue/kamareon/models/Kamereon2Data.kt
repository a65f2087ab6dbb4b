/*
 * Holds one typed resource object: a type string, an id and attributes of type T, all optional.
 */
package renault.glue.kamareon.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Kamereon2Data<T>(
    @Json(name = "type") var type: String? = null,
    @Json(name = "id") var id: String? = null,
    @Json(name = "attributes") val attributes: T? = null
)
