/*
 * Tracks the load state of one offer carousel and wires a DiscreteScrollView to its adapter when
 * offers arrive. Both setError and setOffersData end by marking the list loaded, which the owner
 * checks before it updates shared UI. init resets the flags for the next load.
 */
package unnamed

import com.bradeza.torvaza.models.Offer
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import java.util.concurrent.atomic.AtomicBoolean

class OfferListInitializer(private val scrollView: DiscreteScrollView, private val adapter: OfferAdapter) {
    var isError: Boolean = false
    var errorMsg: String? = null
    var isOffersLoaded: AtomicBoolean = AtomicBoolean(false)
    var listOffers: List<Offer>? = ArrayList()

    /**
     * Built once on first use and then reused; cards scale between 95% and full size around their
     * bottom centre.
     */
    private val transformer: ScaleTransformer by lazy {
        ScaleTransformer.Builder()
                .setMaxScale(1.0F)
                .setMinScale(0.95F)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build()
    }

    fun setError(errorMsg: String?) {
        this.isError = true
        this.errorMsg = errorMsg
        this.isOffersLoaded.set(true)
    }

    fun setOffersData(offers: List<Offer>?) {
        // Null or empty data only raises isError; listOffers keeps its previous value and errorMsg
        // is left unchanged.
        if (offers == null || offers.isEmpty()) {
            isError = true
        } else {
            this.listOffers = offers
            adapter.submitList(offers)

            scrollView.adapter = adapter
            scrollView.setNestedScrollingEnabled(false)
            scrollView.setItemTransformer(transformer)
            if (adapter.itemCount > 0) {
                scrollView.run {
                    // The scroll is posted to run later on the UI thread rather than inline.
                    post {
                        layoutManager?.scrollToPosition(0)
                        smoothScrollToPosition(0)
                    }
                }
            }

        }
        isOffersLoaded.set(true)
    }

    fun init() {
        listOffers = ArrayList()
        isError = false
        isOffersLoaded.set(false)
    }

    companion object
}
