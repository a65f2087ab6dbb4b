/*
 * Dagger factory that wraps the context from its provider in a new ConnectivityChecker on every
 * get and returns it as a NetworkChecker.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

public final class ConnectivityCheckerFactory implements Factory {
    private final NetworkModule2 module;
    private final Provider<Context> contextProvider;

    public ConnectivityCheckerFactory(NetworkModule2 module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {

        // ConnectivityChecker keeps only the application context of this one.
        Context context = contextProvider.get();
        return (NetworkChecker) Preconditions
                      .checkNotNull(new ConnectivityChecker(context),
                      "Cannot return null from a non-@Nullable @Provides " +
                      "method");
    }
}
