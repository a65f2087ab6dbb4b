/*
 * Opens the offer details screen from any Context, passing the offer under the OFFER_ITEM extra
 * key.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.accenture.myrenault.features.offers.OfferDetailsActivity
import com.bradeza.torvaza.models.Offer

fun Context.launchOfferDetails(offer: Offer) {
    val intent = Intent(this, OfferDetailsActivity::class.java)
    intent.putExtra("OFFER_ITEM", offer)
    startActivity(intent)
}
