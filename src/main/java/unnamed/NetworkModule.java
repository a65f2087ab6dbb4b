/*
 * Holds the static creation methods that the provider factories call: one builds the
 * RxWiredEndpointInterface web service through WebServiceFactory, and the other wraps a Context in
 * a new ConnectivityChecker that serves as the NetworkChecker.
 */
package unnamed;

import android.content.Context;

import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import com.pelderio.personrepo.network.RxWiredEndpointInterface;
import unnamed.NetworkChecker;

public abstract class NetworkModule {

    /**
     * The interface class tells WebServiceFactory which service type to build; the other arguments
     * are passed straight through.
     */
    static RxWiredEndpointInterface createWiredEndpoint(Context context, NetworkChecker networkMonitor, GigyaJwtService config, WiredApiConnect wiredApiConnect) {
        return WebServiceFactory.makeWebService(context, networkMonitor, RxWiredEndpointInterface.class, config, wiredApiConnect);
    }

    static NetworkChecker createNetworkMonitor(Context context) {
        return new ConnectivityChecker(context);
    }
}
