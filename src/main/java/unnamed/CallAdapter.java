/*
 * Turns a Call into some other type T, with a factory that picks an adapter from a method's return
 * type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface CallAdapter<R, T> {
    Type responseType();

    T adapt(Call<R> call);

    abstract class CallAdapterFactory {
        public abstract CallAdapter<?, ?> get(Type returnType);
    }
}
