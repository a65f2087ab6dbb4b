/*
 * Registers the license service with the API client framework through a static client key, a
 * builder that creates OssLicensesServiceClient, and the Api named OssLicensesService.API, used
 * with default settings.
 */
package unnamed;

import android.content.Context;

public final class OssLicensesApi extends ApiClientBase<Object> {
    private static final Api.ClientKey<OssLicensesServiceClient> clientKey = new Api.ClientKey<>();
    private static final Api.ClientBuilder<OssLicensesServiceClient, Object> clientBuilder = new OssLicensesClientBuilder();
    private static final Api<Object> api = new Api<>("OssLicensesService.API", clientBuilder, clientKey);

    OssLicensesApi(Context context) {
        super(context, api, ApiClientBase.Settings.DEFAULT_SETTINGS);
    }
}
