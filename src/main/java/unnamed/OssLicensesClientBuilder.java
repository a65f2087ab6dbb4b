/*
 * Creates the OssLicensesServiceClient that the API framework connects with, forwarding the
 * context, looper, client settings and both connection callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class OssLicensesClientBuilder extends Api.ClientBuilder {
    @Override
    public final Api.ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return new OssLicensesServiceClient(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
