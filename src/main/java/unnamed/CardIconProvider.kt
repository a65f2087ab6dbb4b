/*
 * Resolves a card's brand to a drawable ID, falling back to the generic brand icon.
 */
package unnamed

import android.content.Context

class CardIconProvider(private val context: Context) {

    fun getCardIconRes(paymentCardUiModel: PaymentCardUiModel?): Int {
        val icon = getIconFromResource(paymentCardUiModel?.brand)
        // getIdentifier returns 0 when nothing matches; a null model or brand looks up
        // ic_card_brand_null.
        return if (icon == 0) getIconFromResource("generic") else icon
    }

    private fun getIconFromResource(brand: String?): Int {
        return context.resources.getIdentifier("ic_card_brand_${brand?.lowercase()}", "drawable", context.packageName)
    }
}
