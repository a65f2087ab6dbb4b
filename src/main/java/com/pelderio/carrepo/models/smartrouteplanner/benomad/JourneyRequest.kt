/*
 * Holds the parameters of one route-planning journey request (vehicle identity, battery levels,
 * temperature, payload, start and stop coordinates, via points, connector types and charging
 * flags) as a JSON body that Moshi can serialize and parse.
 */
package com.pelderio.carrepo.models.smartrouteplanner.benomad

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JourneyRequest(
    @Json(name = "vehicle")
    val vehicle: String = "Zoe",

    @Json(name = "vin")
    val vin: String,

    @Json(name = "vcd")
    val vcd: String,

    @Json(name = "initBatLvl")
    val initBatLvl: Int,

    @Json(name = "minBatLvl")
    val minBatLvl: Int? = 13,

    @Json(name = "minArrivalBatLvl")
    val minArrivalBatLvl: Int? = 13,

    @Json(name = "criterias")
    val criterias: List<String> = ArrayList(),

    @Json(name = "temperature")
    val temperature: Int,

    @Json(name = "departureTime")
    val departureTime: Long? = null,

    @Json(name = "extraPayLoad")
    val extraPayLoad: Int,

    @Json(name = "startLon")
    val startLon: Double,

    @Json(name = "startLat")
    val startLat: Double,

    @Json(name = "stopLon")
    val stopLon: Double,

    @Json(name = "stopLat")
    val stopLat: Double,

    @Json(name = "vias")
    val vias: List<Via> = ArrayList(),

    @Json(name = "connectorTypes")
    val connectorTypes: List<Int>,

    @Json(name = "chargingPass")
    val chargingPass: List<Int>? = null,

    @Json(name = "evseStart")
    val evseStart: Boolean = false,

    @Json(name = "evseMid")
    val evseMid: Boolean = false,

    @Json(name = "evseEnd")
    val evseEnd: Boolean = false,

    @Json(name = "pl")
    val pl: Boolean = true,

    @Json(name = "epl")
    val epl: Boolean = true
) {
    /**
     * An empty companion still gives extension functions a JourneyRequest.Companion receiver, so
     * they can be called as JourneyRequest.someName().
     */
    companion object
}
