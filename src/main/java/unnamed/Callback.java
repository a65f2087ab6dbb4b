/*
 * Receives the outcome of an enqueued Call: a Response on success, or the Call and a Throwable on
 * failure.
 */
package unnamed;

import retrofit2.Response;

public interface Callback<T> {
    void onResponse(Response<T> response);
    void onFailure(Call<T> call, Throwable t);
}
