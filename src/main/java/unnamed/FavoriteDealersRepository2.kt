/*
 * Forwards the add and remove favourite calls to FavoriteDealersRepository, picking the overload
 * by whether a brand is given; nothing is cached or transformed on the way.
 */
package unnamed

import com.pelderio.carrepo.models.dealers.schemas.DataItemSchema
import okhttp3.ResponseBody
import io.reactivex.Single

/**
 * The favourite dealer actions of the dealers screen, both answered as a response body.
 */
class FavoriteDealersRepository2(private val repository: FavoriteDealersRepository) {

    /** A car without a brand takes the repository's default brand. */
    fun storeFavorite(dealer: DataItemSchema, vin: String, brand: String?): Single<ResponseBody> =
        if (brand == null) repository.postFavoriteDealer(dealer, vin) else repository.postFavoriteDealer(dealer, vin, brand)

    /**
     * As in storeFavorite, a null brand calls the brand-less overload.
     */
    fun deleteFavorite(vin: String, brand: String?): Single<ResponseBody> =
        if (brand == null) repository.deleteFavoriteDealer(vin) else repository.deleteFavoriteDealer(vin, brand)
}
