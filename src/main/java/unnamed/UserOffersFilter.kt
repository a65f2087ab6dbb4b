/*
 * Removes null offers and offers whose isNotValidAnymore() returns true; runs as an Rx map step.
 */
package unnamed

import com.bradeza.torvaza.models.Offer

import io.reactivex.functions.Function

object UserOffersFilter : Function<List<Offer>, List<Offer>> {
    @Throws(Exception::class)
    override fun apply(it: List<Offer>): List<Offer> =
            it.filterNotNull().filter { !it.isNotValidAnymore() }

}
