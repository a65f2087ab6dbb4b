package unnamed;

import android.content.Context;

public final class HelperFactory implements Factory {

    private final FactoryProvider<Context> contextProvider;
    private final FactoryProvider<SecurityInfoStore2> helperProvider;

    public HelperFactory(FactoryProvider<Context> contextProvider, FactoryProvider<SecurityInfoStore2> helperProvider) {
        this.contextProvider = contextProvider;
        this.helperProvider = helperProvider;

    }

    @Override
    public final Object get() {
        // Each call creates a new SafetyNetChecker from the current context and SecurityInfoStore2
        // supplied by the providers.
        return new SafetyNetChecker(contextProvider.get(), helperProvider.get());
    }
}
