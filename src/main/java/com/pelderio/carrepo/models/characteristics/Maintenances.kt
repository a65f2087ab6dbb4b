package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json as JsonName

/**
 * Maps a JSON object by its keys; years has no default, so it must always be supplied, and both
 * the list and its entries may be null.
 */
data class Maintenances(

        @JsonName(name = "label") var label: String = "",
        @JsonName(name = "years") var years: List<Int?>?,
        @JsonName(name = "mileage") var mileage: Int = 0
)
