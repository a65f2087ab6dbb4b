/*
 * Builds an expiry label from a wording entry followed by the formatted date's text after its
 * first slash.
 */
package unnamed

object ExpiryDateFormatter {

    fun format(wording: Map<String, String>, expiryDate: String?): String {
        return "${wording.getOrKey("expired_date_creditCard")} ${DateUtils3.formatDate(expiryDate).substringAfter('/')}"
    }
}
