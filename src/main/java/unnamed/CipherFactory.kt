/*
 * Creates ready-to-use AES ciphers: initCipher wraps the raw key bytes as an AES key spec, gets an
 * AES Cipher and initialises it in the given mode, such as Cipher.ENCRYPT_MODE.
 */
package unnamed

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

class CipherFactory {
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun initCipher(key: ByteArray, mode: Int): Cipher {
        val keySpec = SecretKeySpec(key, "AES")
        val cipher = Cipher.getInstance("AES")
        cipher.init(mode, keySpec)
        return cipher
    }
}
