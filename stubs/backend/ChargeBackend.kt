/*
 * Stand-in for the vehicle server's charge and climate routes (the Kamereon car adapter): battery and
 * charge-blocked status, charge mode, the weekly charge calendar (v1) and charge schedules (v2), the
 * instant charge start, the charge history, and the climate (HVAC) start, status, settings and
 * schedules. A plain stand-in: it keeps per car (VIN) what it is sent and answers from it, so what is
 * set is what is read back. Commands are answered with a notification id whose SRP notification
 * ("kmr-notifications" collection) reports the command done, unless the car refuses it.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.math.roundToInt

object ChargeBackend {

    private const val CAR = "/commerce/v1/accounts/{account}/kamereon/kca/car-adapter/{version}/cars/{vin}"

    /** Battery inhibition statuses: 0 charge blocked, 1 next charge blocked, 2 not blocked. */
    private const val CHARGE_BLOCKED = 0
    private const val NOT_BLOCKED = 2

    private val days = listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday")

    /** What a car reports before anything is sent to it. */
    private fun initial(resource: String): JsonObject = parse(when (resource) {
        "battery-status" -> """{"batteryLevel":80,"batteryTemperature":20,"batteryAutonomy":250,"batteryCapacity":50,
            |"batteryAvailableEnergy":40,"plugStatus":1,"chargingStatus":0.0,"chargingRemainingTime":0,
            |"chargingInstantaneousPower":0.0}""".trimMargin()
        "battery-inhibition-status" -> """{"batteryInhibitorStatus":$NOT_BLOCKED}"""
        "charge-mode" -> """{"chargeMode":"always_charging"}"""
        "charge-schedule" -> JsonObject().apply {
            add("calendar", JsonObject().apply { days.forEach { add(it, JsonArray()) } })
        }.toString()
        "charging-settings" -> """{"mode":"always","schedules":[]}"""
        "hvac-status" -> """{"hvacStatus":"off","externalTemperature":12.0,"internalTemperature":14}"""
        "hvac-settings" -> """{"schedules":[]}"""
        else -> "{}"
    })

    fun register(server: BackendServer) {
        for (resource in listOf("battery-status", "battery-inhibition-status", "charge-mode", "charge-schedule",
                "charging-settings", "hvac-status", "hvac-settings")) {
            server.route("GET", "$CAR/$resource") { answer(it.vin, state(server, it.vin, resource)) }
        }
        server.route("POST", "$CAR/actions/charge-mode") { request ->
            val mode = attributes(request.body).get("action")?.asString
                ?: return@route error(400, "missing charge mode")
            put(server, request.vin, "charge-mode", JsonObject().apply { addProperty("chargeMode", mode) })
            answer(request.vin, JsonObject().apply { addProperty("action", mode) }, "ChargeMode")
        }
        server.route("POST", "$CAR/actions/charge-schedule") { request ->
            val sent = attributes(request.body)
            if (request.params["version"] == "v2") {
                // The v2 schedules are read back from charging-settings, with the date they were set;
                // the car refuses schedules whose charges overlap, and keeps the ones it had.
                val schedules = sent.getAsJsonArray("schedules") ?: JsonArray()
                val accepted = !overlap(schedules)
                val settings = state(server, request.vin, "charging-settings")
                if (accepted) {
                    settings.add("schedules", schedules)
                    sent.get("mode")?.let { settings.add("mode", it) }
                    settings.addProperty("dateTime", now())
                    put(server, request.vin, "charging-settings", settings)
                }
                val id = notify(server, request, request.vin, "charge-schedule", if (accepted) "COMPLETED" else "REJECTED")
                answer(request.vin, sent, "ChargeSchedule", id)
            } else {
                val calendar = sent.getAsJsonObject("calendar") ?: return@route error(400, "missing calendar")
                put(server, request.vin, "charge-schedule", JsonObject().apply { add("calendar", calendar) })
                answer(request.vin, sent, "ChargeSchedule")
            }
        }
        server.route("POST", "$CAR/actions/charging-start") { request -> startCharge(server, request) }
        server.route("POST", "$CAR/actions/hvac-start") { request -> startHvac(server, request) }
        server.route("POST", "$CAR/actions/hvac-schedule") { request ->
            val schedules = attributes(request.body).getAsJsonArray("schedules")
                ?: return@route error(400, "missing schedules")
            val settings = JsonObject().apply { add("schedules", schedules) }
            put(server, request.vin, "hvac-settings", settings)
            answer(request.vin, settings, "HvacSchedule", notify(server, request, request.vin, "hvac-schedule", "COMPLETED"))
        }
        server.route("GET", "$CAR/charge-history") { request ->
            val (from, to) = window(request, "yyyyMM") ?: return@route error(400, "missing start or end")
            val byMonth = charges(server, request.vin, from, to).groupBy { month(it) }
            val summaries = JsonArray()
            byMonth.toSortedMap().forEach { (month, charges) ->
                summaries.add(JsonObject().apply {
                    addProperty("month", month)
                    addProperty("totalChargesNumber", charges.size)
                    addProperty("totalChargesDuration", charges.sumOf { it.get("chargeDuration")?.asInt ?: 0 })
                    addProperty("totalChargesErrors", charges.count { it.get("chargeEndStatus")?.asString?.lowercase() == "error" })
                })
            }
            answer(request.vin, JsonObject().apply { add("chargeSummaries", summaries) }, "Car")
        }
        server.route("GET", "$CAR/charges") { request ->
            val (from, to) = window(request, "yyyyMMdd") ?: return@route error(400, "missing start or end")
            val charges = JsonArray().apply { charges(server, request.vin, from, to).forEach { add(it) } }
            answer(request.vin, JsonObject().apply { add("charges", charges) }, "Car")
        }
    }

    /**
     * Starts charging a plugged car whose charge isn't blocked: the battery reports charging and its
     * time to full charge, the charge opens in the history, and the answer carries the id of the SRP
     * notification to poll.
     */
    private fun startCharge(server: BackendServer, request: BackendServer.Request): BackendServer.Response {
        val vin = request.vin
        if (attributes(request.body).get("action")?.asString != "start") return error(400, "unknown charge action")
        val inhibition = state(server, vin, "battery-inhibition-status").get("batteryInhibitorStatus")?.asInt
        val battery = state(server, vin, "battery-status")
        val refused = inhibition == CHARGE_BLOCKED || battery.get("plugStatus")?.asInt != 1
        if (!refused) {
            battery.addProperty("chargingStatus", 1.0)
            battery.addProperty("chargingInstantaneousPower", 7400.0)
            // The minutes to full charge, as the car reports them: the energy its battery lacks (kWh) at the charging power (W).
            val lacking = (battery.get("batteryCapacity")?.asDouble ?: 0.0) * (100 - (battery.get("batteryLevel")?.asInt ?: 0)) / 100
            battery.addProperty("chargingRemainingTime", (lacking * 1000 / 7400.0 * 60).roundToInt())
            battery.addProperty("timestamp", now())
            put(server, vin, "battery-status", battery)
            val charge = JsonObject().apply {
                addProperty("chargeStartDate", now())
                addProperty("chargeStartBatteryLevel", battery.get("batteryLevel")?.asInt ?: 0)
                addProperty("chargeStartInstantaneousPower", 7400)
                addProperty("chargePower", "slow")
            }
            server.collection("charges")["$vin/${UUID.randomUUID()}"] = charge.toString()
        }
        val id = notify(server, request, vin, "charging-start", if (refused) "REJECTED" else "COMPLETED")
        return answer(vin, JsonObject().apply { addProperty("action", "start") }, "ChargingStart", id)
    }

    /**
     * Starts the climate now, cancels it, or programs it for the start date sent (the next start the
     * status then reports).
     */
    private fun startHvac(server: BackendServer, request: BackendServer.Request): BackendServer.Response {
        val vin = request.vin
        val sent = attributes(request.body)
        val status = state(server, vin, "hvac-status")
        val startDate = sent.get("startDateTime")?.takeUnless { it.isJsonNull }?.asString
        when {
            sent.get("action")?.asString == "cancel" -> {
                status.addProperty("hvacStatus", "off")
                status.remove("nextHvacStartDate")
            }
            sent.get("action")?.asString != "start" -> return error(400, "unknown hvac action")
            startDate != null -> status.addProperty("nextHvacStartDate", startDate)
            else -> status.addProperty("hvacStatus", "on")
        }
        sent.get("targetTemperature")?.takeUnless { it.isJsonNull }?.let { status.addProperty("nextTargetTemperature", it.asDouble.toInt()) }
        put(server, vin, "hvac-status", status)
        val id = notify(server, request, vin, "hvac-start", "COMPLETED")
        return answer(vin, sent, "HvacStart", id)
    }

    /**
     * True when two activated charges of the week overlap: each day of a schedule charges from its
     * start time ("T07:45Z") for its duration in minutes, and may run past midnight.
     */
    private fun overlap(schedules: JsonArray): Boolean {
        val week = 7 * 24 * 60
        val charges = schedules.map { it.asJsonObject }.filter { it.get("activated")?.asBoolean == true }.flatMap { schedule ->
            days.mapIndexedNotNull { index, day ->
                val slot = schedule.getAsJsonObject(day) ?: return@mapIndexedNotNull null
                val time = Regex("T(\\d{2}):(\\d{2})").find(slot.get("startTime")?.asString ?: "") ?: return@mapIndexedNotNull null
                val start = index * 24 * 60 + time.groupValues[1].toInt() * 60 + time.groupValues[2].toInt()
                start to start + (slot.get("duration")?.asInt ?: 0)
            }
        }
        return charges.indices.any { i ->
            (i + 1 until charges.size).any { j ->
                val (a, aEnd) = charges[i]
                val (b, bEnd) = charges[j]
                // The week wraps around: a Sunday evening charge can run into Monday.
                listOf(-week, 0, week).any { shift -> a < bEnd + shift && b + shift < aEnd }
            }
        }
    }

    /**
     * Files the car's answer to a command under a new notification id ("kmr-notifications": by id,
     * the JSON array the app polls) and returns the id.
     */
    private fun notify(server: BackendServer, request: BackendServer.Request, vin: String, action: String, status: String): String {
        val id = UUID.randomUUID().toString()
        server.collection("kmr-notifications")[id] = JsonArray().apply {
            add(JsonObject().apply {
                addProperty("actionType", "COMMAND_RESPONSE")
                addProperty("notificationId", id)
                addProperty("notifDate", now())
                addProperty("vin", vin)
                addProperty("personId", request.params["account"])
                addProperty("action", action)
                add("commandResponse", JsonObject().apply { addProperty("status", status) })
            })
        }.toString()
        return id
    }

    /** The car's charges whose start date falls in [from, to), oldest first. */
    private fun charges(server: BackendServer, vin: String, from: Date, to: Date): List<JsonObject> =
        server.collection("charges").filterKeys { it.startsWith("$vin/") }.values
            .map { parse(it as String) }
            .filter { charge -> startOf(charge)?.let { !it.before(from) && it.before(to) } ?: false }
            .sortedBy { startOf(it) }

    private fun startOf(charge: JsonObject): Date? =
        charge.get("chargeStartDate")?.asString?.let { runCatching { isoFormat().parse(it) }.getOrNull() }

    private fun month(charge: JsonObject): String = utcFormat("yyyyMM").format(startOf(charge)!!)

    /** The start and end query values read in [pattern]; the end is inclusive of its whole month or day. */
    private fun window(request: BackendServer.Request, pattern: String): Pair<Date, Date>? {
        val format = utcFormat(pattern)
        val start = request.query["start"]?.let { runCatching { format.parse(it) }.getOrNull() } ?: return null
        val end = request.query["end"]?.let { runCatching { format.parse(it) }.getOrNull() } ?: return null
        val next = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            time = end
            add(if (pattern == "yyyyMM") java.util.Calendar.MONTH else java.util.Calendar.DATE, 1)
        }
        return start to next.time
    }

    private fun state(server: BackendServer, vin: String, resource: String): JsonObject =
        (server.collection("vehicle")["$vin/$resource"] as String?)?.let(::parse) ?: initial(resource)

    private fun put(server: BackendServer, vin: String, resource: String, state: JsonObject) {
        server.collection("vehicle")["$vin/$resource"] = state.toString()
    }

    /** The attributes of a request body wrapped as {"data":{"attributes":...}}, or the body itself. */
    private fun attributes(body: String): JsonObject {
        val json = if (body.isBlank()) JsonObject() else parse(body)
        return json.getAsJsonObject("data")?.getAsJsonObject("attributes") ?: json
    }

    private fun answer(vin: String, attributes: JsonElement, type: String = "Car", id: String = vin): BackendServer.Response {
        val data = JsonObject().apply {
            addProperty("type", type)
            addProperty("id", id)
            add("attributes", attributes)
        }
        return BackendServer.Response(200, JsonObject().apply { add("data", data) }.toString())
    }

    private fun error(status: Int, message: String) = BackendServer.Response(status,
        """{"errors":[{"errorCode":"err.func.400","errorMessage":"$message"}]}""")

    private val BackendServer.Request.vin: String get() = params.getValue("vin")

    private fun parse(json: String): JsonObject = JsonParser().parse(json).asJsonObject

    private fun now(): String = isoFormat().format(Date())

    private fun isoFormat() = utcFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")

    private fun utcFormat(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
}
