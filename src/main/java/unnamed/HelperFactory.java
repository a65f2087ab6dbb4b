/*
 * Builds a new SafetyNetChecker on every get() call, passing it the Context and SecurityInfoStore2
 * that its two providers return at that moment; the factory itself caches nothing.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class HelperFactory implements Factory {

    private final Provider<Context> contextProvider;
    private final Provider<SecurityInfoStore2> helperProvider;

    public HelperFactory(Provider<Context> contextProvider, Provider<SecurityInfoStore2> helperProvider) {
        this.contextProvider = contextProvider;
        this.helperProvider = helperProvider;

    }

    @Override
    public final Object get() {
        return new SafetyNetChecker(contextProvider.get(), helperProvider.get());
    }
}
