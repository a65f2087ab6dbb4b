/*
 * Exposes the RSA modulus of the private key from CryptoHelper.getKeys as a decimal string, for
 * callers that do not hold the key object.
 */
package unnamed

import android.content.Context
import java.security.interfaces.RSAKey

object EncryptionKeys {

    /**
     * Gets the private key and returns its modulus as a String
     * ("null" when there is no RSA private key)
     */
    @JvmStatic
    fun getEncryptionKey(context: Context): String {
        val privateRsaKey = CryptoHelper.getKeys(context)?.private as? RSAKey
        return privateRsaKey?.modulus.toString()
    }
}
