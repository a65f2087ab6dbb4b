/*
 * Holds a vehicle's identity, segment, registration and asset data, with every field nullable and
 * null by default.
 */
package com.pelderio.carrepo.models.cars

data class VehicleDetails(
    var vin: String? = null,
    var brand: CarSegment? = null,
    var model: CarSegment? = null,
    var energy: CarSegment? = null,
    var version: CarSegment? = null,
    var modelYear: Int? = null,
    var registrationNumber: String? = null,
    var registrationDate: String? = null,
    var vcd: String? = null,
    var parkingNote: String? = null,
    var assets: List<CarAsset>? = null
){
    /**
     * Returns the first asset's first rendition URL, or null when either list is null or empty.
     */
    fun getImageCar() : String? {
        return assets?.firstOrNull()?.renditions?.firstOrNull()?.url
    }

}
