/*
 * Stand-in for the cars back end's pairing routes (CarsEndpointInterface: send-otp, valid-otp,
 * validate-pairing, connected-status, unpairing). Pairing a car joins it to the account so that
 * it can be commanded: send-otp makes a new one-time code for the car (a real car shows it on
 * its screen; here it is kept in the store, under "pairing-otp" by VIN), valid-otp checks the code
 * sent against it, validate-pairing checks a ZE car's activation code (the code the car holds,
 * made when it is first asked for and kept under "pairing-activation" by VIN). A paired car
 * reports itself connected through connected-status and in its account's garage (CarsBackend's
 * list) until unpairing.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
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
            connect(server, r.params.getValue("account"), vin, true)
            BackendServer.Response(200, "")
        }
        server.route("POST", "$VEHICLE/validate-pairing") { r ->
            val vin = r.params.getValue("vin")
            val sent = body(r.body).get("activationCode")?.asString
            if (sent == null || sent != activationCode(activations, vin)) {
                return@route invalid("err.func.activation.invalid", "The activation code is not valid")
            }
            pairings[vin] = Pairing("ACTIVATION_CODE", Instant.now().toString())
            connect(server, r.params.getValue("account"), vin, true)
            BackendServer.Response(200, "")
        }
        server.route("GET", "/commerce/v2/accounts/{account}/vehicles/{vin}/connected-status") { r ->
            val pairing = pairings[r.params.getValue("vin")] as Pairing?
            BackendServer.Response(200, JsonObject().apply {
                addProperty("connected", pairing != null)
                add("connectivity", JsonArray().apply {
                    if (pairing != null) add(JsonObject().apply {
                        addProperty("carGateway", "GDC")
                        addProperty("pairingMethod", pairing.method)
                    })
                })
                addProperty("serviceStatus", if (pairing != null) "ACTIVE" else "INACTIVE")
                add("serviceEndDate", null)
                addProperty("privacyModeStatus", "off")
                addProperty("privacyModeLastUpdate", pairing?.date.orEmpty())
                addProperty("pbo", false)
                addProperty("pboTimestamp", "")
            }.toString())
        }
        server.route("POST", "/commerce/v1/accounts/{account}/vehicles/{vin}/unpairing") { r ->
            val vin = r.params.getValue("vin")
            if (pairings.remove(vin) == null) return@route invalid("err.func.account.no-vehicle-connected", "The vehicle is not paired")
            connect(server, r.params.getValue("account"), vin, false)
            BackendServer.Response(200, "")
        }
    }

    /** Marks the car [connected] or not in the account's garage, where the car list reads it. */
    private fun connect(server: BackendServer, account: String, vin: String, connected: Boolean) {
        ((server.collection("garages")[account] as Map<*, *>?)?.get(vin) as JsonObject?)?.addProperty("connected", connected)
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
