/*
 * Reads the details of a failed call. For a Retrofit HttpException it collects the request URL,
 * the status code, the error body and the request body decoded as UTF-8. For any other throwable
 * it collects the message and the class.
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.HttpException;

public final class ErrorLogger {
    @Deprecated
    public static void handleError(Throwable th) {
        if (th instanceof HttpException) {
            try {
                HttpException httpException = (HttpException) th;
                Object[] urlArgs = new Object[1];
                urlArgs[0] = httpException.response().raw().request().url().toString();
                ResponseBody errorBody = httpException.response().errorBody();
                Object[] responseArgs = new Object[2];
                responseArgs[0] = Integer.valueOf(httpException.response().raw().code());
                // string() reads the whole error body, and an OkHttp body can be consumed only
                // once, so later readers of this exception cannot read it again. If there is no
                // error body, the value is null.
                responseArgs[1] = errorBody == null ? null : errorBody.string();
                // Requests without a body, such as plain GETs, skip the copy so that writeTo is
                // not called on null.
                if (httpException.response().raw().request() != null && httpException.response().raw().request().body() != null) {
                    Buffer buffer = new Buffer();
                    // Copies the request body into an in-memory okio Buffer so that readUtf8 can
                    // decode it as text.
                    httpException.response().raw().request().body().writeTo(buffer);
                    Object[] bodyArgs = new Object[1];
                    bodyArgs[0] = buffer.readUtf8();
                }
            } catch (IOException unused) {
            }
        } else {
            Object[] errorArgs = new Object[2];
            errorArgs[0] = th.getMessage();
            errorArgs[1] = th.getClass();
        }
    }
}
