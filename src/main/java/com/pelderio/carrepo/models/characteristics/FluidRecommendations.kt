/*
 * Groups three nullable JSON sections: brakesLiquid, recommendation and coolingLiquid, where
 * coolingLiquid holds a label plus an Items label-value pair, so any section may be absent.
 */
package com.pelderio.carrepo.models.characteristics

import com.squareup.moshi.Json

data class FluidRecommendations(
    @Json(name = "brakesLiquid")
    var brakesLiquid: BrakesLiquid?,
    @Json(name = "recommendation")
    var recommendation: Recommendation?,
    @Json(name = "coolingLiquid")
    var coolingLiquid: CoolingLiquid?,
)
