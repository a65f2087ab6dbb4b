package unnamed

import io.reactivex.schedulers.Schedulers
import io.reactivex.Maybe
import io.reactivex.functions.Function
import javax.inject.Inject

import com.bradeza.configurator.central.model.configuration.TargetApi
import com.bradeza.torvaza.models.Offer
import com.bradeza.torvaza.network.OfferApiEndpointInterface

/**
 * Fetches car and user offers from the offer endpoint and reduces each response to its list of
 * offers. All dependencies are field-injected, so calling either method before injection makes the
 * lateinit access throw. The API key, the stored token and the login id are read when the method
 * is called, not when the Maybe is subscribed to. The network call is then moved to the io
 * scheduler by subscribeOn.
 */
class OfferRepository2 @Inject constructor() {

    @Inject
    lateinit var endpoint: OfferApiEndpointInterface

    @Inject
    lateinit var wiredApi: TargetApi

    @Inject
    lateinit var country: String

    @Inject
    lateinit var lang: String

    @Inject
    lateinit var prefs: PreferencesManager


    fun getCarOffers(
            vin: String,
            page: String,
            size: String
    ): Maybe<List<Offer>> {

        return endpoint.getCarOffers(
                wiredApi.apikey,
                prefs.getWiredToken(),
                vin,
                country,
                lang,
                setPageValue(page),
                setSizeValue(size)
        ).map(CarOffersExtractor)
                .subscribeOn(Schedulers.io())

    }


    fun getUserOffers(
            page: String,
            size: String
    ):  Maybe<List<Offer>> {
        return endpoint.getUserOffers(
                wiredApi.apikey,
                prefs.getWiredToken(),
                prefs.getLoginId(),
                country,
                lang,
                setPageValue(page),
                setSizeValue(size)
        ).map(UserOffersExtractor)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Shares its body with UserOffersExtractor; each one returns the response data, or an empty
     * list when that is null.
     */
    private object CarOffersExtractor : Function<OfferResponse, List<Offer>> {

        override fun apply(it: OfferResponse): List<Offer> {
            return it.data.orEmpty()
        }
    }

    private object UserOffersExtractor : Function<OfferResponse, List<Offer>> {

        override fun apply(it: OfferResponse): List<Offer> {
            return it.data.orEmpty()
        }
    }
    /**
     * Gives defaults only for empty input, so getUserOffers("", "") sends page "0" and size "10",
     * and ("2", "") sends "2" and "10"; any non-empty text is passed through unchecked.
     */
    private fun setPageValue(value: String): String {
        if (value.isEmpty()) return "0"
        return value
    }

    private fun setSizeValue(value: String): String {
        if (value.isEmpty()) return "10"
        return value
    }

    companion object
}
