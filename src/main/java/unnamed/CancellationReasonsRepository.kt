/*
 * Fetches cancellation reasons for a reference code from an injected endpoint, sending the API
 * key, stored token, country and a locale parameter, and delivers them on the Android main thread.
 * Every field comes from injection and must be set before the first call, since reading an unset
 * lateinit field throws.
 */
package unnamed

import com.bradeza.configurator.central.model.configuration.TargetApi
import com.pelderio.carrepo.network.CancellationRefEndpointInterface
import com.pelderio.shared.utils.LocaleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import javax.inject.Inject

class CancellationReasonsRepository {

    companion object

    @Inject
    lateinit var endpoint: CancellationRefEndpointInterface

    @Inject
    lateinit var  wiredApi: TargetApi

    @Inject
    lateinit var buildUtils: BuildVariantUtils

    @Inject
    lateinit var country: String

    @Inject
    lateinit var prefs: PreferencesManager

    private fun retrieveLocale() =
        LocaleUtils(buildUtils).getLocaleAsWrdParam()

    /**
     * Country is capitalized before sending, so "fr" becomes "Fr"; the success log follows
     * observeOn and so names the main thread.
     */
    fun getCancellationReasons (referenceCode:String) =

            endpoint.getCancellationReasons(
                    wiredApi.apikey,
                    prefs.getWiredToken(),
                    referenceCode,
                    country.capitalize(),
                    retrieveLocale()
            ).observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { Timber.i("offload %s", Thread.currentThread().name) }

}
