/*
 * Stores typed preference values in a private SharedPreferences file, either as plain entries or
 * encrypted with a per-file key. On construction the byte key is read from the "erneur8423" entry
 * through CryptoHelper.decryptKey, or made by CryptoHelper.buildKey and saved wrapped by
 * CryptoHelper.encryptKey. Encrypted values become strings (numbers via toString), are encrypted
 * with that key, Base64-encoded and written under the caller's name plus "_encrypted", so plain
 * and encrypted entries for one name exist side by side. Secure reads also migrate data: a value
 * found only under the plain name is read, deleted and rewritten encrypted.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import javax.crypto.IllegalBlockSizeException

/**
 * Encrypted preferences helper, based on [CryptoHelper]
 */
class EncryptedPreferences(val context: Context, prefName: String) {
    private val TAG = EncryptedPreferences::class.java.simpleName

    private val appContext: Context = context

    private val prefs: SharedPreferences = appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE)

    /**
     * getSecureStorageKey appends this, so encrypted data for "token" lives under
     * "token_encrypted".
     */
    private val SUFFIX = "_encrypted"

    private var storedAesKey: ByteArray? = null
    /**
     * Key used by every secure encrypt and decrypt below; if it is null, secure string writes
     * store nothing or drop the entry, set writes store an empty set, and secure string reads
     * yield null.
     */
    private var encryptionKey: ByteArray? = null

    /**
     * Runs in the constructor, so encryptionKey is settled before any secure read or write.
     */
    init {
        initializeKey()
    }

    private fun initializeKey() {
        if (storedAesKey == null) {
            if (prefs.contains("aesKey")) {
                storedAesKey = getSecureKey("aesKey")
            }
        }

        // initializeKey is only called from init, when encryptionKey is still null, so the key is
        // loaded when its entry exists; otherwise a fresh key is built and saved.
        if (encryptionKey == null && prefs.contains("erneur8423")) {
            encryptionKey = getSecureKey("erneur8423")
        } else {
            encryptionKey = CryptoHelper.buildKey()
            // putSecureKey goes through putClearString, which uses apply, so the key reaches disk
            // in the background.
            encryptionKey?.let { putSecureKey("erneur8423", it) }
        }
    }

    /**
     * Wraps raw key bytes with CryptoHelper.encryptKey and stores the resulting string in clear
     * under key; getSecureKey reverses this with decryptKey.
     */
    fun putSecureKey(key: String, keyValue: ByteArray) {
        putClearString(key, CryptoHelper.encryptKey(appContext, keyValue))
    }

    /**
     * Returns null when the entry is absent, otherwise whatever decryptKey yields for the stored
     * string.
     */
    private fun getSecureKey(key: String): ByteArray? {
        val clearString = getClearString(key, null)
        return if (clearString != null) {
            CryptoHelper.decryptKey(appContext, clearString)
        } else {
            null
        }
    }

    private fun putSecureString(key: String, dataToEncrypt: String?) {
        innerPutSecureString(key, dataToEncrypt)
    }

    /**
     * Encrypts the UTF-8 bytes of dataToEncrypt, Base64-encodes them and commits synchronously
     * under the suffixed name. Null or empty input, or a null key, writes nothing, so any earlier
     * value stays in place.
     */
    private fun innerPutSecureString(key: String, dataToEncrypt: String?) {
        val secureStorageKey = this.getSecureStorageKey(key)

        if (!TextUtils.isEmpty(dataToEncrypt)) {
            val bytesToEncrypt: ByteArray? = dataToEncrypt?.toByteArray()
            var bytesEncrypted: ByteArray? = null
            if (bytesToEncrypt != null) {
                encryptionKey?.let {
                    bytesEncrypted = CryptoHelper.encryptBytes(it, bytesToEncrypt)
                }
            }
            if (bytesEncrypted != null) {
                val base64 = bytesEncrypted!!.toString64()
                prefs.edit()
                        .putString(secureStorageKey, base64)
                        .commit()
            }
        }
    }

    /**
     * Three outcomes: the suffixed entry exists and is decrypted; only the plain entry exists and
     * is migrated; neither exists and defaultString comes back unchanged.
     */
    private fun getSecureString(key: String, defaultString: String?): String? {
        var defaultString = defaultString
        val secureStorageKey = this.getSecureStorageKey(key)
        if (prefs.contains(secureStorageKey)) {
            var encryptedBase64 = prefs.getString(secureStorageKey, null)
            if (encryptedBase64 != null) {
                try {
                    val bytesEncrypted = encryptedBase64.toByteArray64()
                    var decryptedBytes: ByteArray? = null
                    encryptionKey?.let {
                        decryptedBytes = CryptoHelper.decryptBytes(it, bytesEncrypted)
                    }
                    // With no encryptionKey the result is null, not defaultString.
                    encryptedBase64 = if (decryptedBytes != null) decryptedBytes!!.toStringUTF() else null
                } catch (e: IllegalArgumentException) {
                } catch (e: IllegalBlockSizeException) {
                }

                defaultString = encryptedBase64
            }
        } else if (prefs.contains(key)) {
            // prefs.getString throws ClassCastException when the plain entry holds another type;
            // the numeric getters catch it to run their own migration.
            defaultString = prefs.getString(key, defaultString)

            // remove deletes both the plain and the suffixed entry before the encrypted copy is
            // written, so the next read takes the first branch.
            remove(key)

            innerPutSecureString(key, defaultString)
        }
        return defaultString
    }

    /**
     * Null or empty text writes nothing; apply queues the disk write asynchronously.
     */
    private fun putClearString(key: String, text: String?) {
        if (!TextUtils.isEmpty(text)) {
            try {
                prefs.edit().putString(key, text).apply()
            } catch (ex: Exception) {
                ex.message
            }

        }
    }

    /**
     * Unlike innerPutSecureString, when encryption yields nothing this commits null, which
     * SharedPreferences treats as removing the suffixed entry.
     */
    private fun putSecureStringSynchronously(key: String, dataToEncrypt: String?) {
        if (!TextUtils.isEmpty(dataToEncrypt)) {
            val secureStorageKey = this.getSecureStorageKey(key)

            val bytesToEncrypt: ByteArray? = dataToEncrypt?.toByteArray()
            var bytesEncrypted: ByteArray? = null
            if (bytesToEncrypt != null) {
                encryptionKey?.let {
                    bytesEncrypted = CryptoHelper.encryptBytes(it, bytesToEncrypt)
                }
            }
            val base64 = if (bytesEncrypted != null) bytesEncrypted!!.toString64() else null
            prefs.edit()
                    .putString(secureStorageKey, base64)
                    .commit()
        }
    }

    /**
     * Same as putClearString but commits before returning.
     */
    private fun putClearStringSynchronously(key: String, text: String?) {
        if (!TextUtils.isEmpty(text)) {
            try {
                prefs.edit().putString(key, text).commit()
            } catch (ex: Exception) {
                ex.message
            }

        }
    }

    /**
     * Reads only the plain name; getSecureKey relies on the null default to detect a missing
     * entry.
     */
    private fun getClearString(key: String, defaultString: String?): String? {
        var defaultString = defaultString
        defaultString = prefs.getString(key, defaultString)
        return if (defaultString != null) defaultString else defaultString
    }

    /**
     * Encrypts each element separately and commits the set of Base64 strings; a null set or a null
     * key still commits an empty set.
     */
    private fun putSecureStringSet(key: String, value: Set<String>?) {
        val base64List = HashSet<String>()
        if (value != null) {

            for (v in value) {
                val bytesToEncrypt = v.toByteArray()

                val bytesEncrypted: ByteArray? = if (encryptionKey != null)
                    CryptoHelper.encryptBytes(encryptionKey!!, bytesToEncrypt)
                else
                    null
                val base64 = if (bytesEncrypted != null) bytesEncrypted.toString64() else null
                if (base64 != null) {
                    base64List.add(base64)
                }
            }
        }

        val secureStorageKey = this.getSecureStorageKey(key)

        prefs.edit()
                .putStringSet(secureStorageKey, base64List)
                .commit()
    }

    /**
     * Elements that decrypt to null are dropped from the returned set.
     */
    private fun getSecureStringSet(key: String): Set<String>? {
        var value: Set<String>? = null
        val secureStorageKey = this.getSecureStorageKey(key)
        if (prefs.contains(secureStorageKey)) {
            // Retrieve encrypted values
            val base64List = prefs.getStringSet(secureStorageKey, null)

            value = HashSet()

            if (base64List != null) {
                for (base64 in base64List) {
                    val bytesEncrypted = base64.toByteArray64()

                    val decryptedBytes: ByteArray? =
                            if (encryptionKey != null)
                                CryptoHelper.decryptBytes(encryptionKey!!, bytesEncrypted)
                            else
                                null
                    val v = if (decryptedBytes != null) decryptedBytes.toStringUTF() else null

                    if (v != null) {
                        value.add(v)
                    }
                }
            }
        } else {
            // If neither entry exists, value is null, yet putSecureStringSet still commits an
            // empty set, so the next call returns an empty set instead of null.
            value = prefs.getStringSet(key, null)
            remove(key)

            // Encrypt the old one, if it exists
            putSecureStringSet(key, value)
        }
        return value
    }

    /**
     * Null or empty sets write nothing.
     */
    private fun putClearStringSet(key: String, value: Set<String>?) {
        if (value != null && !value.isEmpty()) {
            try {
                prefs.edit().putStringSet(key, value).apply()
            } catch (ex: Exception) {
                ex.message
            }

        }
    }

    private fun getClearStringSet(key: String): Set<String>? {
        return prefs.getStringSet(key, null)
    }

    /**
     * Stores the decimal text encrypted, for example 42 becomes "42".
     */
    private fun putSecureInt(key: String, value: Int) {
        putSecureString(key, value.toString())
    }

    private fun putClearInt(key: String, value: Int) {
        try {
            prefs.edit().putInt(key, value).apply()
        } catch (ex: Exception) {
            ex.message
        }

    }

    /**
     * Reads through getSecureString with default "0", so a missing entry gives 0, while a null
     * result, as when encryptionKey is null, gives Integer.MIN_VALUE.
     */
    private fun getSecureInt(key: String): Int {
        var valueInt = 0
        try {
            val value = getSecureString(key, "0")
            if (value != null) {
                valueInt = Integer.parseInt(value)
            } else {
                valueInt = Integer.MIN_VALUE
            }
        } catch (e: ClassCastException) {
            // Old value, retrieve key, remove key and store again this value
            valueInt = getClearInt(key)

            // Example: an Int 5 saved with putInt under "count" makes getSecureString throw
            // ClassCastException; it is read back with getInt, both entries are removed, and "5"
            // is stored encrypted.
            remove(key)

            putSecureInt(key, valueInt)
        }

        return valueInt
    }

    private fun getClearInt(key: String): Int {
        return prefs.getInt(key, 0)
    }

    private fun putSecureLong(key: String, value: Long) {
        putSecureString(key, java.lang.Long.toString(value))
    }

    private fun putClearLong(key: String, value: Long) {
        try {
            prefs.edit().putLong(key, value).apply()
        } catch (ex: Exception) {
            ex.message
        }

    }

    /**
     * Same scheme as getSecureInt, with defValue as the fallback text and Long.MIN_VALUE for a
     * null result.
     */
    private fun getSecureLong(key: String, defValue: Long): Long {
        var valueLong: Long = 0
        try {
            val value = getSecureString(key, java.lang.Long.toString(defValue))
            if (value != null) {
                valueLong = java.lang.Long.parseLong(value)
            } else {
                valueLong = java.lang.Long.MIN_VALUE
            }
        } catch (e: ClassCastException) {
            // Old value, retrieve key, remove key and store again this value
            valueLong = getClearLong(key, defValue)

            remove(key)

            putSecureLong(key, valueLong)
        }

        return valueLong
    }

    private fun getClearLong(key: String, defValue: Long): Long {
        return prefs.getLong(key, defValue)
    }

    private fun putSecureFloat(key: String, value: Float) {
        putSecureString(key, value.toString())
    }

    private fun putClearFloat(key: String, value: Float) {
        try {
            prefs.edit().putFloat(key, value).apply()
        } catch (ex: Exception) {
            ex.message
        }

    }

    /**
     * Same scheme as getSecureInt; note that Float.MIN_VALUE is the smallest positive float, not a
     * negative one.
     */
    private fun getSecureFloat(key: String, defValue: Float): Float {
        var valueFloat = 0f
        try {
            val value = getSecureString(key, defValue.toString())
            if (value != null) {
                valueFloat = java.lang.Float.parseFloat(value)
            } else {
                valueFloat = java.lang.Float.MIN_VALUE
            }
        } catch (e: ClassCastException) {
            // Old value, retrieve key, remove key and store again this value
            valueFloat = getClearFloat(key, defValue)

            remove(key)

            putSecureFloat(key, valueFloat)
        }

        return valueFloat
    }

    private fun getClearFloat(key: String, defValue: Float): Float {
        return prefs.getFloat(key, defValue)
    }

    /**
     * encryption defaults to true; the secure path commits synchronously, while the clear path
     * uses apply.
     */
    fun setString(key: String, value: String, encryption: Boolean = true) {
        if (encryption) {
            putSecureString(key, value)
        } else {
            putClearString(key, value)
        }
    }

    fun setStringSet(key: String, value: Set<String>?, encryption: Boolean = true) {
        if (encryption) {
            putSecureStringSet(key, value)
        } else {
            putClearStringSet(key, value)
        }
    }

    fun setInt(key: String, value: Int, encryption: Boolean = true) {
        if (encryption) {
            putSecureInt(key, value)
        } else {
            putClearInt(key, value)
        }
    }

    fun setLong(key: String, value: Long, encryption: Boolean = true) {
        if (encryption) {
            putSecureLong(key, value)
        } else {
            putClearLong(key, value)
        }
    }

    fun setFloat(key: String, value: Float, encryption: Boolean = true) {
        if (encryption) {
            putSecureFloat(key, value)
        } else {
            putClearFloat(key, value)
        }
    }

    /**
     * The clear path reads the plain name only and never migrates.
     */
    fun getString(key: String, defValue: String?, encryption: Boolean = true): String? {
        var stringValue: String? = null
        if (encryption) {
            stringValue = getSecureString(key, defValue)
        } else {
            stringValue = getClearString(key, defValue)
        }
        return stringValue
    }

    fun getStringSet(key: String, encryption: Boolean = true): Set<String>? {
        var value: Set<String>? = null
        if (encryption) {
            value = getSecureStringSet(key)
        } else {
            value = getClearStringSet(key)
        }
        return value
    }

    /**
     * Takes no default: a missing value reads as 0 on both paths.
     */
    fun getInt(key: String, encryption: Boolean = true): Int {
        var intValue = 0
        if (encryption) {
            intValue = getSecureInt(key)
        } else {
            intValue = getClearInt(key)
        }
        return intValue
    }

    fun getLong(key: String, defValue: Long, encryption: Boolean = true): Long {
        var longValue: Long = 0
        if (encryption) {
            longValue = getSecureLong(key, defValue)
        } else {
            longValue = getClearLong(key, defValue)
        }
        return longValue
    }

    fun getFloat(key: String, defValue: Float, encryption: Boolean = true): Float {
        var floatValue = 0f
        if (encryption) {
            floatValue = getSecureFloat(key, defValue)
        } else {
            floatValue = getClearFloat(key, defValue)
        }
        return floatValue
    }

    /**
     * Both branches commit before returning, unlike setString, whose clear branch uses apply.
     */
    fun setStringSynchronously(key: String, value: String, encryption: Boolean = true) {
        if (encryption) {
            putSecureStringSynchronously(key, value)
        } else {
            putClearStringSynchronously(key, value)
        }
    }

    /**
     * Booleans are always stored in clear with apply; getBoolean returns false when absent.
     */
    fun setBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String): Boolean {
        return prefs.getBoolean(key, false)
    }

    /**
     * Deletes the plain and the suffixed entry in one synchronous commit, which the migration
     * paths rely on.
     */
    fun remove(key: String) {
        prefs.edit().remove(key).remove(this.getSecureStorageKey(key)).commit()
    }

    /**
     * Also deletes the "erneur8423" key entry; this instance keeps its in-memory key, but a new
     * instance builds a fresh one and cannot decrypt values written before.
     */
    fun clear(): Boolean {
        return prefs.edit().clear().commit()
    }

    /**
     * Applies a fresh editor with no changes of its own.
     */
    fun apply() {
        prefs.edit().apply()
    }

    /**
     * Checks only the plain name; a value written encrypted lives under the suffixed name and is
     * not found here.
     */
    fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

    private fun getSecureStorageKey(key: String): String {
        return key + SUFFIX
    }

    companion object
}
