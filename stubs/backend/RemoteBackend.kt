/*
 * Plain stand-in for the vehicle server's remote orders (the Kamereon car adapter's srp-initiates,
 * srp-sets, lock-unlock, horn-lights and engine-start actions, and the person's kmr notifications
 * the app polls for their outcome). It is the server side of SRP-6a (RFC 5054 2048-bit group,
 * g = 2, SHA-256, the proof bound to the VIN and order text): a PIN set through srp-initiates is
 * kept as the salt and verifier the app sends; srp-sets answers the app's A with a salt and B; an
 * order is carried out only when its proof matches what that PIN gives. Each order is recorded
 * with its outcome; lock and unlock change the lock status the vehicle stand-in reports.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID

object RemoteBackend {

    private const val CAR = "/commerce/v1/accounts/{account}/kamereon/kca/car-adapter/v1/cars/{vin}/actions"

    private val N = BigInteger(
        "AC6BDB41324A9A9BF166DE5E1389582FAF72B6651987EE07FC3192943DB56050A37329CBB4" +
            "A099ED8193E0757767A13DD52312AB4B03310DCD7F48A9DA04FD50E8083969EDB767B0CF60" +
            "95179A163AB3661A05FBD5FAAAE82918A9962F0B93B855F97993EC975EEAA80D740ADBF4FF" +
            "747359D041D5C33EA71D281E446B14773BCA97B43A23FB801676BD207A436C6481F1D2B907" +
            "8717461A5B9D32E688F87748544523B524B0D57D5EA77A2775D2ECFA032CFBDBF52FB37861" +
            "60279004E57AE6AF874E7303CE53299CCC041C7BC308D82A5698F3A8D0C38271AE35F8E9DB" +
            "FBB694B5C803D89F7AE435DE236D525F54759B65E372FCD68EF20FA7111F9E4AFF73", 16
    )
    private val G = BigInteger.valueOf(2)
    private val K = BigInteger(1, hash(pad(N), pad(G)))
    private val random = SecureRandom()

    /** The order text each action, action value and target stand for (as the app hashes it). */
    private val orders = mapOf(
        "lock-unlock/lock/doors_hatch" to "/RLU/Lock",
        "lock-unlock/unlock/doors_hatch" to "/RLU/Unlock",
        "horn-lights/start/horn" to "/RHL/Start/HornOnly",
        "horn-lights/start/lights" to "/RHL/Start/LightOnly",
        "horn-lights/start/horn_lights" to "/RHL/Start/HornLight",
        "engine-start/start/" to "/RES/Start",
        "engine-start/stop/" to "/RES/Stop"
    )

    /** A PIN as enrolled: the user id, salt and verifier the app sent. */
    class Enrolment(val user: String, val salt: String, val verifier: BigInteger)

    /** One SRP login under way for a car: the app's A, the server's secret b and its B. */
    class Login(val user: String, val a: BigInteger, val b: BigInteger, val bPublic: BigInteger)

    fun register(server: BackendServer) {
        val enrolments = server.collection("srp-enrolments")   // by VIN
        val logins = server.collection("srp-logins")           // by VIN
        val notifications = server.collection("kmr-notifications") // by notification id: JsonArray text
        val remoteOrders = server.collection("remote-orders")  // by notification id: JsonObject text

        server.route("POST", "$CAR/srp-initiates") { r ->
            val vin = r.params.getValue("vin")
            val sent = attributes(r.body)
            val user = sent.get("i")?.asString.orEmpty()
            val salt = sent.get("s")?.asString.orEmpty()
            val verifier = sent.get("v")?.asString?.let { runCatching { BigInteger(it, 16) }.getOrNull() }
            val ok = user.isNotEmpty() && salt.matches(Regex("([0-9a-fA-F]{2})+")) && verifier != null && verifier.mod(N).signum() != 0
            if (ok) enrolments[vin] = Enrolment(user, salt, verifier!!)
            val id = notify(notifications, vin, user,
                entry("PIN_CODE_ACK", if (ok) "OK" else "KO"),
                entry("PIN_CODE_STATUS", if (ok) "OK" else "KO"))
            answer("SrpInitiates", id, sent)
        }

        server.route("POST", "$CAR/srp-sets") { r ->
            val vin = r.params.getValue("vin")
            val sent = attributes(r.body)
            val user = sent.get("i")?.asString.orEmpty()
            val a = sent.get("a")?.asString?.let { runCatching { BigInteger(it, 16) }.getOrNull() }
            val enrolment = enrolments[vin] as Enrolment?
            val id = if (enrolment == null || enrolment.user != user || a == null || a.mod(N).signum() == 0) {
                logins.remove(vin)
                notify(notifications, vin, user, entry("SRP_SALT_REQUEST", "KO"))
            } else {
                val b = BigInteger(256, random)
                val bPublic = K.multiply(enrolment.verifier).add(G.modPow(b, N)).mod(N)
                logins[vin] = Login(user, a, b, bPublic)
                notify(notifications, vin, user, entry("SRP_SALT_REQUEST", "OK").apply {
                    getAsJsonObject("srpResponse").addProperty("loginSalt", enrolment.salt)
                    getAsJsonObject("srpResponse").addProperty("loginB", hex(pad(bPublic)))
                })
            }
            answer("SrpSets", id, sent)
        }

        for (action in listOf("lock-unlock", "horn-lights", "engine-start")) {
            server.route("POST", "$CAR/$action") { r ->
                val vin = r.params.getValue("vin")
                val sent = attributes(r.body)
                val order = orders["$action/${sent.get("action")?.asString.orEmpty()}/${sent.get("target")?.asString.orEmpty()}"]
                // A login serves one order only.
                val login = logins.remove(vin) as Login?
                val enrolment = enrolments[vin] as Enrolment?
                val accepted = order != null && login != null && enrolment != null &&
                    sent.get("srp")?.asString.equals(expectedProof(vin + order, login, enrolment), ignoreCase = true)
                val user = login?.user.orEmpty()
                val id = if (accepted) {
                    if (action == "lock-unlock") lockStatus(server, vin, if (sent.get("action").asString == "unlock") "unlocked" else "locked")
                    notify(notifications, vin, user, entry("PIN_CODE_ACK", "OK"), JsonObject().apply {
                        addProperty("actionType", "COMMAND_RESPONSE")
                        add("commandResponse", JsonObject().apply { addProperty("status", "COMPLETED") })
                    })
                } else {
                    notify(notifications, vin, user, entry("PIN_CODE_ACK", "KO"))
                }
                remoteOrders[id] = JsonObject().apply {
                    addProperty("vin", vin)
                    addProperty("order", order ?: action)
                    addProperty("status", if (accepted) "COMPLETED" else "REJECTED")
                }.toString()
                answer(r.path.substringAfterLast('/'), id, sent)
            }
        }

        // The notifications of other commands (charge, climate) are kept one by id under
        // "notifications"; they are answered here too, since this route is registered first.
        server.route("GET", "/commerce/v1/persons/{personId}/notifications/kmr") { r ->
            val id = r.query["notificationId"]
            val list = (notifications[id.orEmpty()] as String?)?.let { JsonParser().parse(it).asJsonArray } ?: JsonArray()
            server.collection("notifications").filterKeys { id == null || it == id }.values
                .forEach { list.add(JsonParser().parse(it as String)) }
            BackendServer.Response(200, list.toString())
        }
    }

    /** M1 = H(H(N) xor H(g) | H(I) | s | A | B | K | order), K = H((A v^u)^b), u = H(A | B). */
    private fun expectedProof(order: String, login: Login, enrolment: Enrolment): String {
        val u = BigInteger(1, hash(pad(login.a), pad(login.bPublic)))
        val s = login.a.multiply(enrolment.verifier.modPow(u, N)).mod(N).modPow(login.b, N)
        val key = hash(pad(s))
        val hn = hash(pad(N))
        val hg = hash(pad(G))
        for (i in hn.indices) hn[i] = (hn[i].toInt() xor hg[i].toInt()).toByte()
        val salt = ByteArray(enrolment.salt.length / 2) { enrolment.salt.substring(2 * it, 2 * it + 2).toInt(16).toByte() }
        return hex(hash(hn, hash(login.user.toByteArray()), salt, pad(login.a), pad(login.bPublic), key, order.toByteArray()))
    }

    private fun lockStatus(server: BackendServer, vin: String, status: String) {
        val cars = server.collection("vehicle")
        val state = (cars["$vin/lock-status"] as String?)?.let { JsonParser().parse(it).asJsonObject } ?: JsonObject()
        state.addProperty("lockStatus", status)
        cars["$vin/lock-status"] = state.toString()
    }

    private fun entry(actionType: String, status: String) = JsonObject().apply {
        addProperty("actionType", actionType)
        add("srpResponse", JsonObject().apply { addProperty("status", status) })
    }

    /** Files the vehicle's answers under a new notification id, which the app then polls. */
    private fun notify(notifications: MutableMap<String, Any>, vin: String, user: String, vararg entries: JsonObject): String {
        val id = UUID.randomUUID().toString()
        notifications[id] = JsonArray().apply {
            entries.forEach {
                it.addProperty("notificationId", id)
                it.addProperty("vin", vin)
                it.addProperty("personId", user)
                add(it)
            }
        }.toString()
        return id
    }

    private fun attributes(body: String): JsonObject {
        val json = if (body.isBlank()) JsonObject() else JsonParser().parse(body).asJsonObject
        return json.getAsJsonObject("data")?.getAsJsonObject("attributes") ?: json
    }

    private fun answer(type: String, id: String, attributes: JsonObject) = BackendServer.Response(200, JsonObject().apply {
        add("data", JsonObject().apply {
            addProperty("type", type)
            addProperty("id", id)
            add("attributes", attributes)
        })
    }.toString())

    private fun pad(n: BigInteger): ByteArray {
        val raw = n.toByteArray()
        val out = ByteArray(256)
        val len = minOf(raw.size, 256)
        System.arraycopy(raw, raw.size - len, out, 256 - len, len)
        return out
    }

    private fun hash(vararg parts: ByteArray): ByteArray =
        MessageDigest.getInstance("SHA-256").run { parts.forEach { update(it) }; digest() }

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }
}
