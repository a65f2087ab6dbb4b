/*
 * Plain stand-in for the vehicle server (the Kamereon car adapter), which commands cars and is not
 * rebuilt here. It keeps one state per car (VIN) and resource: GETs answer the state, settings
 * sent through an action replace it, and commands (charge, climate, lock) change what the car
 * reports. Answers are wrapped as the app's Kamereon2Resource: {"data":{"type","id","attributes"}}.
 */
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Each car resource is kept in the server's "vehicle" collection as a JSON string under
 * "vin/resource". state() falls back to the initial table and then to an empty object, so a GET on
 * any resource answers. A POSTed action is unwrapped to its attributes and stored when it is a
 * setting. A command's effect goes through update(), which reads, changes and writes back. The
 * sent attributes come back in the same envelope.
 */
object VehicleBackend {

    private const val CAR = "/commerce/v1/accounts/{account}/kamereon/kca/car-adapter/{version}/cars/{vin}"

    /** What a car reports before anything is sent to it. */
    private val initial = mapOf(
        "battery-status" to """{"batteryLevel":80,"batteryTemperature":20,"batteryAutonomy":250,"batteryCapacity":0,
            |"batteryAvailableEnergy":40,"plugStatus":0,"chargingStatus":0.0,"chargingRemainingTime":0,
            |"chargingInstantaneousPower":0.0}""".trimMargin(),
        "hvac-status" to """{"hvacStatus":"off","externalTemperature":12.0}""",
        "location" to """{"gpsLatitude":52.3676,"gpsLongitude":4.9041}""",
        "lock-status" to """{"lockStatus":"locked","doorStatusFrontLeft":"closed","doorStatusFrontRight":"closed",
            |"doorStatusRearLeft":"closed","doorStatusRearRight":"closed","hatchStatus":"closed"}""".trimMargin(),
        "cockpit" to """{"totalMileage":12345.0,"fuelAutonomy":0.0}""",
        "charge-mode" to """{"chargeMode":"always_charging"}""",
        "battery-inhibition-status" to """{"inhibitionStatus":false}"""
    )

    /** Actions that carry a new setting of the resource they name. */
    private val settings = mapOf(
        "charge-mode" to "charge-mode", "charge-schedule" to "charge-schedule", "hvac-schedule" to "hvac-settings",
        "notification-settings" to "notification-settings"
    )

    fun register(server: BackendServer) {
        server.route("GET", "$CAR/{resource}") { answer(it.params.getValue("vin"), state(server, it.params)) }
        server.route("POST", "$CAR/actions/{action}") { request ->
            val vin = request.params.getValue("vin")
            val action = request.params.getValue("action")
            val sent = attributes(request.body)
            val cars = server.collection("vehicle")
            settings[action]?.let { cars["$vin/$it"] = sent.toString() }
            when (action) {
                "hvac-start" -> update(server, vin, "hvac-status") { addProperty("hvacStatus", sent.get("action")?.asString.let { a -> if (a == "cancel") "off" else "on" }) }
                "charging-start" -> update(server, vin, "battery-status") { addProperty("chargingStatus", 1.0) }
                "lock-unlock" -> sent.get("action")?.asString?.let { order ->
                    update(server, vin, "lock-status") { addProperty("lockStatus", if (order == "unlock") "unlocked" else "locked") }
                }
            }
            answer(vin, sent)
        }
    }

    private fun state(server: BackendServer, params: Map<String, String>): JsonObject {
        val key = "${params.getValue("vin")}/${params.getValue("resource")}"
        val stored = server.collection("vehicle")[key] as String?
        return JsonParser().parse(stored ?: initial[params.getValue("resource")] ?: "{}").asJsonObject
    }

    private fun update(server: BackendServer, vin: String, resource: String, change: JsonObject.() -> Unit) {
        val state = state(server, mapOf("vin" to vin, "resource" to resource)).apply(change)
        server.collection("vehicle")["$vin/$resource"] = state.toString()
    }

    /** The attributes of a request body wrapped as {"data":{"attributes":...}}, or the body itself. */
    private fun attributes(body: String): JsonObject {
        val json = if (body.isBlank()) JsonObject() else JsonParser().parse(body).asJsonObject
        return json.getAsJsonObject("data")?.getAsJsonObject("attributes") ?: json
    }

    private fun answer(vin: String, attributes: JsonObject): BackendServer.Response {
        val data = JsonObject().apply {
            addProperty("type", "Car")
            addProperty("id", vin)
            add("attributes", attributes)
        }
        return BackendServer.Response(200, JsonObject().apply { add("data", data) }.toString())
    }
}
