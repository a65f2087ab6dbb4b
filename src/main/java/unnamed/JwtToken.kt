/*
 * Decodes the Base64url header part of a JWT into a string-to-string map; malformed Base64 or JSON
 * throws from the constructor.
 */
package unnamed

import android.util.Base64
import org.json.JSONObject

/**
 * The header of a JWT ("kid", "keyid", "alg", ...), read from the token's first part.
 */
class JwtToken(token: String) {

    @JvmField
    val header: Map<String, String> = JSONObject(
        String(Base64.decode(token.substringBefore('.'), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
    ).let { json -> json.keys().asSequence().associateWith { json.optString(it) } }
}
