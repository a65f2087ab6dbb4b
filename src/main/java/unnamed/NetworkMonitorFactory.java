package unnamed;

import android.content.Context;

import com.pelderio.shared.network.NetworkMonitor;

public final class NetworkMonitorFactory implements Factory {

    private final FactoryProvider<Context> contextProvider;

    public NetworkMonitorFactory(FactoryProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NetworkMonitor provideNetworkMonitor(Context context) {
        // Throws with this message instead of returning null. Each call creates a new
        // AndroidNetworkMonitor unless a scope caches it elsewhere.
        return Preconditions5.a(NetworkModule.createNetworkMonitor(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        return provideNetworkMonitor(contextProvider.get());
    }
}
