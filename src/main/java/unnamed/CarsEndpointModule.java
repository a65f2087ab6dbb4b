/*
 * Builds the cars endpoint by asking WebServiceFactory.makeWebService for an implementation of
 * CarsEndpointInterface, passing on the context, network checker, GigyaJwtService and
 * WiredApiConnect unchanged.
 */
package unnamed;

import android.content.Context;

import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;
import com.pelderio.carrepo.network.CarsEndpointInterface;
import unnamed.NetworkChecker;

public abstract class CarsEndpointModule {
    static CarsEndpointInterface provideCarsEndpoint(final Context context, final NetworkChecker networkMonitor, final GigyaJwtService gigyaJwtService, final WiredApiConnect wiredApiConnect) {
        return WebServiceFactory.makeWebService(context, networkMonitor, CarsEndpointInterface.class, gigyaJwtService, wiredApiConnect);
    }
}
