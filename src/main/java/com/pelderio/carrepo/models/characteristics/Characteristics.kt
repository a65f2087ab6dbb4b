/*
 * Holds one vehicle's characteristics as a Moshi-mapped data class. Each property reads the JSON
 * key in its annotation. The key "asset" fills the plural property assets. Every field is a
 * mutable var, so any holder can overwrite it after parsing.
 */
package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json

/**
 * Only vin, yearsOfMaintenance and modelYear have defaults, which are an empty string and 0. Code
 * that constructs this class directly must pass every other argument, including each nullable one.
 * Version is the one non-null property without a default. Data-class equality compares all the
 * fields, so two records with the same vin but different notes are not equal.
 */
data class Characteristics(
        @Json(name = "vin") var vin: String = "",
        @Json(name = "harmony") var harmony: GenericItem?,
        @Json(name = "mileageUnit") var mileageUnit: String?,
        @Json(name = "notes") var notes: List<String>?,
        @Json(name = "maintenancesHeading") var maintenancesHeading: String?,
        @Json(name = "serviceCopy") var serviceCopy: String?,
        @Json(name = "operations") var operations: List<String>?,
        @Json(name = "vinLabel") var vinLabel: String?,
        @Json(name = "commercialModel") var commercialModel: GenericItem?,
        @Json(name = "colorMarketing") var colorMarketing: GenericItem?,
        @Json(name = "vcd") var vcd: String?,
        @Json(name = "fluidsHeading") var fluidsHeading: String?,
        @Json(name = "registrationDate") var registrationDate: String?,
        @Json(name = "model") var model: Model?,
        @Json(name = "brand") var brand: Brand?,
        @Json(name = "disclaimer") var disclaimer: String?,
        @Json(name = "energy") var energy: GenericItem?,
        @Json(name = "yearsOfMaintenance") var yearsOfMaintenance: Int = 0,
        @Json(name = "heading") var heading: String?,
        @Json(name = "fluidsDisclaimer") var fluidsDisclaimer: String?,
        @Json(name = "fluidRecommendations") var fluidRecommendations: FluidRecommendations?,
        @Json(name = "modelYear") var modelYear: Int = 0,
        @Json(name = "version") var version: Version,
        @Json(name = "maintenances") var maintenances: Maintenances?,
        @Json(name = "equipments") var equipments: List<EquipmentsItem>?,
        @Json(name = "options") var options: List<OptionsItem>?,
        @Json(name = "gearbox") var gearbox: GenericItem?,
        @Json(name = "trim") var trim: GenericItem?,
        @Json(name = "operationsHeading") var operationsHeading: String?,
        @Json(name = "registrationNumber") var registrationNumber: String?,
        @Json(name = "asset") var assets: List<AssetItem>?
)
