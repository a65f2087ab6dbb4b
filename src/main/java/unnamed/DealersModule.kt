/*
 * Supplies Dagger with two dealer endpoints, the dealership one and the favorites one, each built
 * by WebServiceFactory.makeMoshiWebService from the same context, network checker, JWT service and
 * API connection. The two providers differ only in the interface class they pass.
 */
package unnamed

import android.content.Context
import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect
import com.pelderio.carrepo.network.dealers.dealerships.DealersEndpointInterface
import com.pelderio.carrepo.network.dealers.favorites.FavoriteDealersEndpointInterface
import unnamed.NetworkChecker
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class DealersModule {
    /**
     * Singleton scope gives one shared dealership endpoint per component; wiredApi is passed by
     * name, so it binds to that parameter wherever it sits in the factory's parameter list.
     */
    @Singleton
    @Provides
    fun provideDealersInterface(
            context: Context,
            networkMonitor: NetworkChecker,
            gigyaAPIService: GigyaJwtService,
            wiredApi: WiredApiConnect
    ): DealersEndpointInterface =
            WebServiceFactory.makeMoshiWebService(
                    context,
                    networkMonitor,
                    DealersEndpointInterface::class.java,
                    gigyaAPIService,
                    wiredApi = wiredApi)

    @Singleton
    @Provides
    fun provideFavoriteDealersInterface(
            context: Context,
            networkMonitor: NetworkChecker,
            gigyaAPIService: GigyaJwtService,
            wiredApi: WiredApiConnect
    ): FavoriteDealersEndpointInterface =
            WebServiceFactory.makeMoshiWebService(
                    context,
                    networkMonitor,
                    FavoriteDealersEndpointInterface::class.java,
                    gigyaAPIService,
                    wiredApi = wiredApi)
}
