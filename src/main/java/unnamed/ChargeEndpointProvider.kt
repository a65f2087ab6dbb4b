/*
 * Builds a ChargeEndpoint by passing the context, network checker, JWT service, HTTP cache and
 * wired API configuration to WebServiceFactory.makeMoshiWebService, with ChargeEndpoint as the
 * interface class.
 */
package unnamed

import android.content.Context
import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect
import unnamed.NetworkChecker
import okhttp3.Cache
import renault.glue.kamareon.charge.data.ChargeEndpoint

class ChargeEndpointProvider {
    /**
     * Internal, so only code in the same module can call it; the argument order must match what
     * makeMoshiWebService expects.
     */
    internal fun provideChargeEndpoint(
        context: Context,
        networkMonitor: NetworkChecker,
        gigyaAPIService: GigyaJwtService,
        cache: Cache,
        wiredApi: WiredApiConnect
    ): ChargeEndpoint =
        WebServiceFactory.makeMoshiWebService(
            context,
            networkMonitor,
            ChargeEndpoint::class.java,
            gigyaAPIService,
            cache,
            wiredApi
        )
}
