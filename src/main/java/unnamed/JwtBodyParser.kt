/*
 * Extracts a JWT's payload claims as a Gson JsonObject by splitting on periods and
 * Base64URL-decoding the middle segment, and judges a token usable when its exp claim is more than
 * 300 seconds away. isTokenValid calls parseBody, so its malformed-token exceptions reach callers.
 */
package unnamed

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.jsonwebtoken.ExpiredJwtException
import io.jsonwebtoken.MalformedJwtException
import io.jsonwebtoken.SignatureException
import io.jsonwebtoken.impl.TextCodec
import io.jsonwebtoken.lang.Assert
import io.jsonwebtoken.lang.Strings
import java.io.StringReader
import java.util.concurrent.TimeUnit

object JwtBodyParser {
    @JvmStatic
    @Throws(ExpiredJwtException::class, MalformedJwtException::class, SignatureException::class)
    fun parseBody(jwt: String): JsonObject? {
        var payload: String? = null
        var body: JsonObject? = null
        val expectedNumPeriods = 2
        Assert.hasText(jwt, "JWT String argument cannot be null or empty.")
        val base64UrlEncodedBody = StringBuilder(128)
        val chars = jwt.toCharArray()
        var numPeriods = 0
        for (c in chars) {
            if (c == '.') {
                // Strings.clean trims and yields null for a blank segment, so an empty middle part
                // leaves payload null.
                val base64UrlEncoded: CharSequence? = Strings.clean(base64UrlEncodedBody)
                if (base64UrlEncoded != null) {
                    // The payload is the part between the first and the second period
                    if (numPeriods == 1) {
                        payload = base64UrlEncoded.toString()
                    }
                }
                numPeriods++
                base64UrlEncodedBody.setLength(0)
            } else {
                base64UrlEncodedBody.append(c)
            }
        }
        // Example: "a.b.c" gives two periods and payload "b"; "a.b" or "a.b.c.d" is rejected here.
        if (numPeriods != expectedNumPeriods) {
            throw MalformedJwtException(
                "JWT strings must contain exactly 2 period characters. Found: $numPeriods"
            )
        }
        if (payload == null) {
            throw MalformedJwtException("JWT string '$jwt' is missing a body/payload.")
        }
        val base64UrlEncodedBody1 = payload
        val payloadString = TextCodec.BASE64URL.decodeToString(base64UrlEncodedBody1)
        // Only a decoded payload wrapped in braces is parsed; anything else returns null.
        if (payloadString[0] == '{' && payloadString[payloadString.length - 1] == '}') {
            val parser = JsonParser()
            body = parser.parse(StringReader(payloadString)).asJsonObject
        }
        return body
    }

    @JvmStatic
    fun isTokenValid(jwt: String?): Boolean {
        val count = 300
        if (jwt != null) {
            val parser = parseBody(jwt)
            if (parser != null) {
                val expLong: JsonElement? = parser["exp"]
                if (expLong != null) {
                    val expDate = expLong.asLong
                    // exp is in epoch seconds, so now is converted to seconds too.
                    val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                    val remainingSec = expDate - now
                    // Example: exp = now + 301 gives true; now + 300 gives false.
                    return remainingSec > count
                }
            }
        }
        // Reached for a null token, a non-object payload or a missing exp claim.
        return false
    }
}
