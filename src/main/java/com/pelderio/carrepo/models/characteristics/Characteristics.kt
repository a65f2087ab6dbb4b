package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json as JsonName

data class Characteristics(
        @JsonName(name = "vin") var vin: String = "",
        @JsonName(name = "harmony") var harmony: GenericItem?,
        @JsonName(name = "mileageUnit") var mileageUnit: String?,
        @JsonName(name = "notes") var notes: List<String>?,
        @JsonName(name = "maintenancesHeading") var maintenancesHeading: String?,
        @JsonName(name = "serviceCopy") var serviceCopy: String?,
        @JsonName(name = "operations") var operations: List<String>?,
        @JsonName(name = "vinLabel") var vinLabel: String?,
        @JsonName(name = "commercialModel") var commercialModel: GenericItem?,
        @JsonName(name = "colorMarketing") var colorMarketing: GenericItem?,
        @JsonName(name = "vcd") var vcd: String?,
        @JsonName(name = "fluidsHeading") var fluidsHeading: String?,
        @JsonName(name = "registrationDate") var registrationDate: String?,
        @JsonName(name = "model") var model: Model?,
        @JsonName(name = "brand") var brand: Brand?,
        @JsonName(name = "disclaimer") var disclaimer: String?,
        @JsonName(name = "energy") var energy: GenericItem?,
        @JsonName(name = "yearsOfMaintenance") var yearsOfMaintenance: Int = 0,
        @JsonName(name = "heading") var heading: String?,
        @JsonName(name = "fluidsDisclaimer") var fluidsDisclaimer: String?,
        @JsonName(name = "fluidRecommendations") var fluidRecommendations: FluidRecommendations?,
        @JsonName(name = "modelYear") var modelYear: Int = 0,
        @JsonName(name = "version") var version: Version,
        @JsonName(name = "maintenances") var maintenances: Maintenances?,
        @JsonName(name = "equipments") var equipments: List<EquipmentsItem>?,
        @JsonName(name = "options") var options: List<OptionsItem>?,
        @JsonName(name = "gearbox") var gearbox: GenericItem?,
        @JsonName(name = "trim") var trim: GenericItem?,
        @JsonName(name = "operationsHeading") var operationsHeading: String?,
        @JsonName(name = "registrationNumber") var registrationNumber: String?,
        @JsonName(name = "asset") var assets: List<AssetItem>?
)
