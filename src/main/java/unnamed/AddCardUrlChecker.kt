/*
 * Decides whether a URL reached during card addition is the success URL, or the failure or cancel
 * URL, by substring containment.
 */
package unnamed

import com.pelderio.paymentcard.ui.model.AddCardUrlsUiModel

class AddCardUrlChecker {
    fun isSuccessUrl(addCardUrlsUiModel: AddCardUrlsUiModel, urlToCompare: String) =
        urlToCompare.contains(addCardUrlsUiModel.successUrl)

    fun isFailureUrl(addCardUrlsUiModel: AddCardUrlsUiModel, urlToCompare: String) =
        urlToCompare.contains(addCardUrlsUiModel.failureUrl) ||
                urlToCompare.contains(addCardUrlsUiModel.cancelUrl)
}
