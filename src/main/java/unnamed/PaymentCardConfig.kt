/*
 * Declares the read-only key, token, country, person and locale strings that an implementation
 * must supply.
 */
package unnamed

interface PaymentCardConfig {
    val targetApiKey: String
    val wiredToken: String
    val country: String
    val personId: String
    val locale: String
}
