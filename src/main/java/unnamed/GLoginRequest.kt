/*
 * Login parameters that toMap flattens into string pairs, with sessionExpiration defaulting to
 * 1440*60 = 86400.
 */
package unnamed

data class GLoginRequest(
    val loginId: String,
    val password: String,
    val apikey: String,
    val sessionExpiration: Long = 1440*60 // (one day) default value
) {
    /**
     * The apikey value goes under the key "Apikey", and sessionExpiration is turned into its
     * decimal text.
     */
    fun toMap() = mapOf(
        "loginId" to loginId,
        "password" to password,
        "Apikey" to apikey,
        "sessionExpiration" to sessionExpiration.toString()
    )
}
