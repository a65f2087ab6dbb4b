/*
 * Tells Dagger how to build the cancellation endpoint: the provider hands the context, network
 * checker, JWT service and API connection to WebServiceFactory.makeWebService together with the
 * interface class.
 */
package unnamed

import android.content.Context
import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect
import com.pelderio.carrepo.network.CancellationRefEndpointInterface
import unnamed.NetworkChecker
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class CancellationRefModule {

    /**
     * Singleton scope means Dagger builds the endpoint once per component and shares it with every
     * injection site.
     */
    @Singleton
    @Provides
    fun provideCancellationRefEndpointInterface(context: Context,
                                        networkMonitor: NetworkChecker,
                                        gigyaAPIService: GigyaJwtService,
                                        wiredApi: WiredApiConnect)
    : CancellationRefEndpointInterface =
            WebServiceFactory.makeWebService(
                    context,
                    networkMonitor,
                    CancellationRefEndpointInterface::class.java,
                    gigyaAPIService,
                    wiredApi)

}
