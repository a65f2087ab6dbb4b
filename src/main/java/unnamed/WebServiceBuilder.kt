/*
 * Holds the context, network checker, token service and API connection, so callers only pass the
 * interface class. Each build call makes a new service through makeMoshiWebService with no cache.
 */
package unnamed

import android.content.Context
import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect
import unnamed.NetworkChecker

/** Class that builds generic web services */
class WebServiceBuilder(
    private val context: Context,
    private val networkMonitor: NetworkChecker,
    private val gigyaAPIService: GigyaJwtService,
    private val wiredApi: WiredApiConnect
) {

    /**
     * T is the API interface type, and the call returns a new implementation of it on each call.
     */
    fun <T> build(javaClass: Class<T>): T =
        WebServiceFactory.makeMoshiWebService(
            context,
            networkMonitor,
            javaClass,
            gigyaAPIService,
            wiredApi = wiredApi
        )
}
