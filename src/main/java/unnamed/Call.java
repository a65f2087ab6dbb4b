package unnamed;

import java.io.IOException;

/**
 * A request that runs either synchronously via execute or asynchronously via enqueue.
 */
public interface Call<T> extends Cloneable {
    void enqueue(Callback<T> callback);

    ApiResponse<T> execute() throws IOException;

    void cancel();

    boolean isCanceled();

    Call<T> copy();
}
