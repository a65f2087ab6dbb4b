/*
 * Holds a JSON object whose id and type default to empty strings when they are not given.
 */
package renault.glue.kamareon.models.hvac

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "attributes")
    val attributes: Attributes?,
    @Json(name = "id")
    val id: String? = "",
    @Json(name = "type")
    val type: String? = ""
)
