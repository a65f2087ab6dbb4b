/*
 * Stateless Dagger factory kept as a single shared instance; each get() still creates a fresh
 * NetworkErrorMapper.
 */
package unnamed;

import dagger.internal.Factory;

public final class NetworkErrorMapperFactory implements Factory {
    private static final NetworkErrorMapperFactory instance = new NetworkErrorMapperFactory();

    public static NetworkErrorMapperFactory getInstance() {
        return instance;
    }

    public final Object get() {
        return new NetworkErrorMapper();
    }
}
