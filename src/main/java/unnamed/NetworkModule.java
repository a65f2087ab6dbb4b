package unnamed;

import android.content.Context;

import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import com.pelderio.personrepo.network.RxWiredEndpointInterface;
import com.pelderio.shared.network.NetworkMonitor;

/**
 * Creation helpers used by the providers WiredEndpointFactory and NetworkMonitorFactory.
 */
public abstract class NetworkModule {

    static RxWiredEndpointInterface createWiredEndpoint(Context context, NetworkMonitor networkMonitor, GigyaJwtService config, WiredApiConnect wiredApiConnect) {
        // The web service is built for the RxWiredEndpointInterface contract, using the given
        // monitor, JWT service and connect settings.
        return WebServiceFactory.makeWebService(context, networkMonitor, RxWiredEndpointInterface.class, config, wiredApiConnect);
    }

    static NetworkMonitor createNetworkMonitor(Context context) {
        return new AndroidNetworkMonitor(context);
    }
}
