/*
 * One shared factory serves every type argument through an unchecked cast, yet each get returns a
 * fresh ResourceErrorConverter.
 */
package unnamed;

import dagger.internal.Factory;

public final class SingletonFactory<T> implements Factory {

    private static final SingletonFactory INSTANCE = new SingletonFactory();

    public static <T> SingletonFactory<T> of() {
        return (SingletonFactory<T>) INSTANCE;
    }

    @Override
    public final Object get() {
        return new ResourceErrorConverter<T>();
    }

}
