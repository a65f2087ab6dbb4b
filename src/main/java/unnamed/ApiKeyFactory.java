/*
 * Dagger factory that yields the TargetApi value the providers module builds from a
 * WiredApiConnect.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.bradeza.configurator.central.model.configuration.TargetApi;
import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect;

public final class ApiKeyFactory implements Factory {
    private final ProvidersModule module;
    private final Provider<WiredApiConnect> wiredApiConnectProvider;

    public ApiKeyFactory(ProvidersModule module, Provider<WiredApiConnect> wiredApiConnectProvider) {
        this.module = module;
        this.wiredApiConnectProvider = wiredApiConnectProvider;
    }

    /**
     * Shared by get() and direct callers. A null result from the module makes checkNotNull throw a
     * NullPointerException with the message shown, so this method never returns null.
     */
    public static TargetApi provideApiKey(ProvidersModule module, WiredApiConnect wiredApiConnect) {
        return Preconditions.checkNotNull(module.provideApikey(wiredApiConnect), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        // A fresh WiredApiConnect is pulled from its provider on every call.
        return provideApiKey(this.module, this.wiredApiConnectProvider.get());
    }
}
