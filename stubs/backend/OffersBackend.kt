/*
 * Stand-in for the offers back end (OfferApiEndpointInterface): GET /commerce/v1/offers for a car
 * (vin) or for a user (email). It holds the offers of each car and user in the store ("offers",
 * keyed "vin:<VIN>" or "email:<address>", a JSON array of offers) and answers the page asked for,
 * leaving out the offers whose end date has passed, heaviest weight first. The store starts with the
 * back end's records of the catalogue's vehicles' offers, in offers.json beside this file.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object OffersBackend {

    /** The back end's records, read when the stand-in starts. */
    private const val RECORDS = "stubs/backend/offers.json"

    fun register(server: BackendServer) {
        JsonParser().parse(File(RECORDS).readText()).asJsonObject.getAsJsonArray("vehicles").map { it.asJsonObject }.forEach { car ->
            server.collection("offers")["vin:${car.get("vin").asString}"] = car.getAsJsonArray("offers").toString()
        }
        server.route("GET", "/commerce/v1/offers") { r ->
            val key = r.query["vin"]?.let { "vin:$it" } ?: r.query["email"]?.let { "email:${it.lowercase()}" }
                ?: return@route BackendServer.Response(400, """{"errors":[{"errorCode":"MISSING_PARAMETER","errorMessage":"vin or email"}]}""")
            val page = r.query["page"]?.toIntOrNull() ?: 0
            val size = r.query["size"]?.toIntOrNull()?.takeIf { it > 0 } ?: 10
            val held = (server.collection("offers")[key] as String?)?.let { JsonParser().parse(it).asJsonArray } ?: JsonArray()
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
            val current = held.map { it.asJsonObject }
                .filter { offer -> offer.get("endDate")?.takeIf { !it.isJsonNull }?.asString?.take(10)?.let { it >= today } ?: true }
                .sortedByDescending { it.get("weight")?.takeIf { w -> !w.isJsonNull }?.asInt ?: 0 }
            val pages = (current.size + size - 1) / size
            val data = JsonArray().apply { current.drop(page * size).take(size).forEach { add(it) } }
            val answer = JsonObject().apply {
                add("data", data)
                addProperty("currentPage", page)
                addProperty("pageSize", size)
                addProperty("totalElements", current.size)
                addProperty("totalPages", pages)
            }
            BackendServer.Response(200, answer.toString())
        }
    }
}
