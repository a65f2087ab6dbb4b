/*
 * Provides the mileage endpoint to Dagger as a singleton, built by
 * WebServiceFactory.makeWebService from the context, network checker, JWT service, API connection
 * and the MileageEndPointInterface class.
 */
package unnamed

import android.content.Context
import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect
import com.pelderio.carrepo.network.MileageEndPointInterface
import unnamed.NetworkChecker
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class MileageModule {
    @Singleton
    @Provides
    fun provideMileageEndpointInterface(context: Context,
                                        networkMonitor: NetworkChecker,
                                        gigyaAPIService: GigyaJwtService,
                                        wiredApi: WiredApiConnect)
        : MileageEndPointInterface =
            WebServiceFactory.makeWebService(
                    context,
                    networkMonitor,
                    MileageEndPointInterface::class.java,
                    gigyaAPIService,
                    wiredApi)
}
