/*
 * Holds a car's last reported GPS position as a cacheable record keyed by VIN and converts it to
 * and from the CarLocation network model. from copies the three location fields and adds the VIN,
 * and toDTO returns them without the VIN or cache time.
 */
package unnamed

import renault.glue.kamareon.models.location.CarLocation

data class CarLocationEntity(
        val vin: String = "",
        val lastUpdateTime: String? = null,
        val gpsLongitude: Double? = null,
        val gpsLatitude: Double? = null,
        override var lastUpdateCacheInMilli: Long = System.currentTimeMillis()
): DtoConvertible<CarLocation>, CacheTimestamped {

    override fun toDTO() =
            CarLocation(
                    lastUpdateTime = lastUpdateTime,
                    gpsLongitude = gpsLongitude,
                    gpsLatitude = gpsLatitude
            )

    companion object {
        @JvmStatic
        fun from(vin: String, carLocation: CarLocation) = CarLocationEntity(
                vin = vin,
                lastUpdateTime = carLocation.lastUpdateTime,
                gpsLongitude = carLocation.gpsLongitude,
                gpsLatitude = carLocation.gpsLatitude
        )

    }
}
