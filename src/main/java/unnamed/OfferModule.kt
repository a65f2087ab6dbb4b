/*
 * Dagger module that wires the offer endpoint and the offer database. The endpoint and the
 * database are singletons, while the DAO is unscoped and is taken from the single database each
 * time it is asked for.
 */
package unnamed

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

import android.content.Context
import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect
import com.bradeza.torvaza.network.OfferApiEndpointInterface
import unnamed.NetworkChecker
import torvaza.OffersDatabase

@Module
class OfferModule {

    @Provides
    @Singleton
    fun provideOfferService(
        context: Context,
        networkMonitor: NetworkChecker,
        gigyaAPIService: GigyaJwtService,
        wiredApi: WiredApiConnect
    ): OfferApiEndpointInterface {
        // cache is left at its default of null, so wiredApi must be passed by name, since it
        // follows that parameter.
        return WebServiceFactory.makeMoshiWebService(
            context,
            networkMonitor,
            OfferApiEndpointInterface::class.java,
            gigyaAPIService,
            wiredApi = wiredApi
        )}

    @Provides
    fun provideOffersDao(offersDatabase: OffersDatabase): OfferDao {
        return offersDatabase.offerDao()
    }


    @Singleton
    @Provides
    fun provideOffersDatabase(context: Context, prefs: PreferencesManager): OffersDatabase {
        return OffersDatabase.getInstance(context, prefs)
    }
}
