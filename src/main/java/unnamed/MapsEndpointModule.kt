/*
 * Dagger module that gives the graph one shared MapEndpointInterface, built by WebServiceFactory
 * as a Moshi web service and kept for the life of the singleton component.
 */
package unnamed

import android.content.Context

import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect
import com.bradeza.googleservices.network.MapEndpointInterface
import unnamed.NetworkChecker
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Cache

@Module
class MapsEndpointModule {

    /**
     * The context, network checker, Gigya JWT service, HTTP cache and wired API config all come
     * from the graph and go straight to the factory.
     */
    @Provides
    @Singleton
    fun provideMapsEndpointInterface(
        context: Context,
        networkMonitor: NetworkChecker,
        gigyaAPIService: GigyaJwtService,
        cache: Cache,
        wiredApi: WiredApiConnect
    ): MapEndpointInterface =
        WebServiceFactory.makeMoshiWebService(
            context,
            networkMonitor,
            MapEndpointInterface::class.java,
            gigyaAPIService,
            cache,
            wiredApi
        )
}
