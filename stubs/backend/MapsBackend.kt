/*
 * Stand-in for the Google Maps web services the app reaches through the commerce back end
 * (/commerce/v1/utils/google/maps/...: geocode, place autocomplete, place details, nearby search,
 * directions, distance matrix). It knows a small list of places (kept in the "places" collection)
 * and computes every answer from the request: names matching the typed text, the place nearest to a
 * position, places of a type within a radius (ranked by prominence, their number of reviews, or by
 * distance when asked), straight-line routes through the given points and great-circle distances.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

object MapsBackend {

    private const val MAPS = "/commerce/v1/utils/google/maps"

    /** [ratings]: how many reviews users gave it, which makes its prominence. */
    class Place(val id: String, val name: String, val address: String, val lat: Double, val lng: Double, val types: List<String>,
                val ratings: Int = 0)

    /** The places the stand-in starts with; tests may add their own to the "places" collection. */
    private val initialPlaces = listOf(
        Place("place-dam", "Dam Square", "Dam, 1012 Amsterdam", 52.3731, 4.8926, listOf("point_of_interest"), 95000),
        Place("place-centraal", "Amsterdam Centraal", "Stationsplein, 1012 Amsterdam", 52.3791, 4.9003, listOf("train_station"), 60000),
        Place("place-rijks", "Rijksmuseum", "Museumstraat 1, 1071 Amsterdam", 52.3600, 4.8852, listOf("museum"), 80000),
        Place("place-utrecht", "Utrecht Centraal", "Stationshal 12, 3511 Utrecht", 52.0894, 5.1101, listOf("train_station"), 25000),
        Place("place-fuel-west", "Tankstation West", "Haarlemmerweg 10, 1014 Amsterdam", 52.3870, 4.8650, listOf("gas_station"), 310),
        Place("place-fuel-zuid", "Tankstation Zuid", "Amstelveenseweg 200, 1075 Amsterdam", 52.3480, 4.8580, listOf("gas_station"), 120)
    )

    fun register(server: BackendServer) {
        val places = server.collection("places")
        initialPlaces.forEach { places.putIfAbsent(it.id, it) }

        /**
         * Without input this route answers ZERO_RESULTS, whereas Google's Place Autocomplete
         * treats input as required and answers INVALID_REQUEST when it is missing.
         */
        server.route("GET", "$MAPS/place/autocomplete/json") { request ->
            val input = request.query["input"].orEmpty().replace('+', ' ').trim()
            val found = places(server).filter { input.isNotEmpty() && it.name.contains(input, ignoreCase = true) }
            val predictions = JsonArray()
            found.forEach { place ->
                val offset = place.name.indexOf(input, ignoreCase = true)
                predictions.add(JsonObject().apply {
                    addProperty("description", "${place.name}, ${place.address}")
                    addProperty("id", place.id)
                    addProperty("place_id", place.id)
                    addProperty("reference", place.id)
                    add("matched_substrings", JsonArray().apply {
                        add(JsonObject().apply { addProperty("offset", offset); addProperty("length", input.length) })
                    })
                    add("terms", JsonArray().apply {
                        add(JsonObject().apply { addProperty("offset", 0); addProperty("value", place.name) })
                    })
                    add("types", strings(place.types))
                })
            }
            ok(JsonObject().apply {
                addProperty("status", if (found.isEmpty()) "ZERO_RESULTS" else "OK")
                add("predictions", predictions)
            })
        }

        /**
         * An unknown place id gets HTTP 404 here, while Google's web services answer such a lookup
         * with HTTP 200 and carry NOT_FOUND only in the status field.
         */
        server.route("GET", "$MAPS/place/details/json") { request ->
            val place = places[request.query["placeid"].orEmpty()] as Place?
                ?: return@route ok(JsonObject().apply { addProperty("status", "NOT_FOUND") }, 404)
            ok(JsonObject().apply {
                addProperty("status", "OK")
                add("result", details(place))
            })
        }

        server.route("GET", "$MAPS/geocode/json") { request ->
            val point = point(request.query["latlng"].orEmpty())
            // Only the one nearest known place is returned, however far off it lies, while
            // Google's reverse geocoding returns several results for the point, from street
            // address up to country.
            val nearest = places(server).minByOrNull { distance(point, it.lat to it.lng) }
            val results = JsonArray()
            nearest?.let { place ->
                results.add(JsonObject().apply {
                    addProperty("formatted_address", place.address)
                    addProperty("place_id", place.id)
                    add("types", strings(place.types))
                    add("address_components", JsonArray())
                    add("geometry", JsonObject().apply {
                        add("location", location(place.lat, place.lng))
                        addProperty("location_type", "ROOFTOP")
                    })
                })
            }
            ok(JsonObject().apply {
                addProperty("status", if (nearest == null) "ZERO_RESULTS" else "OK")
                add("results", results)
            })
        }

        server.route("GET", "$MAPS/place/nearbysearch/json") { request ->
            val center = point(request.query["location"].orEmpty())
            // The radius defaults to 50 km and still filters when rankby=distance is asked. Google
            // requires a radius unless rankby=distance is given, and refuses one alongside it.
            // Google also weighs prominence on more than the review count used here.
            val radius = request.query["radius"]?.toDoubleOrNull() ?: 50000.0
            val type = request.query["type"]
            // As the service ranks them: by distance from the location when asked (rankby=distance), else by prominence.
            val found = places(server)
                .filter { type.isNullOrEmpty() || type in it.types }
                .filter { distance(center, it.lat to it.lng) <= radius }
                .sortedBy { if (request.query["rankby"] == "distance") distance(center, it.lat to it.lng) else -it.ratings.toDouble() }
            val results = JsonArray()
            found.forEach { place ->
                results.add(JsonObject().apply {
                    addProperty("id", place.id)
                    addProperty("place_id", place.id)
                    addProperty("name", place.name)
                    addProperty("vicinity", place.address)
                    addProperty("reference", place.id)
                    addProperty("scope", "GOOGLE")
                    add("types", strings(place.types))
                    add("geometry", JsonObject().apply { add("location", location(place.lat, place.lng)) })
                    // Every place reports open now, whatever the hour, while Google reports each
                    // place's actual opening state.
                    add("opening_hours", JsonObject().apply { addProperty("open_now", true) })
                    addProperty("user_ratings_total", place.ratings)
                })
            }
            ok(JsonObject().apply {
                add("html_attributions", JsonArray())
                addProperty("status", if (found.isEmpty()) "ZERO_RESULTS" else "OK")
                add("results", results)
            })
        }

        server.route("GET", "$MAPS/distancematrix/json") { request ->
            val origins = request.query["origins"].orEmpty().split('|').filter { it.isNotBlank() }.map(::point)
            val destinations = request.query["destinations"].orEmpty().split('|').filter { it.isNotBlank() }.map(::point)
            val rows = JsonArray()
            origins.forEach { origin ->
                val elements = JsonArray()
                destinations.forEach { destination ->
                    val metres = distance(origin, destination)
                    // Distances here are great-circle lines and durations assume 50 km/h, where
                    // Google's Distance Matrix measures along roads with its own travel times. The
                    // origin and destination addresses come back as the coordinates sent, not as
                    // formatted addresses.
                    elements.add(JsonObject().apply {
                        addProperty("status", "OK")
                        add("distance", measure(metres))
                        add("duration", duration(metres))
                    })
                }
                rows.add(JsonObject().apply { add("elements", elements) })
            }
            ok(JsonObject().apply {
                addProperty("status", "OK")
                add("origin_addresses", strings(origins.map { "${it.first},${it.second}" }))
                add("destination_addresses", strings(destinations.map { "${it.first},${it.second}" }))
                add("rows", rows)
            })
        }

        server.route("GET", "$MAPS/directions/json") { request ->
            val stops = listOf(request.query["origin"].orEmpty()) +
                request.query["waypoints"].orEmpty().split('|').filter { it.isNotBlank() } +
                listOf(request.query["destination"].orEmpty())
            val points = stops.map(::point)
            val steps = JsonArray()
            var totalMetres = 0.0
            // Each pair of stops becomes one straight step, whereas Google's Directions API
            // follows roads and splits a leg into many steps.
            points.zipWithNext().forEach { (from, to) ->
                val metres = distance(from, to)
                totalMetres += metres
                steps.add(JsonObject().apply {
                    add("distance", measure(metres))
                    add("duration", duration(metres))
                    add("start_location", location(from.first, from.second))
                    add("end_location", location(to.first, to.second))
                    // A missing mode gives an empty travel_mode here, while Google defaults to
                    // driving and reports DRIVING.
                    addProperty("travel_mode", request.query["mode"].orEmpty().uppercase())
                    addProperty("html_instructions", "Head to ${to.first},${to.second}")
                    add("polyline", JsonObject().apply { addProperty("points", encode(listOf(from, to))) })
                })
            }
            val leg = JsonObject().apply {
                add("distance", measure(totalMetres))
                add("duration", duration(totalMetres))
                add("start_location", location(points.first().first, points.first().second))
                add("end_location", location(points.last().first, points.last().second))
                addProperty("start_address", stops.first())
                addProperty("end_address", stops.last())
                add("steps", steps)
            }
            val route = JsonObject().apply {
                addProperty("summary", "${stops.first()} - ${stops.last()}")
                addProperty("copyrights", "")
                add("legs", JsonArray().apply { add(leg) })
                add("bounds", JsonObject().apply {
                    add("southwest", location(points.minOf { it.first }, points.minOf { it.second }))
                    add("northeast", location(points.maxOf { it.first }, points.maxOf { it.second }))
                })
                add("overview_polyline", JsonObject().apply { addProperty("points", encode(points)) })
            }
            ok(JsonObject().apply {
                addProperty("status", "OK")
                // Each stop is geocoded to the nearest known place.
                add("geocoded_waypoints", JsonArray().apply {
                    points.forEach { p ->
                        places(server).minByOrNull { distance(p, it.lat to it.lng) }?.let { place ->
                            add(JsonObject().apply {
                                addProperty("geocoder_status", "OK")
                                addProperty("place_id", place.id)
                                add("types", strings(place.types))
                            })
                        }
                    }
                })
                add("routes", JsonArray().apply { add(route) })
            })
        }
    }

    private fun places(server: BackendServer): List<Place> = server.collection("places").values.filterIsInstance<Place>()

    private fun details(place: Place) = JsonObject().apply {
        addProperty("id", place.id)
        addProperty("place_id", place.id)
        addProperty("name", place.name)
        addProperty("formatted_address", place.address)
        addProperty("vicinity", place.address)
        add("types", strings(place.types))
        add("address_components", components(place.address))
        add("geometry", JsonObject().apply {
            add("location", location(place.lat, place.lng))
            add("viewport", JsonObject().apply {
                add("southwest", location(place.lat, place.lng))
                add("northeast", location(place.lat, place.lng))
            })
        })
    }

    /** The parts of an address written "street, postcode city": route, postal_code and locality. */
    private fun components(address: String) = JsonArray().apply {
        val street = address.substringBeforeLast(", ", "")
        if (street.isNotEmpty()) add(component(street, "route"))
        Regex("^(\\d{4}(?: ?[A-Z]{2})?) (.+)$").find(address.substringAfterLast(", "))?.let {
            add(component(it.groupValues[1], "postal_code"))
            add(component(it.groupValues[2], "locality"))
        }
    }

    private fun component(name: String, type: String) = JsonObject().apply {
        addProperty("long_name", name)
        addProperty("short_name", name)
        add("types", strings(listOf(type)))
    }

    /** "lat,lng" as a pair; anything else is the point 0,0. */
    fun point(value: String): Pair<Double, Double> {
        val parts = value.split(',')
        return (parts.getOrNull(0)?.trim()?.toDoubleOrNull() ?: 0.0) to (parts.getOrNull(1)?.trim()?.toDoubleOrNull() ?: 0.0)
    }

    /** Great-circle distance in metres. */
    fun distance(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
        val lat1 = Math.toRadians(a.first)
        val lat2 = Math.toRadians(b.first)
        val dLat = lat2 - lat1
        val dLng = Math.toRadians(b.second - a.second)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * 6371000.0 * asin(sqrt(h))
    }

    private fun measure(metres: Double) = JsonObject().apply {
        addProperty("value", metres.roundToInt())
        addProperty("text", if (metres >= 1000) "%.1f km".format(metres / 1000) else "${metres.roundToInt()} m")
    }

    /** At 50 km/h. */
    private fun duration(metres: Double) = JsonObject().apply {
        val seconds = (metres / (50000.0 / 3600)).roundToInt()
        addProperty("value", seconds)
        addProperty("text", "${(seconds + 59) / 60} min")
    }

    private fun location(lat: Double, lng: Double) = JsonObject().apply {
        addProperty("lat", lat)
        addProperty("lng", lng)
    }

    private fun strings(values: List<String>) = JsonArray().apply { values.forEach { add(it) } }

    /** Google's encoded polyline format. */
    fun encode(points: List<Pair<Double, Double>>): String {
        val out = StringBuilder()
        var lastLat = 0L
        var lastLng = 0L
        for ((lat, lng) in points) {
            val iLat = Math.round(lat * 1e5)
            val iLng = Math.round(lng * 1e5)
            encodeValue(iLat - lastLat, out)
            encodeValue(iLng - lastLng, out)
            lastLat = iLat
            lastLng = iLng
        }
        return out.toString()
    }

    private fun encodeValue(value: Long, out: StringBuilder) {
        var v = if (value < 0) (value shl 1).inv() else value shl 1
        while (v >= 0x20) {
            out.append(((0x20 or (v and 0x1f).toInt()) + 63).toChar())
            v = v shr 5
        }
        out.append((v + 63).toInt().toChar())
    }

    private fun ok(json: JsonObject, status: Int = 200) = BackendServer.Response(status, json.toString())
}
