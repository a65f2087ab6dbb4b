package unnamed

import okhttp3.Cache
import android.content.Context
import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect
import unnamed.NetworkChecker

/**
 * Both builders add a GigyaTokenInterceptor and take their base target from wiredApi; context is
 * accepted but not passed on.
 */
object WebServiceFactory {

    /** Create a web service for the given API interface class */
    @JvmStatic
    fun <T> makeWebService(
        context: Context,
        networkMonitor: NetworkChecker,
        tClass: Class<T>,
        gigyaAPIService: GigyaJwtService,
        wiredApi: WiredApiConnect
    ): T {
        // Gson bodies (makeMoshiWebService is the Moshi one), with no cache.
        return RetrofitHelper.createGsonService(
            networkMonitor, tClass, wiredApi.target, GigyaTokenInterceptor(gigyaAPIService))
    }

    /** Create a web service for the given API interface class */
    @JvmStatic
    fun <T> makeMoshiWebService(
        context: Context,
        networkMonitor: NetworkChecker,
        tClass: Class<T>,
        gigyaAPIService: GigyaJwtService,
        cache: Cache? = null,
        wiredApi: WiredApiConnect
    ): T {
        // cache defaults to null, which leaves the service without a response cache.
        return RetrofitHelper.createService(
            networkMonitor,
            tClass,
            cache,
            wiredApi.target,
            GigyaTokenInterceptor(gigyaAPIService)
        )
    }

}
