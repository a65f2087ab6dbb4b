/*
 * Holds one destination whose five Int properties have defaults, while its nullable name,
 * coordinates, address and googlePlaceId have none and must be passed explicitly on construction.
 */
package renault.glue.kamareon.models.srp

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class SendToCarDestination(
    @Json(name = "id") val id: Int = 1,
    @Json(name = "name") val name: String?,
    @Json(name = "latitude") val latitude: Double?,
    @Json(name = "longitude") val longitude: Double?,
    @Json(name = "address") val address: String?,
    @Json(name = "latitudeMode") val latitudeMode: Int = 0,
    @Json(name = "longitudeMode") val longitudeMode: Int = 0,
    @Json(name = "locationType") val locationType: Int = 1,
    @Json(name = "calculationCondition") val calculationCondition: Int = 0,
    @Json(name = "googlePlaceId") val googlePlaceId: String?
)
