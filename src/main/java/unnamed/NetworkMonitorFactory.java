/*
 * Provides the NetworkChecker by passing the Context from its provider to
 * NetworkModule.createNetworkMonitor, so each get() yields a new ConnectivityChecker.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import unnamed.NetworkChecker;

public final class NetworkMonitorFactory implements Factory {

    private final Provider<Context> contextProvider;

    public NetworkMonitorFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * checkNotNull throws NullPointerException with the message only if the module returns null,
     * which a freshly constructed ConnectivityChecker never is.
     */
    public static NetworkChecker provideNetworkMonitor(Context context) {
        return Preconditions.checkNotNull(NetworkModule.createNetworkMonitor(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        return provideNetworkMonitor(contextProvider.get());
    }
}
