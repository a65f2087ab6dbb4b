/*
 * Stand-in for the route planning, reachable area, weather, dealers and charging spot back ends
 * (Benomad journey service, OpenWeatherMap, the commerce dealers API and the Kamereon BFF poi
 * search). It computes each answer from the request: journeys are straight lines from start
 * through the vias to the stop, with a charging stop wherever the battery would fall under the
 * requested minimum; the reachable area is a circle of the range the battery level gives; the
 * temperature follows the latitude; dealers and charging spots are those of the "dealers" and
 * "charging-spots" collections within the requested radius, each dealer with its opening hours (also those of its
 * one activity) and each spot with its address, hours, means of payment and free points; the
 * favourite dealer of a car is kept, and the garage's car names it.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Seeds the "dealers" and "charging-spots" collections with putIfAbsent and then binds each route
 * on the server. Handlers parse the body with Gson and read numbers through double(), which turns
 * a missing or JSON-null field into its default (0.0 unless one is named). Each wraps its answer
 * with ok() as a 200. The journey handler walks the start, vias and stop one leg at a time,
 * keeping the level, distance and charging seconds in locals. The preferred-dealer routes share
 * state through server collections: "preferred-dealers" is keyed "account/vin", and the car
 * JsonObject found in the "garages" map is changed in place. For example, at 80 % and 20 °C the
 * reachable radius is 0.8 × 41 / 0.15 ≈ 218.7 km.
 */
object RoutesBackend {

    /** Battery capacity (kWh) and consumption (kWh per km) of the planned car. */
    private const val CAPACITY_KWH = 41.0
    private const val KWH_PER_KM = 0.15
    /** Level (percent) a charging stop charges to, at 50 kW. */
    private const val CHARGE_TO = 80.0
    private const val CHARGE_KW = 50.0
    /** Driving speed (km/h) for durations. */
    private const val SPEED_KMH = 90.0

    /** [hours]: the days it opens ("MONDAY" …), each with its morning and afternoon ("08:30-12:30"). */
    class Dealer(val id: String, val name: String, val street: String, val postalCode: String, val locality: String,
                 val lat: Double, val lng: Double, val phone: String, val hours: Map<String, List<String>>)

    /**
     * [address]: its street number, street, postcode and city; [hours]: when it opens and closes, every day of the week
     * ("00:00" to "24:00" round the clock); [free]: how many of its charging points are free now.
     */
    class Spot(val id: String, val name: String, val lat: Double, val lng: Double, val powerLevels: List<Double>,
               val plugs: List<String>, val usable: Boolean, val address: List<String>, val hours: Pair<String, String>,
               val paymentModes: List<String>, val free: Int)

    private fun week(days: List<String>, vararg slots: String) = days.associateWith { slots.toList() }
    private val weekdays = listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY")

    private val initialDealers = listOf(
        Dealer("dealer-amsterdam", "Garage Amsterdam", "Klaprozenweg 50", "1033 NN", "Amsterdam", 52.3950, 4.9010, "+31201234567",
            week(weekdays, "08:00-12:30", "13:30-18:00") + week(listOf("SATURDAY"), "09:00-13:00")),
        Dealer("dealer-amstelveen", "Garage Amstelveen", "Bovenkerkerweg 10", "1185 XE", "Amstelveen", 52.2960, 4.8470, "+31207654321",
            week(weekdays, "08:30-12:00", "13:00-17:30")),
        Dealer("dealer-utrecht", "Garage Utrecht", "Franciscusdreef 2", "3565 AC", "Utrecht", 52.1080, 5.1210, "+31301234567",
            week(weekdays.drop(1) + "SATURDAY", "08:00-12:00", "13:00-17:00"))
    )

    private val initialSpots = listOf(
        Spot("spot-dam", "Laadpunt Dam", 52.3725, 4.8930, listOf(0.0, 1.0), listOf("2"), true,
            listOf("1", "Dam", "1012 JS", "Amsterdam"), "00:00" to "24:00", listOf("Charge card", "App"), 2),
        Spot("spot-zuidas", "Snellader Zuidas", 52.3390, 4.8730, listOf(3.0), listOf("12", "14"), true,
            listOf("10", "Gustav Mahlerlaan", "1082 PP", "Amsterdam"), "00:00" to "24:00", listOf("Charge card", "App", "Credit card"), 1),
        Spot("spot-noord", "Laadpunt Noord", 52.3900, 4.9200, listOf(1.0), listOf("2"), false,
            listOf("5", "Buikslotermeerplein", "1025 ET", "Amsterdam"), "07:00" to "23:00", listOf("Charge card"), 0)
    )

