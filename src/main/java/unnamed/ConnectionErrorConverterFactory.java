/*
 * Stateless Dagger factory shared as one instance through create(); each get still makes a new
 * ConnectionErrorConverter.
 */
package unnamed;

import dagger.internal.Factory;

public final class ConnectionErrorConverterFactory<T> implements Factory {
    private static final ConnectionErrorConverterFactory INSTANCE = new ConnectionErrorConverterFactory<>();

    public static <T> ConnectionErrorConverterFactory<T> create() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new ConnectionErrorConverter<>();
    }
}
