/*
 * OkHttp interceptor that keeps the Gigya id token header current: it refreshes the token before
 * sending when the header's token fails JwtBodyParser.isTokenValid, and after a 401 reply, each
 * time retrying once with the new token.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class GigyaTokenInterceptor implements Interceptor {

    private GigyaJwtService gigyaService;

    public GigyaTokenInterceptor(GigyaJwtService gigyaService) {
        this.gigyaService = gigyaService;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String cachedToken = request.headers().get("x-gigya-id_token");
        if (cachedToken != null && !JwtBodyParser.isTokenValid(cachedToken)) {
            return refreshAndRetry(request, chain);
        }
        Response response = chain.proceed(request);
        (new Object[1])[0] = response.code();
        (new Object[1])[0] = request.url();
        if (response.code() == 401) {
            // The 401 response is closed before the request is sent again; the retried response is
            // returned as is, even if it is another 401.
            response.close();
            return refreshAndRetry(request, chain);
        } else {
            return response;
        }
    }

    private Response refreshAndRetry(Request request, Chain chain) throws IOException {
        // Blocks the OkHttp thread until the first JWT response arrives; getIdToken throws if it
        // carries an error or no id_token, and the token is saved to preferences before the header
        // is replaced.
        String refreshedToken = refreshIdToken(PreferencesManager.getInstance().getString("GIGYA_UID"));
        PreferencesManager.getInstance().setString("com.accenture.renault.WIRED_ACCESS_TOKEN", refreshedToken);
        request = request.newBuilder().header("x-gigya-id_token", refreshedToken).build();
        return chain.proceed(request);
    }

    private String refreshIdToken(String personId) {
        return JwtHelper.getIdToken(gigyaService.fetchJwt(personId).blockingFirst());
    }
}
