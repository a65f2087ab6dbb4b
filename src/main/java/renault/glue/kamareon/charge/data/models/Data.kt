/*
 * Holds optional attributes and a type string that defaults to "ChargingStart", for a generated
 * Moshi adapter.
 */
package renault.glue.kamareon.charge.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "attributes")  val attributes: Attributes? = null,
    @Json(name = "type")  val type: String = "ChargingStart"
) {
    companion object
}