    fun register(server: BackendServer) {
        initialDealers.forEach { server.collection("dealers").putIfAbsent(it.id, it) }
        initialSpots.forEach { server.collection("charging-spots").putIfAbsent(it.id, it) }

        server.route("POST", "/myrenaultservices/journey/v1.0/static") { request ->
            ok(journey(JsonParser().parse(request.body).asJsonObject))
        }

        server.route("POST", "/myrenaultservices/journey/v1.0/reachablearea") { request ->
            val body = JsonParser().parse(request.body).asJsonObject
            val lat = body.double("latitude")
            val lng = body.double("longitude")
            val level = body.double("initBatLvl")
            // Colder air gives less range: 1 % less per degree under 20.
            val temperature = body.double("temperature", 20.0)
            val rangeKm = level / 100 * CAPACITY_KWH / KWH_PER_KM * (1 - maxOf(0.0, 20 - temperature) / 100)
            val ring = (0 until 24).map { i ->
                val angle = Math.toRadians(i * 15.0)
                val dLat = rangeKm / 111.32 * cos(angle)
                val dLng = rangeKm / (111.32 * cos(Math.toRadians(lat))) * sin(angle)
                (lat + dLat) to (lng + dLng)
            }
            ok(JsonObject().apply {
                add("boundingBox", box(ring))
                addProperty("encodedGeometry", MapsBackend.encode(ring + ring.first()))
            })
        }

        // Unlike OpenWeatherMap, which reports measured weather and answers 401 without a valid
        // appid, this stub ignores appid and takes a missing lat or lon as 0. It works the
        // temperature out from the latitude alone. At lat 52.37 that gives 30 − 20.9 ≈ 9.05 °C, or
        // 282.2 K when no units are given, Kelvin being the real service's default too.
        server.route("GET", "/data/2.5/weather") { request ->
            val lat = request.query["lat"]?.toDoubleOrNull() ?: 0.0
            val lon = request.query["lon"]?.toDoubleOrNull() ?: 0.0
            // Warm at the equator, colder towards the poles.
            val celsius = 30 - abs(lat) * 0.4
            val temp = when (request.query["units"]) {
                "metric" -> celsius
                "imperial" -> celsius * 9 / 5 + 32
                else -> celsius + 273.15
            }
            ok(JsonObject().apply {
                add("coord", JsonObject().apply { addProperty("lat", lat); addProperty("lon", lon) })
                add("main", JsonObject().apply { addProperty("temp", temp) })
                // The wind is always 4.0 from 225°, whatever the place or units, where the real
                // service gives the measured wind.
                add("wind", JsonObject().apply { addProperty("speed", 4.0); addProperty("deg", 225.0) })
            })
        }

        server.route("GET", "/commerce/v1/dealers") { request ->
            val center = (request.query["lat"]?.toDoubleOrNull() ?: 0.0) to (request.query["lon"]?.toDoubleOrNull() ?: 0.0)
            val radiusKm = request.query["radius"]?.toDoubleOrNull() ?: 50.0
            val found = server.collection("dealers").values.filterIsInstance<Dealer>()
                .map { it to MapsBackend.distance(center, it.lat to it.lng) / 1000 }
                .filter { (_, km) -> km <= radiusKm }
                .sortedBy { (_, km) -> km }
            ok(JsonObject().apply {
                add("data", JsonArray().apply { found.forEach { (dealer, km) -> add(dealer(dealer, km * 1000)) } })
            })
        }

        server.route("GET", "/commerce/v1/dealers/{id}") { request ->
            val dealer = server.collection("dealers")[request.params.getValue("id")] as Dealer?
                ?: return@route BackendServer.Response(404, "{\"errors\":[{\"errorCode\":\"NOT_FOUND\"}]}")
            ok(dealer(dealer, 0.0))
        }

        server.route("POST", "/commerce/v1/accounts/{accountId}/vehicles/{vin}/preferred-dealer") { request ->
            val key = "${request.params.getValue("accountId")}/${request.params.getValue("vin")}"
            server.collection("preferred-dealers")[key] = request.body
            // The garage's car (CarsBackend) names its favourite dealer from now on.
            val sent = JsonParser().parse(request.body).asJsonObject
            garageCar(server, request.params)?.add("preferredDealer", JsonObject().apply {
                add("dealerId", sent.get("dealerId"))
                add("dealerName", sent.get("dealerName"))
                addProperty("createdDate", java.time.Instant.now().toString())
                addProperty("lastModifiedDate", java.time.Instant.now().toString())
            })
            BackendServer.Response(200, request.body)
        }

        server.route("DELETE", "/commerce/v1/accounts/{accountId}/vehicles/{vin}/preferred-dealer") { request ->
            server.collection("preferred-dealers").remove("${request.params.getValue("accountId")}/${request.params.getValue("vin")}")
            garageCar(server, request.params)?.remove("preferredDealer")
            BackendServer.Response(204, "")
        }

        server.route("GET", "/bff-web/v1/poi") { request ->
            val center = (request.query["latitude"]?.toDoubleOrNull() ?: 0.0) to (request.query["longitude"]?.toDoubleOrNull() ?: 0.0)
            val radiusKm = request.query["radius"]?.toDoubleOrNull() ?: 50.0
            val spots = JsonArray()
            server.collection("charging-spots").values.filterIsInstance<Spot>()
                .filter { MapsBackend.distance(center, it.lat to it.lng) / 1000 <= radiusKm }
                .forEach { spot ->
                    spots.add(JsonObject().apply {
                        addProperty("id", spot.id)
                        addProperty("name", spot.name)
                        addProperty("latitude", spot.lat)
                        addProperty("longitude", spot.lng)
                        addProperty("accessibilityType", "public")
                        add("powerLevels", JsonArray().apply { spot.powerLevels.forEach { add(it) } })
                        add("plugs", JsonArray().apply { spot.plugs.forEach { add(it) } })
                        add("address", JsonObject().apply {
                            listOf("streetNumber", "streetName", "postCode", "city").zip(spot.address).forEach { (name, value) -> addProperty(name, value) }
                            addProperty("country", "NL")
                        })
                        add("openingTime", JsonArray().apply {
                            (1..7).forEach { day ->
                                add(JsonObject().apply {
                                    addProperty("dayOfWeek", day)
                                    addProperty("startTime", spot.hours.first)
                                    addProperty("endTime", spot.hours.second)
                                })
                            }
                        })
                        add("payment", JsonObject().apply { add("paymentModes", JsonArray().apply { spot.paymentModes.forEach { add(it) } }) })
                        add("availabilityStatus", JsonObject().apply {
                            addProperty("usabilityStatus", if (spot.usable) "usable" else "unusable")
                            addProperty("availableSpotsNumber", spot.free)
                        })
                    })
                }
            BackendServer.Response(200, spots.toString())
        }
    }

