/*
 * Sets or clears the favorite dealer for one vehicle, identified by its VIN, through the injected
 * favorites endpoint, sending the API key, stored token, account id and country with each request.
 * Both calls return a Single<ResponseBody> observed on the Android main thread and log the thread
 * name when they end.
 */
package unnamed

import okhttp3.ResponseBody
import com.bradeza.configurator.central.model.configuration.TargetApi
import com.pelderio.carrepo.models.dealers.schemas.DataItemSchema
import com.pelderio.carrepo.network.dealers.favorites.FavoriteDealersEndpointInterface
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import javax.inject.Inject

class FavoriteDealersRepository {

    companion object

    @Inject
    lateinit var favoriteDealers: FavoriteDealersEndpointInterface

    @Inject
    lateinit var wiredApi: TargetApi

    @Inject
    lateinit var country: String

    @Inject
    lateinit var prefs: PreferencesManager

    /**
     * The dealer is converted with toFavorite(brand) before sending; key, token and account id are
     * trimmed, so " abc\n" is sent as "abc".
     */
    fun postFavoriteDealer(
            dealer: DataItemSchema,
            vin: String,
            brand: String = "RENAULT"): Single<ResponseBody> =
            dealer.toFavorite(brand).let {

                favoriteDealers.changeFavoriteDealer(
                        wiredApi.apikey.trim(),
                        prefs.getWiredToken().trim(),
                        prefs.getWiredAccountId().trim(),
                        vin,
                        country,
                        it
                ).observeOn(AndroidSchedulers.mainThread())
                        .doFinally { Timber.i("offload %s", Thread.currentThread().name) }

            }

    /**
     * The delete call's completion becomes a Single that emits EmptyPatchResponse, giving callers
     * the same result type as postFavoriteDealer.
     */
    fun deleteFavoriteDealer(vin: String, brand: String = "RENAULT") =
            favoriteDealers.deleteFavoriteDealer(
                    wiredApi.apikey,
                    prefs.getWiredToken(),
                    prefs.getWiredAccountId(),
                    vin,
                    country,
                    brand
            ).toSingle<ResponseBody> { EmptyPatchResponse }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { Timber.i("offload %s", Thread.currentThread().name) }

}
