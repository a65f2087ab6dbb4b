package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json as JsonName

/**
 * Each fluid section is nullable without a default; callers must null-check before reading labels
 * or items.
 */
data class FluidRecommendations(
    @JsonName(name = "brakesLiquid")
    var brakesLiquid: BrakesLiquid?,
    @JsonName(name = "recommendation")
    var recommendation: Recommendation?,
    @JsonName(name = "coolingLiquid")
    var coolingLiquid: CoolingLiquid?,
)