    /** Plans start → vias → stop, adding a charging stop where the level would fall under the minimum. */
    private fun journey(request: JsonObject): JsonObject {
        val start = request.double("startLat") to request.double("startLon")
        val stop = request.double("stopLat") to request.double("stopLon")
        val vias = request.getAsJsonArray("vias")?.map { it.asJsonObject.run { double("lat") to double("lon") } } ?: emptyList()
        val minLevel = request.double("minBatLvl", 13.0)
        val connector = request.getAsJsonArray("connectorTypes")?.firstOrNull()?.asInt ?: 2
        val percentPerKm = KWH_PER_KM / CAPACITY_KWH * 100

        // The step points are the charging stops only; each carries the distance driven since the
        // previous one (or the start), and the journey total covers the last leg too.
        val stepPoints = JsonArray()
        val route = mutableListOf(start)
        var level = request.double("initBatLvl", 100.0)
        var totalKm = 0.0
        var sinceStepKm = 0.0
        var chargingSeconds = 0
        var position = start
        (vias + listOf(stop)).forEach { target ->
            var legKm = MapsBackend.distance(position, target) / 1000
            // Charge on the way as often as the battery needs it.
            while (level - legKm * percentPerKm < minLevel && level > minLevel) {
                val reachKm = (level - minLevel) / percentPerKm
                val fraction = reachKm / legKm
                val charger = (position.first + (target.first - position.first) * fraction) to
                    (position.second + (target.second - position.second) * fraction)
                val seconds = ((CHARGE_TO - minLevel) / 100 * CAPACITY_KWH / CHARGE_KW * 3600).roundToInt()
                totalKm += reachKm
                chargingSeconds += seconds
                stepPoints.add(step("charge-${stepPoints.size() + 1}", charger, ((sinceStepKm + reachKm) * 1000).roundToInt(), minLevel, CHARGE_TO, seconds, connector))
                route += charger
                sinceStepKm = 0.0
                level = CHARGE_TO
                legKm -= reachKm
                position = charger
            }
            level -= legKm * percentPerKm
            totalKm += legKm
            sinceStepKm += legKm
            route += target
            position = target
        }

        val points = route
        return JsonObject().apply {
            add("inputInfo", JsonObject().apply {
                add("start", JsonObject().apply { addProperty("address", ""); addProperty("lat", start.first); addProperty("lon", start.second) })
                add("stop", JsonObject().apply { addProperty("address", ""); addProperty("lat", stop.first); addProperty("lon", stop.second) })
            })
            add("boundingBox", box(points))
            add("route", JsonObject().apply {
                add("stepPoints", stepPoints)
                add("polyline", JsonArray().apply {
                    points.forEach { p -> add(JsonObject().apply { addProperty("lat", p.first); addProperty("lon", p.second) }) }
                })
            })
            add("journey", JsonObject().apply {
                addProperty("duration", (totalKm / SPEED_KMH * 3600).roundToInt() + chargingSeconds)
                addProperty("consumCZE", totalKm * KWH_PER_KM)
                addProperty("distance", (totalKm * 1000).roundToInt())
                addProperty("chargingTime", chargingSeconds)
                addProperty("batteryLevel", level)
                addProperty("vehicle", request.get("vehicle")?.asString ?: "")
            })
        }
    }

