/*
 * Builds Retrofit services over a freshly built OkHttp client each time. All services share the
 * same timeouts and offline check, while the body converter and cache differ by factory method.
 * The Moshi variants use the shared Moshi instance, and the Gson variant uses Gson's defaults.
 */
package unnamed

import com.bradeza.configurator.central.network.exceptions.NoNetworkException
import com.squareup.moshi.Moshi
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit services of the back ends: OkHttp with the given interceptors and cache,
 * Moshi bodies, RxJava 2 return types. Every request fails early with [NoNetworkException] when
 * the device is offline.
 */
object RetrofitHelper {

    /**
     * Applied to reads and writes only; the connect timeout is not set here.
     */
    private const val TIMEOUT_SECONDS = 50L

    /**
     * Fetched on first use, when the first Moshi service is built.
     */
    private val moshi: Moshi by lazy { MoshiProvider2.moshi }

    /**
     * Same as the five-argument form with no cache.
     */
    @JvmStatic
    fun <T> createService(
        networkMonitor: NetworkChecker,
        tClass: Class<T>,
        baseUrl: String,
        interceptor: Interceptor?
    ): T = createService(networkMonitor, tClass, null, baseUrl, interceptor)

    @JvmStatic
    fun <T> createService(
        networkMonitor: NetworkChecker,
        tClass: Class<T>,
        cache: Cache?,
        baseUrl: String,
        interceptor: Interceptor?
    ): T = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client(networkMonitor, cache, interceptor))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(tClass)

    /**
     * The same client with Gson bodies, for the back ends whose models carry Gson's
     * SerializedName (the accounts and persons, cars, mileage services of WebServiceFactory.makeWebService).
     */
    @JvmStatic
    fun <T> createGsonService(
        networkMonitor: NetworkChecker,
        tClass: Class<T>,
        baseUrl: String,
        interceptor: Interceptor?
    ): T = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client(networkMonitor, null, interceptor))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(tClass)

    /**
     * Gives the same result as the four-argument createService: Moshi bodies and no cache.
     */
    @JvmStatic
    fun <T> makeMoshiWebService(
        networkMonitor: NetworkChecker,
        tClass: Class<T>,
        baseUrl: String,
        interceptor: Interceptor?
    ): T = createService(networkMonitor, tClass, null, baseUrl, interceptor)

    /** OkHttp with the timeouts, the cache, the offline check and then the given interceptor. */
    private fun client(networkMonitor: NetworkChecker, cache: Cache?, interceptor: Interceptor?): OkHttpClient {
        // A new client per service, so services built here never share connection pools or
        // dispatchers.
        val client = OkHttpClient.Builder()
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .cache(cache)
            .addInterceptor { chain ->
                if (!networkMonitor.isConnected()) throw NoNetworkException()
                chain.proceed(chain.request())
            }
        // A null interceptor leaves only the offline check.
        interceptor?.let { client.addInterceptor(it) }
        return client.build()
    }
}
