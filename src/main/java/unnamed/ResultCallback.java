/*
 * Generic callback that receives either a result of type T or a Throwable.
 */
package unnamed;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(Throwable error);
}
