/*
 * Stand-in for the dealers back end (DealersEndpointInterface): one dealer's details by id, and
 * the leads (messages to a dealer) that the app posts. It holds the dealers in the store
 * ("dealers", dealer id -> DealerSchema JSON, beside the dealers that RoutesBackend finds around a
 * place) and keeps each lead it accepts ("leads"); a lead must name a dealer it holds that takes
 * leads, and carry the client's e-mail and request text.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

object DealersBackend {

    fun register(server: BackendServer) {
        val dealers = server.collection("dealers")
        val leads = server.collection("leads")

        server.route("GET", "/commerce/v1/dealers/{id}") { r ->
            val dealer = json(dealers[r.params.getValue("id")])
                ?: return@route error(404, "DEALER_NOT_FOUND", "no dealer ${r.params.getValue("id")}")
            BackendServer.Response(200, dealer.toString())
        }
        server.route("POST", "/commerce/v2/leads") { r ->
            val lead = JsonParser().parse(r.body).asJsonObject
            val dealerId = lead.getAsJsonObject("dealer")?.get("dealerOfInterest")?.asString
            val dealer = dealerId?.let { json(dealers[it]) }
                ?: return@route error(404, "DEALER_NOT_FOUND", "no dealer $dealerId")
            if (dealer.get("receiveLead")?.takeIf { !it.isJsonNull }?.asBoolean == false)
                return@route error(422, "DEALER_REFUSES_LEADS", "dealer $dealerId takes no leads")
            val client = lead.getAsJsonObject("client")
            val missing = listOf("email", "clientRequestDescription").filter { client?.get(it)?.asString.isNullOrBlank() }
            if (missing.isNotEmpty()) return@route error(400, "MISSING_FIELD", missing.joinToString())
            val id = UUID.randomUUID().toString()
            leads[id] = lead.toString()
            BackendServer.Response(201, JsonObject().apply { addProperty("leadId", id) }.toString())
        }
    }

    /** A dealer held as its JSON, or one of the dealers found around a place (RoutesBackend's). */
    private fun json(dealer: Any?): JsonObject? = when (dealer) {
        is String -> JsonParser().parse(dealer).asJsonObject
        is RoutesBackend.Dealer -> RoutesBackend.dealer(dealer, 0.0)
        else -> null
    }

    private fun error(status: Int, code: String, message: String) = BackendServer.Response(status,
        JsonObject().apply { add("errors", JsonArray().apply { add(JsonObject().apply { addProperty("errorCode", code); addProperty("errorMessage", message) }) }) }.toString())
}
