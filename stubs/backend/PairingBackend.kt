/*
 * Stand-in for the cars back end's pairing routes (CarsEndpointInterface: send-otp, valid-otp,
 * validate-pairing, connected-status, unpairing). Pairing a car joins it to the account so that
 * it can be commanded: send-otp makes a new one-time code for the car (a real car shows it on
 * its screen; here it is kept in the store, under "pairing-otp" by VIN), valid-otp checks the code
 * sent against it, validate-pairing checks a ZE car's activation code (the code the car holds,
 * made when it is first asked for and kept under "pairing-activation" by VIN). Pairing makes the
 * car its account's connected car in the garage (CarsBackend's list): connected, with the account's
 * user as its main driver and the car's own gateway and pairing method; unpairing undoes it.
 * connected-status answers from the garage's car (its gateway, pairing method, service status and
 * PBO, as the maker's catalogue gave them) and from its pairing.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.security.SecureRandom
import java.time.Instant

object PairingBackend {

    private const val VEHICLE = "/commerce/v1/accounts/{account}/vehicles/{vin}"
    private val random = SecureRandom()

    /** A pairing as kept by VIN: how the car was paired and when. */
    class Pairing(val method: String, val date: String)

    fun register(server: BackendServer) {
        val otps = server.collection("pairing-otp")
        val activations = server.collection("pairing-activation")
        val pairings = server.collection("pairings")

        server.route("POST", "$VEHICLE/send-otp") { r ->
            otps[r.params.getValue("vin")] = code(6)
            BackendServer.Response(200, "")
        }
        server.route("POST", "$VEHICLE/valid-otp") { r ->
            val vin = r.params.getValue("vin")
            val sent = body(r.body).get("otpCode")?.asString
            val expected = otps[vin] as String?
            if (expected == null || sent != expected) {
                return@route invalid("err.func.otp.invalid", "The code is not valid")
            }
            otps.remove(vin)
            pairings[vin] = Pairing("OTP", Instant.now().toString())
            connect(server, r.params.getValue("account"), vin, "OTP")
            BackendServer.Response(200, "")
        }
        server.route("POST", "$VEHICLE/validate-pairing") { r ->
            val vin = r.params.getValue("vin")
            val sent = body(r.body).get("activationCode")?.asString
            if (sent == null || sent != activationCode(activations, vin)) {
                return@route invalid("err.func.activation.invalid", "The activation code is not valid")
            }
            pairings[vin] = Pairing("ACTIVATION_CODE", Instant.now().toString())
            connect(server, r.params.getValue("account"), vin, "ACTIVATION_CODE")
            BackendServer.Response(200, "")
        }
        server.route("GET", "/commerce/v2/accounts/{account}/vehicles/{vin}/connected-status") { r ->
            val pairing = pairings[r.params.getValue("vin")] as Pairing?
            val car = car(server, r.params.getValue("account"), r.params.getValue("vin")) ?: JsonObject()
            BackendServer.Response(200, JsonObject().apply {
                addProperty("connected", pairing != null)
                add("connectivity", JsonArray().apply { car.get("connectivity")?.takeIf { it.isJsonObject }?.let { add(it) } })
                add("serviceStatus", car.get("serviceStatus"))
                add("serviceEndDate", car.get("serviceEndDate"))
                add("privacyModeStatus", car.get("privacyModeStatus") ?: JsonPrimitive("off"))
                addProperty("privacyModeLastUpdate", pairing?.date.orEmpty())
                add("pbo", car.get("isPboActivated") ?: JsonPrimitive(false))
                addProperty("pboTimestamp", "")
            }.toString())
        }
        server.route("POST", "/commerce/v1/accounts/{account}/vehicles/{vin}/unpairing") { r ->
            val vin = r.params.getValue("vin")
            if (pairings.remove(vin) == null) return@route invalid("err.func.account.no-vehicle-connected", "The vehicle is not paired")
            connect(server, r.params.getValue("account"), vin, null)
            BackendServer.Response(200, "")
        }
    }

    /** The car as the account's garage keeps it, if it is there. */
    private fun car(server: BackendServer, account: String, vin: String) =
        (server.collection("garages")[account] as Map<*, *>?)?.get(vin) as JsonObject?

    /**
     * Makes the car paired by [method] the account's connected car in its garage, where the car list
     * reads it (the account's user its main driver, the car's own gateway and pairing method), or no
     * longer connected when [method] is null.
     */
    private fun connect(server: BackendServer, account: String, vin: String, method: String?) {
        val car = car(server, account, vin) ?: return
        car.addProperty("connected", method != null)
        if (method == null) car.remove("connectedDriver") else {
            car.add("connectedDriver", JsonObject().apply { addProperty("role", "MAIN_DRIVER") })
            if (!car.has("connectivity")) car.add("connectivity", JsonObject().apply { addProperty("pairingMethod", method) })
        }
    }

    /** The activation code the car holds, made the first time it is needed. */
    fun activationCode(activations: MutableMap<String, Any>, vin: String): String =
        activations.getOrPut(vin) { code(6) } as String

    private fun code(digits: Int) = (1..digits).joinToString("") { random.nextInt(10).toString() }

    private fun body(text: String): JsonObject =
        if (text.isBlank()) JsonObject() else JsonParser().parse(text).asJsonObject

    /** A wired error answer: {"errors":[...],"messages":[{"code","message"}]}. */
    private fun invalid(code: String, message: String) = BackendServer.Response(400, JsonObject().apply {
        add("messages", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("code", code)
                addProperty("message", message)
            })
        })
    }.toString())
}
