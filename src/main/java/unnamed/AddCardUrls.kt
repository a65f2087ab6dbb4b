/*
 * Order code plus the web view, success, failure and cancel URLs.
 */
package unnamed

data class AddCardUrls(
    val orderCode: String,
    val worldPayWebViewUrl: String,
    val successUrl: String,
    val failureUrl: String,
    val cancelUrl: String
)
