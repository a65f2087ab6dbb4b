/*
 * Holds one vehicle's location lookup: update time and coordinates come from a CarLocationEntity
 * through from, while address and distanceInMeter are mutable and filled in later.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng

data class CarLocationResult(
    var vin: String,
    val lastUpdateTime: String? = null,
    val gpsLongitude: Double? = null,
    val gpsLatitude: Double? = null,
    var address: String? = null,
    var distanceInMeter: Int? = null
) {
    /**
     * Gives a map point only when both coordinates are present, otherwise null.
     */
    fun toLatLng() = when {
        gpsLatitude == null || gpsLongitude == null -> null
        else -> LatLng(gpsLatitude, gpsLongitude)
    }

    companion object {
        /**
         * A null entity yields a result with only vin set.
         */
        @JvmStatic
        fun from(vin: String, carLocationEntity: CarLocationEntity?) = CarLocationResult(
            vin = vin,
            lastUpdateTime = carLocationEntity?.lastUpdateTime,
            gpsLongitude = carLocationEntity?.gpsLongitude,
            gpsLatitude = carLocationEntity?.gpsLatitude
        )
    }
}
