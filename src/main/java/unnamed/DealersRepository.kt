/*
 * Wraps the dealer endpoint to search dealers near a position, load one dealer's details and send
 * a contact form, attaching the API key and stored token to every call. Each result is observed on
 * the Android main thread and logs the thread name in doFinally, which runs on success, error or
 * disposal. dealerNetworkMapper converts fetched data to domain objects and dealerFormMapper turns
 * a form into its request schema.
 */
package unnamed

import okhttp3.ResponseBody
import com.google.android.gms.maps.model.LatLng
import com.bradeza.configurator.central.model.configuration.TargetApi
import com.pelderio.carrepo.network.dealers.dealerships.DealersEndpointInterface
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import javax.inject.Inject

class DealersRepository {

    @Inject
    lateinit var dealers: DealersEndpointInterface

    @Inject
    lateinit var dealerFormMapper: DealerFormMapper

    @Inject
    lateinit var dealerNetworkMapper: DealerMapper

    @Inject
    lateinit var wiredApi: TargetApi

    @Inject
    lateinit var country: String

    @Inject
    lateinit var lang: String

    @Inject
    lateinit var prefs: PreferencesManager

    /**
     * Called with only a position, the search uses a radius of 10 and the filter "Renault";
     * latitude and longitude are sent as separate values taken from the LatLng.
     */
    fun getDealers(lat: LatLng, radius: Float = 10f, filter: String = "Renault") =
            dealers.getDealers(
                    wiredApi.apikey,
                    prefs.getWiredToken(),
                    lang,
                    country,
                    radius,
                    lat.toLatValue(),
                    lat.toLongValue(),
                    filter
            ).observeOn(AndroidSchedulers.mainThread())
                    .doFinally { Timber.i("offload %s", Thread.currentThread().name) }

    fun fetchDealerInfo(dealerId: String) =
        dealers.fetchDealerInfo(
                wiredApi.apikey,
                prefs.getWiredToken(),
                dealerId
        ).observeOn(AndroidSchedulers.mainThread())
                .map { dealerNetworkMapper.toDomain(it) }
                .doFinally { Timber.i("offload %s", Thread.currentThread().name) }

    fun writeToDealer(dealerForm: DealerForm): Single<ResponseBody> =
            dealers.writeToDealer(
                    wiredApi.apikey,
                    prefs.getWiredToken(),
                    dealerFormMapper.toDealerFormSchema(dealerForm))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { Timber.i("offload %s", Thread.currentThread().name) }

}
