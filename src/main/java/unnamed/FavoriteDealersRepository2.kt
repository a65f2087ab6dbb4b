package unnamed

import com.pelderio.carrepo.models.dealers.schemas.DataItemSchema
import okhttp3.ResponseBody
import io.reactivex.Single

/**
 * The favourite dealer actions of the dealers screen, both answered as a response body.
 */
class FavoriteDealersRepository2(private val repository: FavoriteDealersRepository) {

    fun storeFavorite(dealer: DataItemSchema, vin: String, brand: String): Single<ResponseBody> =
        repository.postFavoriteDealer(dealer, vin, brand)

    fun deleteFavorite(vin: String, brand: String): Single<ResponseBody> =
        repository.deleteFavoriteDealer(vin, brand)
}
