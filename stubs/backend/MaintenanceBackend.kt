/*
 * Stand-in for the maintenance back end (MaintenanceEndPointInterface). It holds, per car, the
 * maintenance operations of its plan with their intervals (store "maintenance", key "plan:<VIN>":
 * [{"code","label","group","everyKm","everyMonths"}]), its service history ("history:<VIN>"), its
 * contracts and warranties ("contracts:<VIN>", each sent with its status and that status's
 * wording, statusLabel) and its static plan ("static:<VIN>"), and computes
 * the dynamic plan from the mileage, annual mileage and date the app sends: each operation falls
 * due at whichever of its distance and time intervals comes first, over the next three years.
 * The store starts with the back end's records of the catalogue's vehicles, in maintenance.json
 * beside this file (per VIN: plan, static, history, contracts).
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object MaintenanceBackend {

    private const val VEHICLE = "/commerce/v1/accounts/{accountId}/vehicles/{vin}"
    private const val HORIZON_YEARS = 3

    /** The back end's records, read when the stand-in starts. */
    private const val RECORDS = "stubs/backend/maintenance.json"

    fun register(server: BackendServer) {
        JsonParser().parse(File(RECORDS).readText()).asJsonObject.getAsJsonArray("vehicles").map { it.asJsonObject }.forEach { car ->
            val vin = car.get("vin").asString
            listOf("plan", "static", "history", "contracts").forEach { kind -> car.get(kind)?.let { server.collection("maintenance")["$kind:$vin"] = it.toString() } }
        }
        server.route("GET", "$VEHICLE/dynamic-maintenance-plan") { r -> dynamicPlan(server, r) }
        server.route("GET", "$VEHICLE/service-history") { r ->
            val services = held(server, "history", r.params.getValue("vin"))
                .sortedByDescending { it.asJsonObject.get("date")?.asString.orEmpty() }
            ok(JsonObject().apply { add("services", JsonArray().apply { services.forEach { add(it) } }) })
        }
        server.route("GET", "$VEHICLE/contracts") { r ->
            val now = Date()
            val contracts = held(server, "contracts", r.params.getValue("vin")).map { it.asJsonObject }.onEach { contract ->
                if (contract.get("status") == null) contract.addProperty("status", status(contract, now))
                if (contract.get("statusLabel") == null) contract.addProperty("statusLabel", STATUS_LABELS[contract.get("status").asString])
            }
            BackendServer.Response(200, JsonArray().apply { contracts.forEach { add(it) } }.toString())
        }
        server.route("GET", "$VEHICLE/details") { r ->
            if (r.query["staticMaintenancePlan"] != "true") return@route null
            val vin = r.params.getValue("vin")
            val plan = server.collection("maintenance")["static:$vin"] as String?
                ?: return@route BackendServer.Response(404, """{"errors":[{"errorCode":"NOT_FOUND","errorMessage":"no static plan for $vin"}]}""")
            ok(JsonParser().parse(plan).asJsonObject.apply { addProperty("vin", vin) })
        }
    }

    private fun dynamicPlan(server: BackendServer, r: BackendServer.Request): BackendServer.Response {
        val vin = r.params.getValue("vin")
        val mileage = r.query["mileage"]?.toLongOrNull() ?: 0L
        val annual = r.query["annualMileage"]?.toLongOrNull()?.takeIf { it > 0 }
        val from = r.query["mileageDate"]?.let { runCatching { day.parse(it) }.getOrNull() } ?: Date()
        val horizon = Calendar.getInstance(UTC).apply { time = from; add(Calendar.YEAR, HORIZON_YEARS) }.time

        val due = mutableListOf<Pair<Date, JsonObject>>()
        held(server, "plan", vin).map { it.asJsonObject }.forEach { operation ->
            val everyKm = operation.get("everyKm")?.asLong?.takeIf { it > 0 }
            val everyMonths = operation.get("everyMonths")?.asInt?.takeIf { it > 0 }
            var date = from
            // the distance left before the first service, then a whole interval after each one
            var kmLeft = everyKm?.let { it - mileage % it }
            while (everyKm != null && annual != null || everyMonths != null) {
                val byKm = if (kmLeft != null && annual != null) ((kmLeft * 12 + annual - 1) / annual).toInt().coerceAtLeast(1) else null
                val step = listOfNotNull(byKm, everyMonths).minOrNull() ?: break
                date = Calendar.getInstance(UTC).apply { time = date; add(Calendar.MONTH, step) }.time
                if (date.after(horizon)) break
                kmLeft = everyKm
                due += date to JsonObject().apply {
                    addProperty("code", operation.get("code")?.asString.orEmpty())
                    add("label", operation.get("label"))
                    add("group", operation.get("group"))
                    addProperty("date", iso.format(date))
                }
            }
        }
        val groups = due.sortedBy { it.first }.groupBy { Calendar.getInstance(UTC).apply { time = it.first }.let { c -> c[Calendar.YEAR] to c[Calendar.MONTH] + 1 } }
        val upcoming = JsonArray().apply {
            groups.forEach { (month, items) ->
                add(JsonObject().apply {
                    addProperty("year", month.first)
                    addProperty("month", month.second)
                    add("maintenances", JsonArray().apply { items.forEach { add(it.second) } })
                })
            }
        }
        return ok(JsonObject().apply {
            addProperty("vin", vin)
            addProperty("mileage", mileage.toString())
            annual?.let { addProperty("declaredAnnualMileage", it.toString()) }
            addProperty("mileageDate", day.format(from))
            add("previousMaintenances", JsonArray())
            add("upcomingMaintenances", upcoming)
        })
    }

    /** The wording the service sends with each status (statusLabel), which the contracts page prints. */
    private val STATUS_LABELS = mapOf("ACTIVE" to "Active", "PENDING" to "Not started yet", "ENDED" to "Expired", "CANCELLED" to "Cancelled")

    /** ACTIVE between its start and end dates, PENDING before, ENDED after. */
    private fun status(contract: JsonObject, now: Date): String {
        fun date(name: String) = contract.get(name)?.takeIf { !it.isJsonNull }?.asString?.let { runCatching { day.parse(it.take(10)) }.getOrNull() }
        return when {
            date("startDate")?.after(now) == true -> "PENDING"
            date("endDate")?.before(now) == true -> "ENDED"
            else -> "ACTIVE"
        }
    }

    private fun held(server: BackendServer, kind: String, vin: String): JsonArray =
        (server.collection("maintenance")["$kind:$vin"] as String?)?.let { JsonParser().parse(it).asJsonArray } ?: JsonArray()

    private fun ok(body: JsonObject) = BackendServer.Response(200, body.toString())

    private val UTC = TimeZone.getTimeZone("UTC")
    private val day get() = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = UTC }
    private val iso get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = UTC }
}
