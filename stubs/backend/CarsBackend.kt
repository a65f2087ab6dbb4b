/*
 * Stand-in for the cars back end (CarsEndpointInterface, MileageEndPointInterface,
 * the cancellation reasons of CancellationRefEndpointInterface): each account's garage, kept by account id and VIN. Adding a
 * car checks the VIN's form (or finds the plate among the vehicles built), refuses a car already
 * in the garage, and builds the car from the VIN (brand from the maker code, model year from the
 * year code) and from what the maker's catalogue holds about it; the list, details, mileage,
 * deletion (with its reason) and recall calls answer from what is kept (pairing and unpairing are
 * PairingBackend's). The catalogue starts with the maker's records in catalogue.json beside this
 * file, whose cars also report their first state and settings to the vehicle server (VehicleBackend,
 * ChargeBackend) and bring their e-guides (files of NoticesBackend), and the recalls with the maker's
 * campaigns in recalls.json.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object CarsBackend {

    private const val ACCOUNT = "/commerce/v1/accounts/{accountId}"
    private val gson = Gson()
    private val vinForm = Regex("^[A-HJ-NPR-Z0-9]{17}$")

    /** The maker's records, read when the stand-in starts. */
    private const val CATALOGUE = "stubs/backend/catalogue.json"

    /** The maker's recall campaigns, read when the stand-in starts. */
    private const val RECALLS = "stubs/backend/recalls.json"

    /** What a catalogue record gives the car added by its VIN, beside its details. */
    private val connectedServices = listOf("connectivity", "serviceStatus", "serviceEndDate", "serviceMapping", "isPboActivated", "privacyModeStatus")

    /** Brands by the VIN's maker code (its first three characters). */
    private val makers = mapOf("VF1" to "RENAULT", "VF2" to "RENAULT", "VF6" to "RENAULT", "UU1" to "DACIA", "VGA" to "ALPINE")

    /** Model years by the VIN's tenth character (the 30-year cycle from 2010). */
    private const val YEAR_CODES = "ABCDEFGHJKLMNPRSTVWXY123456789"

    /** The cancellation reasons of the reference table, by code, in display order. */
    private val cancellationReasons = listOf(
        "SOLD" to "Vehicle sold", "STOLEN" to "Vehicle stolen", "DESTROYED" to "Vehicle destroyed",
        "NOT_MINE" to "Not my vehicle", "OTHER" to "Other reason"
    )

    fun register(server: BackendServer) {
        val garages = server.collection("garages")          // account id -> (vin -> car JSON)
        JsonParser().parse(File(CATALOGUE).readText()).asJsonObject.getAsJsonArray("vehicles").map { it.asJsonObject }.forEach { built ->
            val vin = built.string("vin")!!
            catalogue(server)[vin] = built
            built.getAsJsonObject("reports")?.entrySet()?.forEach { (resource, state) -> server.collection("vehicle")["$vin/$resource"] = state.toString() }
        }
        JsonParser().parse(File(RECALLS).readText()).asJsonObject.getAsJsonArray("recalls").map { it.asJsonObject }.forEach {
            recall(server, it.string("vin")!!, it.string("otsId")!!, it.string("title")!!, it.string("description")!!, it.string("level")!!)
        }

        fun garage(r: BackendServer.Request): MutableMap<String, JsonObject> {
            val account = r.params.getValue("accountId")
            @Suppress("UNCHECKED_CAST")
            return garages.getOrPut(account) { java.util.concurrent.ConcurrentHashMap<String, JsonObject>() } as MutableMap<String, JsonObject>
        }

        server.route("GET", "$ACCOUNT/vehicles") { r ->
            val cars = garage(r).values.filter { r.query["vin"] == null || it.get("vin").asString == r.query["vin"] }
            ok(JsonObject().apply {
                addProperty("accountId", r.params.getValue("accountId"))
                addProperty("country", r.query["country"])
                add("vehicleLinks", JsonArray().apply { cars.sortedBy { it.get("startDate").asString }.forEach { add(it) } })
            })
        }
        server.route("POST", "$ACCOUNT/vehicles") { r ->
            val body = JsonParser().parse(r.body).asJsonObject
            val plate = body.string("registration_number")
            val vin = if (plate != null) {
                catalogue(server).values.firstOrNull { it.string("registrationNumber").equals(plate, true) }
                    ?.string("vin") ?: return@route error(404, "err.func.bvm.vehicle-not-found", "no vehicle with this registration number")
            } else body.string("vin")?.uppercase()
            when {
                vin == null || !vinForm.matches(vin) -> error(400, "err.func.validation.validvin", "the VIN is not valid")
                garage(r).containsKey(vin) -> error(409, "err.func.wired.account-vehicle-link-already-exists", "the vehicle is already in the garage")
                else -> {
                    val car = newCar(server, vin, body.string("garage_brand"), body.string("country"))
                    garage(r)[vin] = car
                    ok(car)
                }
            }
        }
        server.route("PATCH", "$ACCOUNT/vehicles") { r ->
            val cars = garage(r).values
            val changes = JsonParser().parse(r.body).asJsonArray
            if (!changes.all(::valid)) return@route error(400, "err.func.validation", "mileage must be a whole number of 0 or more")
            cars.forEach { car -> changes.forEach { apply(car, it.asJsonObject) } }
            ok(JsonArray().apply { cars.forEach { add(it) } })
        }
        server.route("PATCH", "$ACCOUNT/vehicles/{vin}") { r ->
            val car = garage(r)[r.params.getValue("vin")] ?: return@route notFound()
            val changes = JsonParser().parse(r.body).asJsonArray
            if (!changes.all(::valid)) return@route error(400, "err.func.validation", "mileage must be a whole number of 0 or more")
            changes.forEach { apply(car, it.asJsonObject) }
            ok(car)
        }
        server.route("DELETE", "$ACCOUNT/vehicles/{vin}") { r ->
            val car = garage(r).remove(r.params.getValue("vin")) ?: return@route notFound()
            car.add("cancellationReason", JsonObject().apply {
                addProperty("code", r.query["cancellationReasonCode"])
                addProperty("label", r.query["cancellationReasonLabel"])
            })
            car.addProperty("ownershipEndDate", now())
            server.collection("removed-cars")["${r.params.getValue("accountId")}/${car.string("vin")}"] = car
            ok(car)
        }
        server.route("GET", "$ACCOUNT/vehicles/{vin}/details") { r ->
            // the static maintenance plan asked on the same path is the maintenance back end's
            if (r.query["staticMaintenancePlan"] == "true") return@route null
            val car = garage(r)[r.params.getValue("vin")] ?: return@route notFound()
            ok(details(car))
        }
        server.route("GET", "$ACCOUNT/vehicles/{vin}/recall-notifications") { r ->
            val vin = r.params.getValue("vin")
            garage(r)[vin] ?: return@route notFound()
            ok(JsonArray().apply { recalls(server, vin).forEach { add(it) } })
        }
        // The cancellation reasons join the reference table that AccountsBackend answers
        // countries-values from ("<referenceCode>/<country>", "*" for any country).
        @Suppress("UNCHECKED_CAST")
        (server.collection("countries-values") as MutableMap<String, JsonArray>)["VEHICLECANCELREASON/*"] = JsonArray().apply {
            cancellationReasons.forEachIndexed { i, (code, label) ->
                add(JsonObject().apply {
                    addProperty("valueCode", code)
                    addProperty("displayPriority", i + 1)
                    addProperty("countryLabel", label)
                    addProperty("displayValue", label)
                    addProperty("status", "ACTIVE")
                })
            }
        }
    }

    /**
     * Records a vehicle the maker built, as the catalogue knows it: a car added later by this VIN
     * (or by this plate) gets these details.
     */
    @JvmStatic
    @JvmOverloads
    fun build(server: BackendServer, vin: String, model: String, energy: String, registrationNumber: String? = null) {
        catalogue(server)[vin] = JsonObject().apply {
            addProperty("vin", vin)
            addProperty("model", model)
            addProperty("energy", energy)
            addProperty("registrationNumber", registrationNumber)
        }
    }

    /** Issues a recall (OTS) campaign for the vehicle, as the maker does. */
    @JvmStatic
    fun recall(server: BackendServer, vin: String, otsId: String, title: String, description: String, levelCode: String) {
        recalls(server, vin) += JsonObject().apply {
            addProperty("vin", vin)
            addProperty("agreement", false)
            addProperty("description", description)
            add("level", JsonObject().apply { addProperty("code", levelCode); addProperty("label", levelCode) })
            addProperty("otsId", otsId)
            addProperty("techNoteId", "TN-$otsId")
            addProperty("title", title)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun catalogue(server: BackendServer) = server.collection("catalogue") as MutableMap<String, JsonObject>

    @Suppress("UNCHECKED_CAST")
    private fun recalls(server: BackendServer, vin: String) =
        server.collection("recalls").getOrPut(vin) { java.util.concurrent.CopyOnWriteArrayList<JsonObject>() } as MutableList<JsonObject>

    private fun newCar(server: BackendServer, vin: String, garageBrand: String?, country: String?): JsonObject {
        val built = catalogue(server)[vin]
        val brand = makers[vin.substring(0, 3)] ?: garageBrand ?: "RENAULT"
        val year = YEAR_CODES.indexOf(vin[9]).takeIf { it >= 0 }?.let { 2010 + it }
        return JsonObject().apply {
            addProperty("vin", vin)
            addProperty("brand", brand)
            addProperty("garageBrand", garageBrand)
            addProperty("linkType", "OWNER")
            addProperty("country", country)
            addProperty("startDate", now())
            addProperty("updateDate", now())
            addProperty("connected", false)
            connectedServices.forEach { name -> built?.get(name)?.let { add(name, it.deepCopy()) } }
            add("vehicleDetails", JsonObject().apply {
                addProperty("vin", vin)
                add("brand", segment(brand, brand.lowercase().replaceFirstChar { it.uppercase() }))
                built?.string("model")?.let { add("model", segment(it.uppercase(), it)) }
                built?.string("energy")?.let { add("energy", segment(it, it)) }
                year?.let { addProperty("modelYear", it) }
                built?.string("registrationNumber")?.let { addProperty("registrationNumber", it) }
                // The guides' renditions name their files on the notices' server (NoticesBackend), this one.
                built?.getAsJsonArray("assets")?.deepCopy()?.let { assets ->
                    assets.flatMap { it.asJsonObject.getAsJsonArray("renditions") ?: JsonArray() }
                        .forEach { it.asJsonObject.addProperty("url", server.url + it.asJsonObject.string("url")) }
                    add("assets", assets)
                }
            })
        }
    }

    /** The car's characteristics, from what is kept of it. */
    private fun details(car: JsonObject): JsonObject {
        val vehicle = car.getAsJsonObject("vehicleDetails") ?: JsonObject()
        val item = { name: String -> vehicle.getAsJsonObject(name) ?: segment("", "") }
        return JsonObject().apply {
            addProperty("vin", car.string("vin"))
            addProperty("vinLabel", car.string("vin"))
            add("brand", item("brand"))
            add("model", item("model"))
            add("energy", item("energy"))
            add("version", item("version"))
            add("commercialModel", item("model"))
            addProperty("modelYear", vehicle.get("modelYear")?.asInt ?: 0)
            addProperty("registrationNumber", vehicle.string("registrationNumber"))
            addProperty("registrationDate", vehicle.string("registrationDate"))
            addProperty("mileageUnit", "km")
            add("equipments", JsonArray())
            add("options", JsonArray())
        }
    }

    /** A mileage change must carry a whole number of 0 or more. */
    private fun valid(change: JsonElement): Boolean {
        val o = change.asJsonObject
        val value = o.get("value")
        if (o.string("key") !in setOf("mileage", "annualMileage") || value == null || value.isJsonNull) return true
        return value.asString.toLongOrNull()?.let { it >= 0 } == true
    }

    private fun apply(car: JsonObject, change: JsonObject) {
        val key = change.string("key") ?: return
        val value = change.get("value")
        if (value == null || value.isJsonNull) return
        when (key) {
            "mileage" -> { car.addProperty("mileage", value.asString.toLong().toString()); car.addProperty("mileageDate", now()) }
            "annualMileage" -> car.addProperty("annualMileage", value.asString.toLong().toString())
            "parkingNote" -> car.getAsJsonObject("vehicleDetails")?.add("parkingNote", value)
            else -> car.add(key, value)
        }
        car.addProperty("updateDate", now())
    }

    private fun segment(code: String, label: String) = JsonObject().apply { addProperty("code", code); addProperty("label", label) }

    private fun JsonObject.string(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    private fun ok(body: JsonElement) = BackendServer.Response(200, gson.toJson(body))

    private fun notFound() = error(404, "err.func.bvm.vehicle-not-found", "no such vehicle in the garage")

    private fun error(status: Int, code: String, message: String) = BackendServer.Response(status, gson.toJson(JsonObject().apply {
        addProperty("type", "FUNCTIONAL")
        add("messages", JsonArray().apply { add(JsonObject().apply { addProperty("code", code); addProperty("message", message) }) })
    }))
}
