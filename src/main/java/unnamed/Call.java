/*
 * Describes a cancellable, copyable operation that yields a Response either synchronously through
 * execute or asynchronously through a Callback.
 */
package unnamed;

import retrofit2.Response;

import java.io.IOException;

public interface Call<T> extends Cloneable {
    void enqueue(Callback<T> callback);

    Response<T> execute() throws IOException;

    void cancel();

    boolean isCanceled();

    Call<T> copy();
}
