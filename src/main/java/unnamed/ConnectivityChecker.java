/*
 * Reports whether the device has a connected active network, asking the system connectivity
 * service on every call.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityChecker implements NetworkChecker {

    private final Context applicationContext;

    public ConnectivityChecker(Context applicationContext) {
        // Keeps only the application context, so a shorter-lived context passed in is not
        // retained.
        this.applicationContext = applicationContext.getApplicationContext();
    }

    @Override
    public final boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing service and a missing active network both count as offline.
        NetworkInfo networkInfo = connectivityManager == null ? null :
                connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
