/*
 * Stateless Dagger factory shared as one instance, returning a new OpeningRuleFormatter from each
 * get() call.
 */
package unnamed;

import dagger.internal.Factory;

public final class ReceiverFactory implements Factory {
    private static final ReceiverFactory instance = new ReceiverFactory();

    public static ReceiverFactory getInstance() {
        return instance;
    }

    @Override
    public final Object get() {
        return new OpeningRuleFormatter();
    }
}
