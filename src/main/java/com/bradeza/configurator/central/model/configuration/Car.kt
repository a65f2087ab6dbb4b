/*
 * Holds the advice lists and the cotation value for a car, read from JSON by Moshi with each
 * snake_case key mapped onto a Kotlin property.
 */
package com.bradeza.configurator.central.model.configuration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter falls back to the constructor defaults for any key missing from the
 * JSON, so absent advice lists come back as empty lists.
 */
@JsonClass(generateAdapter = true)
data class Car(
    @Json(name = "anticipation_advise")
    val anticipationAdvise: List<AnticipationAdviseItem> = ArrayList(),
    @Json(name = "general_advise")
    val generalAdvise: List<GeneralAdviseItem> = ArrayList(),
    @Json(name = "eco_advice_elec_conduct")
    val ecoAdviceElecConduct: List<EcoAdviceElecConductItem> = ArrayList(),
    @Json(name = "switch_advise")
    val switchAdvise: List<SwitchAdviseItem> = ArrayList(),
    @Json(name = "eco_advice_elec_tyre")
    val ecoAdviceElecTyre: List<EcoAdviceElecTyreItem> = ArrayList(),
    @Json(name = "cotation")
    val cotation: String = "",
    @Json(name = "acceleration_advise")
    val accelerationAdvise: List<AccelerationAdviseItem> = ArrayList(),
    @Json(name = "eco_advice_elec_conso")
    val ecoAdviceElecConso: List<EcoAdviceElecConsoItem> = ArrayList()
)
