/*
 * Builds a typed service proxy for the given interface. The HTTP client behind it uses a
 * converter, a call adapter bound to the network scheduler, 50-second read and write timeouts and
 * no cache. An interceptor checks connectivity before each request, so calls made while offline
 * throw NoNetworkException before any network I/O.
 */
package unnamed;

import android.text.TextUtils;

import com.bradeza.configurator.central.network.exceptions.NoNetworkException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class ApiClientFactory {

    public static <T> T createService(NetworkChecker networkChecker,
                                      Class<T> serviceClass, String baseUrl) {

        // A null or empty base URL falls back to a fixed test host, so callers may pass either.
        String url = TextUtils.isEmpty(baseUrl) ? "https://remote-config-test.example/" : baseUrl;

        ApiClient.Builder builder = new ApiClient.Builder()
                .baseUrl(url)
                .addConverterFactory(ConverterFactory.create())
                .addCallAdapterFactory(CallAdapterFactory.createWithScheduler(SchedulerProvider.networkScheduler()));

        HttpClient.Builder clientBuilder = new HttpClient.Builder()
                .defaultTimeout(TimeUnit.SECONDS).readTimeout(50L, TimeUnit.SECONDS)
                .writeTimeout(50L, TimeUnit.SECONDS).cache((ClientCache) null);

        // Fails every request early when the device has no connection.
        clientBuilder.addInterceptor(chain -> checkConnectivity(networkChecker, chain));
        return builder.client(clientBuilder.build()).build().create(serviceClass);
    }

    private static HttpResponse checkConnectivity(NetworkChecker networkChecker,
                                                  HttpInterceptor.Chain chain) throws IOException {

        // This is checked again on every request, so a connection lost after the client was built
        // still fails at once; when connected, the request is passed on unchanged.
        if (!networkChecker.isConnected()) {
            throw new NoNetworkException();
        } else {
            return chain.proceed(chain.request());
        }
    }
}