    private fun step(id: String, at: Pair<Double, Double>, metres: Int, arrival: Double, departure: Double,
                     chargingSeconds: Int, connector: Int?) = JsonObject().apply {
        addProperty("id", id)
        addProperty("latitude", at.first)
        addProperty("longitude", at.second)
        addProperty("distance", metres)
        addProperty("arrivalBatteryLevel", ceil(arrival * 10) / 10)
        addProperty("departureBatteryLevel", ceil(departure * 10) / 10)
        addProperty("chargingTime", chargingSeconds)
        addProperty("consumed", metres / 1000.0 * KWH_PER_KM)
        if (connector != null) {
            addProperty("nameOfPool", "Charging pool $id")
            addProperty("availabilityStatus", "available")
            add("chargingStations", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", "$id-station")
                    addProperty("paymentInformation", "")
                    add("authenticationModes", JsonArray())
                    add("chargingPass", JsonArray())
                    add("paymentModes", JsonArray())
                    add("chargingPoints", JsonArray().apply {
                        add(JsonObject().apply {
                            addProperty("id", "$id-point")
                            addProperty("typeName", "connector $connector")
                            addProperty("availabilityStatus", "available")
                            addProperty("power", CHARGE_KW.toInt())
                            addProperty("type", connector)
                        })
                    })
                })
            })
        }
    }

    /** The account's car in its garage (CarsBackend's), if it is there. */
    private fun garageCar(server: BackendServer, params: Map<String, String>) =
        (server.collection("garages")[params.getValue("accountId")] as Map<*, *>?)?.get(params.getValue("vin")) as JsonObject?

    /** A dealer as the dealers API gives it, with its [metres] from the searched point. */
    fun dealer(dealer: Dealer, metres: Double) = JsonObject().apply {
        addProperty("dealerId", dealer.id)
        addProperty("birId", dealer.id)
        addProperty("type", "DEALER")
        addProperty("name", dealer.name)
        addProperty("country", "NL")
        addProperty("active", true)
        addProperty("receiveLead", true)
        addProperty("distance", metres)
        addProperty("streetAddress", dealer.street)
        addProperty("postalCode", dealer.postalCode)
        addProperty("locality", dealer.locality)
        add("address", JsonObject().apply {
            addProperty("streetAddress", dealer.street)
            addProperty("postalCode", dealer.postalCode)
            addProperty("locality", dealer.locality)
        })
        add("geolocalization", JsonObject().apply { addProperty("lat", dealer.lat); addProperty("lon", dealer.lng) })
        add("telephone", JsonObject().apply { addProperty("type", "phone"); addProperty("value", dealer.phone) })
        val week = JsonObject().apply {
            dealer.hours.forEach { (day, slots) ->
                add(day, JsonObject().apply { slots.zip(listOf("morning", "afternoon")).forEach { (slot, part) -> add(part, slot(slot)) } })
            }
        }
        add("renault", JsonObject().apply {
            add("globalOpeningHours", week)
            // The dealer's one activity (sales) keeps the same hours.
            add("activityTimeSheet", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", "${dealer.id}-sales")
                    addProperty("name", "Sales")
                    addProperty("phone", dealer.phone)
                    add("dayOfWeekTimeSlot", week)
                })
            })
        })
    }

    /** "08:30-12:30" as the dealers API gives an opening: its opening and closing time. */
    private fun slot(slot: String) = JsonObject().apply {
        slot.split("-").zip(listOf("openingTime", "closingTime")).forEach { (time, name) ->
            add(name, JsonObject().apply { addProperty("hour", time.substringBefore(':').toInt()); addProperty("minutes", time.substringAfter(':').toInt()) })
        }
    }

    private fun box(points: List<Pair<Double, Double>>) = JsonObject().apply {
        addProperty("minLat", points.minOf { it.first })
        addProperty("maxLat", points.maxOf { it.first })
        addProperty("minLon", points.minOf { it.second })
        addProperty("maxLon", points.maxOf { it.second })
    }

    private fun JsonObject.double(name: String, default: Double = 0.0): Double =
        get(name)?.takeUnless { it.isJsonNull }?.asDouble ?: default

    private fun ok(json: JsonObject) = BackendServer.Response(200, json.toString())
}
