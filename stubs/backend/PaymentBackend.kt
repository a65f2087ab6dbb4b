/*
 * Plain stand-in for the payment-card back end (PaymentCardEndpointInterface); it takes no
 * payment. Registering a card is two steps as in the app: GET /commerce/v1/cards/urls opens an
 * order for the signed-in person (read from the id token's "data.personId" claim) and answers its
 * order code and the hosted card page's address; POST /commerce/v1/cards/{orderId} keeps the card
 * of that order under the label sent. The cards kept per person can then be listed, renamed
 * (JSON-patch of "label") and deleted. Labels are unique per person.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.UUID

object PaymentBackend {

    private const val CARDS = "/commerce/v1/persons/{personId}/cards"

    fun register(server: BackendServer) {
        val cards = server.collection("cards")    // cardId -> card JSON (with its owner)
        val orders = server.collection("card-orders")    // orderCode -> personId

        server.route("GET", CARDS) { r ->
            val owned = cards.values.map { JsonParser().parse(it as String).asJsonObject }
                .filter { it.get("personId")?.asString == r.params.getValue("personId") }
                .sortedBy { it.get("createdDate").asString }
            BackendServer.Response(200, JsonArray().apply { owned.forEach { add(it.deepCopy().apply { remove("personId") }) } }.toString())
        }
        server.route("DELETE", "$CARDS/{cardId}") { r ->
            val card = owned(cards, r) ?: return@route error(404, "CARD_NOT_FOUND", "no such card")
            cards.remove(card.get("cardId").asString)
            BackendServer.Response(204, "")
        }
        server.route("PATCH", "$CARDS/{cardId}") { r ->
            val card = owned(cards, r) ?: return@route error(404, "CARD_NOT_FOUND", "no such card")
            JsonParser().parse(r.body).asJsonArray.map { it.asJsonObject }.forEach { op ->
                if (op.get("path")?.asString?.trimStart('/') == "label") {
                    val label = op.get("value").asString
                    if (labelTaken(cards, r.params.getValue("personId"), label, card.get("cardId").asString))
                        return@route error(400, "LABEL_ALREADY_EXISTS", "a card is already named $label")
                    card.addProperty("label", label)
                }
            }
            card.addProperty("lastModifiedDate", now())
            cards[card.get("cardId").asString] = card.toString()
            BackendServer.Response(204, "")
        }
        server.route("GET", "/commerce/v1/cards/urls") { r ->
            val person = personOf(r) ?: return@route error(401, "UNAUTHORIZED", "no person in the token")
            val order = UUID.randomUUID().toString().replace("-", "").take(16).uppercase()
            orders[order] = person
            BackendServer.Response(200, JsonObject().apply {
                addProperty("orderCode", order)
                val page = "${server.url}payment-page/$order"
                addProperty("worldPayWebViewUrl", "$page?country=${r.query["country"].orEmpty()}&locale=${r.query["locale"].orEmpty()}" +
                    "&successURL=$page/success&failureURL=$page/failure&cancelURL=$page/cancel")
            }.toString())
        }
        // The hosted card page: here it only offers the ways back that the app watches for.
        server.route("GET", "/payment-page/{order}") { r ->
            val page = "${server.url}payment-page/${r.params.getValue("order")}"
            BackendServer.Response(200, "<html><body><a href=\"$page/success\">Pay</a> <a href=\"$page/cancel\">Cancel</a></body></html>", "text/html")
        }
        server.route("POST", "/commerce/v1/cards/{orderId}") { r ->
            val order = r.params.getValue("orderId")
            val person = orders[order] as String? ?: return@route error(404, "ORDER_NOT_FOUND", "no such order")
            val label = JsonParser().parse(r.body).asJsonObject.get("label")?.asString.orEmpty()
            if (label.isBlank()) return@route error(400, "LABEL_MISSING", "the card needs a name")
            if (labelTaken(cards, person, label, null)) return@route error(400, "LABEL_ALREADY_EXISTS", "a card is already named $label")
            orders.remove(order)
            val id = UUID.randomUUID().toString()
            val card = JsonObject().apply {
                addProperty("cardId", id)
                addProperty("personId", person)
                addProperty("label", label)
                addProperty("orderCode", order)
                addProperty("brand", "VISA")
                addProperty("source", "WORLDPAY")
                addProperty("conditionsApproval", true)
                addProperty("createdDate", now())
                addProperty("lastModifiedDate", now())
            }
            cards[id] = card.toString()
            BackendServer.Response(201, JsonObject().apply { addProperty("cardId", id) }.toString())
        }
    }

    private fun owned(cards: Map<String, Any>, r: BackendServer.Request): JsonObject? =
        (cards[r.params.getValue("cardId")] as String?)?.let { JsonParser().parse(it).asJsonObject }
            ?.takeIf { it.get("personId")?.asString == r.params.getValue("personId") }

    private fun labelTaken(cards: Map<String, Any>, person: String, label: String, except: String?) =
        cards.values.map { JsonParser().parse(it as String).asJsonObject }.any {
            it.get("personId")?.asString == person && it.get("cardId").asString != except &&
                it.get("label")?.asString.equals(label, ignoreCase = true)
        }

    /** The person id carried by the Gigya id token the app sends (claim "data.personId"). */
    private fun personOf(r: BackendServer.Request): String? = r.header("x-gigya-id_token")?.split('.')?.getOrNull(1)?.let {
        runCatching { JsonParser().parse(String(Base64.getUrlDecoder().decode(it))).asJsonObject.get("data.personId")?.asString }.getOrNull()
    }

    private fun now() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(Date())

    private fun error(status: Int, code: String, message: String) = BackendServer.Response(status,
        JsonObject().apply { add("errors", JsonArray().apply { add(JsonObject().apply { addProperty("errorCode", code); addProperty("errorMessage", message) }) }) }.toString())
}
