/*
 * Stateless Dagger factory shared as one instance through create(); each get returns a new
 * ThrowableErrorConverter.
 */
package unnamed;

import dagger.internal.Factory;

public final class ThrowableErrorConverterFactory<T> implements Factory {
    private static final ThrowableErrorConverterFactory INSTANCE = new ThrowableErrorConverterFactory<>();

    public static <T> ThrowableErrorConverterFactory<T> create() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new ThrowableErrorConverter<>();
    }
}
