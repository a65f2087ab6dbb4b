/*
 * buildKey makes the AES key that encryptBytes and decryptBytes apply to values. encryptKey and
 * decryptKey wrap that key with the RSA pair from getKeys, so only its wrapped Base64 text needs
 * storing. The extensions at the end turn these byte arrays into stored text and back.
 */
package unnamed

import android.content.Context
import android.util.Base64
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The encryption behind [EncryptedPreferences]: values are encrypted with an AES key, and that
 * key is stored wrapped with the app's RSA key pair (kept in the Android key store).
 */
object CryptoHelper {

    private const val KEY_STORE = "AndroidKeyStore"
    /**
     * Changing the alias makes getKeys create a new pair, after which keys wrapped with the old
     * one no longer unwrap.
     */
    private const val RSA_ALIAS = "myrenault_rsa"
    private const val AES_TRANSFORMATION = "AES/CBC/PKCS5Padding"
    /**
     * This padding must match the one the key store pair is generated to allow.
     */
    private const val RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding"
    private const val IV_SIZE = 16

    /** Where no Android key store exists (a plain JVM host), the pair lives for the process. */
    private var processKeys: KeyPair? = null

    /** A new random 256-bit AES key. */
    @JvmStatic
    fun buildKey(): ByteArray = ByteArray(32).also { SecureRandom().nextBytes(it) }

    /** The app's RSA key pair, created on first use. */
    @JvmStatic
    @Synchronized
    fun getKeys(context: Context): KeyPair? {
        // @Synchronized stops two first calls from both generating a pair. Without a loadable key
        // store, a 2048-bit pair is made once into processKeys, and keys it wraps cannot be
        // unwrapped in a later process.
        val keyStore = try {
            KeyStore.getInstance(KEY_STORE).apply { load(null) }
        } catch (e: Exception) {
            null
        } ?: return processKeys ?: KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }
            .generateKeyPair().also { processKeys = it }

        if (!keyStore.containsAlias(RSA_ALIAS)) {
            val generator = KeyPairGenerator.getInstance("RSA", KEY_STORE)
            generator.initialize(
                android.security.keystore.KeyGenParameterSpec.Builder(
                    RSA_ALIAS,
                    android.security.keystore.KeyProperties.PURPOSE_ENCRYPT or android.security.keystore.KeyProperties.PURPOSE_DECRYPT
                )
                    .setEncryptionPaddings(android.security.keystore.KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .build()
            )
            return generator.generateKeyPair()
        }
        // An entry of another kind yields null, which makes encryptKey and decryptKey return null.
        val entry = keyStore.getEntry(RSA_ALIAS, null) as? KeyStore.PrivateKeyEntry ?: return null
        return KeyPair(entry.certificate.publicKey, entry.privateKey as PrivateKey)
    }

    /** Wraps an AES key with the RSA public key, as Base64 text. */
    @JvmStatic
    fun encryptKey(context: Context, key: ByteArray): String? {
        val keys = getKeys(context) ?: return null
        val cipher = Cipher.getInstance(RSA_TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, keys.public)
        // A 32-byte key wraps to 256 bytes under a 2048-bit key, which is 344 Base64 characters.
        return cipher.doFinal(key).toString64()
    }

    /** Unwraps a key made by [encryptKey]; null when it can't be read. */
    @JvmStatic
    fun decryptKey(context: Context, wrapped: String): ByteArray? {
        val keys = getKeys(context) ?: return null
        // Bad Base64, a wrong key or any cipher error all give null, just as a missing key pair
        // does.
        return try {
            val cipher = Cipher.getInstance(RSA_TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, keys.private)
            cipher.doFinal(wrapped.toByteArray64())
        } catch (e: Exception) {
            null
        }
    }

    /** AES-CBC with a random IV, which leads the result. */
    @JvmStatic
    fun encryptBytes(key: ByteArray, clear: ByteArray): ByteArray? {
        // A fresh IV per call, so the same clear text encrypts differently each time.
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(AES_TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        // The result is the IV followed by the ciphertext: 20 clear bytes pad to 32, giving 48 in
        // all.
        return iv + cipher.doFinal(clear)
    }

    /** Reverses [encryptBytes]. */
    @JvmStatic
    fun decryptBytes(key: ByteArray, encrypted: ByteArray): ByteArray? {
        // 16 bytes or fewer hold no ciphertext; this throws rather than returning null.
        if (encrypted.size <= IV_SIZE) throw IllegalArgumentException("Encrypted value too short")
        val cipher = Cipher.getInstance(AES_TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(encrypted, 0, IV_SIZE))
        return cipher.doFinal(encrypted, IV_SIZE, encrypted.size - IV_SIZE)
    }
}

/**
 * NO_WRAP gives one line with no line breaks, which toByteArray64 decodes with the same flag.
 */
fun ByteArray.toString64(): String = Base64.encodeToString(this, Base64.NO_WRAP)

fun String.toByteArray64(): ByteArray = Base64.decode(this, Base64.NO_WRAP)

fun ByteArray.toStringUTF(): String = String(this, Charsets.UTF_8)
