package renault.glue.kamareon.models.srp

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

/**
 * Defaults: id 1, locationType 1, the two mode fields and calculationCondition 0. Name,
 * coordinates, address and place id have no default and may be null.
 */
@JsonClass(generateAdapter = true)
data class SendToCarDestination(
    @JsonName(name = "id") val id: Int = 1,
    @JsonName(name = "name") val name: String?,
    @JsonName(name = "latitude") val latitude: Double?,
    @JsonName(name = "longitude") val longitude: Double?,
    @JsonName(name = "address") val address: String?,
    @JsonName(name = "latitudeMode") val latitudeMode: Int = 0,
    @JsonName(name = "longitudeMode") val longitudeMode: Int = 0,
    @JsonName(name = "locationType") val locationType: Int = 1,
    @JsonName(name = "calculationCondition") val calculationCondition: Int = 0,
    @JsonName(name = "googlePlaceId") val googlePlaceId: String?
)
