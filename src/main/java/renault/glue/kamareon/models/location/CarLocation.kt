/*
 * Holds a car's last reported GPS longitude, latitude and update time, all optional with null
 * defaults, and converts it field for field into a CarLocationEntity.
 */
package renault.glue.kamareon.models.location

import com.squareup.moshi.JsonClass
import unnamed.CarLocationEntity
import unnamed.EntityConvertible

@JsonClass(generateAdapter = true)
data class CarLocation(
    val lastUpdateTime: String? = null,
    val gpsLongitude: Double? = null,
    val gpsLatitude: Double? = null,
) : EntityConvertible<CarLocationEntity> {
    override fun toEntity() = CarLocationEntity(
        lastUpdateTime = lastUpdateTime,
        gpsLongitude = gpsLongitude,
        gpsLatitude = gpsLatitude,
    )
}
