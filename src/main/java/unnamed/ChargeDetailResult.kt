/*
 * Holds a charge history date range and its optional list of items.
 */
package unnamed

data class ChargeDetailResult(
    val start: String,
    val end: String,
    val items: List<ChargeHistoryItem>? = null)
