/*
 * Static handler that the offer card's binding calls on click; a null offer does nothing.
 */
package unnamed

import android.view.View
import com.bradeza.torvaza.models.Offer

/**
 * The offer cards' click (offer_layout's binding): opens the offer's details.
 */
object OfferActions {

    @JvmStatic
    fun onClickOffer(view: View, offer: Offer?) {
        offer?.let { view.context.launchOfferDetails(it) }
    }
}
