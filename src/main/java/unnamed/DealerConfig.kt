/*
 * Exposes the private dealerValue read-only through DEALER, and nothing here reassigns it.
 */
package unnamed

object DealerConfig {
    private var dealerValue: String  = "dealer"

    val DEALER: String
        get () = dealerValue
}
