package unnamed;

public interface Callback<T> {
    void onResponse(ApiResponse<T> response);
    /**
     * onFailure receives the failed call with its cause; onResponse only the response.
     */
    void onFailure(Call<T> call, Throwable t);
}
