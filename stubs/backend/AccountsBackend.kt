/*
 * Stand-in for the sign-in service (the Gigya accounts API: accounts.login, getAccountInfo,
 * getJWT, getJWTPublicKey, resendVerificationCode, logout) and the account back end's
 * (RxWiredEndpointInterface) register, persons, purposes, password and delete routes. A sign-up
 * keeps the account and its password; a login checks them and opens a session whose token the
 * Gigya stand-in sends with its later calls; the JWT it hands out is signed with a key pair made
 * at start, whose public half accounts.getJWTPublicKey gives.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.interfaces.RSAPublicKey
import java.util.Base64
import java.util.UUID

object AccountsBackend {

    private const val KEY_ID = "stand-in-key"
    private val gson = Gson()
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()

    /** One account as the back ends keep it. */
    class Account(
        val login: String,
        var password: String,
        val uid: String,
        val personId: String,
        val accountId: String,
        val regToken: String,
        var person: JsonObject,
        var purposes: JsonArray = JsonArray()
    ) {
        /** Verification mails sent again on accounts.resendVerificationCode. */
        var verificationMailsResent = 0
    }

    fun register(server: BackendServer) {
        val accounts = server.collection("accounts")        // by login
        // Reference values by "<referenceCode>/<country>", "*" standing for any country: the
        // civilities and the communication channels a person may be asked to agree to.
        @Suppress("UNCHECKED_CAST")
        val referenceValues = server.collection("countries-values") as MutableMap<String, JsonArray>
        referenceValues["CIVILITY/*"] = values("MR" to "Mr", "MRS" to "Mrs")
        referenceValues["COMMUNICATIONTYPE/*"] = values("EMAIL" to "E-mail", "SMS" to "SMS", "PHONE" to "Phone", "POSTAL_ADD" to "Post")
        referenceValues["ACCOUNTCANCELREASON/*"] = values("NO_CAR" to "I no longer have a car of the brand", "NOT_USED" to "I do not use the app", "OTHER" to "Other")
        val sessions = server.collection("sessions")        // token -> login
        fun byLogin(login: String?) = login?.let { accounts[it.lowercase()] as Account? }
        fun bySession(r: BackendServer.Request) = (sessions[form(r)["oauth_token"].orEmpty()] as String?)?.let { byLogin(it) }
        fun byPerson(id: String) = accounts.values.map { it as Account }.firstOrNull { it.personId == id || it.accountId == id || it.uid == id }

        server.route("POST", "/accounts.login") { r ->
            val f = form(r)
            val account = byLogin(f["loginId"])
            if (account == null || account.password != f["password"]) {
                gigya(403042, "Invalid LoginID", "invalid loginID or password")
            } else {
                val token = UUID.randomUUID().toString()
                sessions[token] = account.login.lowercase()
                ok(JsonObject().apply {
                    addProperty("UID", account.uid)
                    // Here the signature is RSA SHA-256 over the UID alone, in unpadded base64url;
                    // Gigya's UIDSignature is an HMAC-SHA1 over the timestamp and the UID, keyed
                    // with the partner secret.
                    addProperty("UIDSignature", sign(account.uid))
                    addProperty("signatureTimestamp", (System.currentTimeMillis() / 1000).toString())
                    addProperty("statusCode", 200)
                    addProperty("statusReason", "OK")
                    add("sessionInfo", JsonObject().apply {
                        addProperty("sessionToken", token)
                        addProperty("sessionSecret", UUID.randomUUID().toString())
                        addProperty("expires_in", -1)
                    })
                })
            }
        }
        server.route("POST", "/accounts.getAccountInfo") { r ->
            val account = bySession(r) ?: return@route gigya(403005, "Unauthorized user", "no session")
            ok(JsonObject().apply {
                addProperty("UID", account.uid)
                add("profile", JsonObject().apply { addProperty("email", account.login) })
                add("data", JsonObject().apply { addProperty("personId", account.personId) })
            })
        }
        server.route("POST", "/accounts.getJWT") { r ->
            val account = bySession(r) ?: return@route gigya(403005, "Unauthorized user", "no session")
            val expiration = form(r)["expiration"]?.toLongOrNull() ?: 300L
            ok(JsonObject().apply { addProperty("id_token", jwt(account, expiration)) })
        }
        server.route("POST", "/accounts.getJWTPublicKey") {
            val key = keys.public as RSAPublicKey
            ok(JsonObject().apply {
                addProperty("n", b64(key.modulus.toByteArray().dropWhile { it == 0.toByte() }.toByteArray()))
                addProperty("e", b64(key.publicExponent.toByteArray()))
                addProperty("kid", KEY_ID)
                addProperty("alg", "RS256")
            })
        }
        server.route("POST", "/accounts.resendVerificationCode") { r ->
            val token = form(r)["regToken"]
            val account = accounts.values.map { it as Account }.firstOrNull { it.regToken == token }
                ?: return@route gigya(400006, "Invalid parameter value", "unknown regToken")
            account.verificationMailsResent++
            ok(JsonObject())
        }
        server.route("POST", "/accounts.logout") { r -> sessions.remove(form(r)["oauth_token"].orEmpty()); ok(JsonObject()) }

        server.route("POST", "/commerce/v1/accounts/register") { r ->
            val body = JsonParser().parse(r.body).asJsonObject
            val login = body.get("login")?.asString.orEmpty()
            val password = body.get("password")?.asString.orEmpty()
            when {
                login.isBlank() || password.isBlank() -> error(400, "login and password are required")
                byLogin(login) != null -> error(400, "login already used", "err.func.gigya.validation.registration.400003")
                else -> {
                    val account = Account(login, password, UUID.randomUUID().toString().replace("-", ""),
                        UUID.randomUUID().toString(), UUID.randomUUID().toString(), UUID.randomUUID().toString(), JsonObject())
                    account.person = JsonObject().apply {
                        addProperty("personId", account.personId)
                        addProperty("accountId", account.accountId)
                        add("accounts", JsonArray().apply {
                            add(JsonObject().apply {
                                addProperty("accountId", account.accountId)
                                addProperty("country", body.get("locale")?.asString?.substringAfter('-')?.uppercase())
                                addProperty("accountType", "BRADEZA")
                                addProperty("relationType", "OWNER")
                                addProperty("accountStatus", "ACTIVE")
                            })
                        })
                        listOf("civility", "firstName", "lastName", "locale").forEach { k -> body.get(k)?.let { add(k, it) } }
                        add("emails", JsonArray().apply { add(JsonObject().apply { addProperty("emailType", "MAIN"); addProperty("emailValue", login) }) })
                        add("idp", JsonObject().apply { addProperty("idpId", account.uid); addProperty("idpType", "GIGYA"); addProperty("idpStatus", "VERIFIED"); addProperty("login", login) })
                    }
                    body.get("purposes")?.takeIf { it.isJsonArray }?.let { account.purposes = it.asJsonArray }
                    accounts[login.lowercase()] = account
                    BackendServer.Response(200, gson.toJson(JsonObject().apply { addProperty("code", 200); addProperty("regToken", account.regToken) }))
                }
            }
        }
        server.route("GET", "/commerce/v1/persons/{id}") { r ->
            byPerson(r.params.getValue("id"))?.let { BackendServer.Response(200, gson.toJson(it.person)) } ?: error(404, "no such person")
        }
        server.route("GET", "/commerce/v1/accounts/{id}") { r ->
            byPerson(r.params.getValue("id"))?.let { BackendServer.Response(200, gson.toJson(it.person)) } ?: error(404, "no such account")
        }
        server.route("PATCH", "/commerce/v1/persons/{id}") { r -> patch(byPerson(r.params.getValue("id")), r.body) }
        server.route("PATCH", "/commerce/v1/accounts/{id}") { r -> patch(byPerson(r.params.getValue("id")), r.body) }
        server.route("GET", "/commerce/v1/persons/{id}/purposes") { r ->
            byPerson(r.params.getValue("id"))?.let { BackendServer.Response(200, gson.toJson(it.purposes)) } ?: error(404, "no such person")
        }
        server.route("POST", "/commerce/v1/persons/{id}/purposes") { r ->
            val account = byPerson(r.params.getValue("id")) ?: return@route error(404, "no such person")
            account.purposes = JsonParser().parse(r.body).asJsonArray
            BackendServer.Response(200, "")
        }
        server.route("POST", "/commerce/v1/accounts/{id}/activate") { r ->
            if (byPerson(r.params.getValue("id")) != null) BackendServer.Response(200, "") else error(404, "no such account")
        }
        server.route("POST", "/commerce/v1/accounts/{id}/password") { r ->
            val account = byPerson(r.params.getValue("id")) ?: return@route error(404, "no such account")
            val body = JsonParser().parse(r.body).asJsonObject
            val newPassword = body.get("newPassword")?.asString.orEmpty()
            when {
                body.get("password")?.asString != account.password -> error(400, "wrong current password")
                newPassword.isBlank() -> error(400, "new password is empty")
                newPassword == account.password -> error(400, "new password is the current one")
                else -> { account.password = newPassword; BackendServer.Response(200, "{}") }
            }
        }
        server.route("GET", "/commerce/v1/entities/countries-values") { r ->
            val code = r.query["referenceCode"].orEmpty()
            val country = r.query["country"].orEmpty().uppercase()
            // Codes the accounts back end doesn't hold (the vehicles' ones) are left to their back end.
            val values = referenceValues["$code/$country"] ?: referenceValues["$code/*"] ?: return@route null
            BackendServer.Response(200, gson.toJson(JsonObject().apply {
                addProperty("country", country)
                addProperty("referenceCode", code)
                add("values", values)
            }))
        }
        server.route("DELETE", "/commerce/v1/accounts/{id}") { r ->
            val account = byPerson(r.params.getValue("id")) ?: return@route error(404, "no such account")
            accounts.remove(account.login.lowercase())
            sessions.entries.removeIf { it.value == account.login.lowercase() }
            BackendServer.Response(204, "")
        }
    }

    /** Active reference values, each a code and its label. */
    private fun values(vararg codes: Pair<String, String>) = JsonArray().apply {
        codes.forEach { (code, label) ->
            add(JsonObject().apply {
                addProperty("valueCode", code)
                addProperty("displayValue", label)
                addProperty("countryLabel", label)
                addProperty("defaultValue", "")
                addProperty("status", "ACTIVE")
            })
        }
    }

    /** Applies a list of {key, value} changes to the kept person; a dotted key ("idp.termsConditionAcceptance") names a nested property. */
    private fun patch(account: Account?, body: String): BackendServer.Response {
        account ?: return error(404, "no such person")
        JsonParser().parse(body).asJsonArray.forEach { change ->
            val o = change.asJsonObject
            val path = o.get("key").asString.split('.')
            val parent = path.dropLast(1).fold(account.person) { obj, name ->
                obj.get(name)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject().also { obj.add(name, it) }
            }
            parent.add(path.last(), o.get("value"))
        }
        return BackendServer.Response(200, gson.toJson(account.person))
    }

    private fun form(r: BackendServer.Request): Map<String, String> =
        r.body.split('&').filter { it.contains('=') }.associate {
            val kv = it.split('=', limit = 2)
            java.net.URLDecoder.decode(kv[0], "UTF-8") to java.net.URLDecoder.decode(kv[1], "UTF-8")
        }

    private fun ok(data: JsonObject) = BackendServer.Response(200, gson.toJson(data.apply {
        addProperty("errorCode", 0)
        addProperty("callId", UUID.randomUUID().toString())
    }))

    private fun gigya(code: Int, message: String, details: String) = BackendServer.Response(200, gson.toJson(JsonObject().apply {
        addProperty("errorCode", code)
        addProperty("errorMessage", message)
        addProperty("errorDetails", details)
        addProperty("statusCode", code / 1000)
    }))

    private fun error(status: Int, message: String, code: String = status.toString()) = BackendServer.Response(status, gson.toJson(JsonObject().apply {
        addProperty("type", "ERROR")
        add("messages", JsonArray().apply { add(JsonObject().apply { addProperty("code", code); addProperty("message", message) }) })
    }))

    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private fun sign(text: String): String = b64(Signature.getInstance("SHA256withRSA").run {
        initSign(keys.private); update(text.toByteArray()); sign()
    })

    /** An RS256 token whose claims carry the person id as "data.personId". */
    private fun jwt(account: Account, expiresInSeconds: Long): String {
        val now = System.currentTimeMillis() / 1000
        val header = JsonObject().apply { addProperty("alg", "RS256"); addProperty("typ", "JWT"); addProperty("kid", KEY_ID); addProperty("keyid", KEY_ID) }
        val claims = JsonObject().apply {
            addProperty("sub", account.uid)
            addProperty("iat", now)
            addProperty("exp", now + expiresInSeconds)
            addProperty("data.personId", account.personId)
        }
        val unsigned = b64(gson.toJson(header).toByteArray()) + "." + b64(gson.toJson(claims).toByteArray())
        return unsigned + "." + sign(unsigned)
    }
}
