package unnamed;

import okhttp3.ResponseBody;
import java.io.IOException;

import retrofit2.HttpException;

public final class ErrorLogger {
    @Deprecated
    public static void handleError(Throwable th) {
        if (th instanceof HttpException) {
            try {
                HttpException httpException = (HttpException) th;
                Object[] urlArgs = new Object[1];
                urlArgs[0] = httpException.response.d.b.a.toString();
                ResponseBody errorBody = httpException.response.d_3;
                Object[] responseArgs = new Object[2];
                responseArgs[0] = Integer.valueOf(httpException.response.d.code);
                // A missing error body yields a null entry.
                responseArgs[1] = errorBody == null ? null : errorBody.string();
                // The request body is read only when both the request and its body exist.
                if (httpException.response.d.b != null && httpException.response.d.b.a_4 != null) {
                    BodyBuffer buffer = new BodyBuffer();
                    httpException.response.d.b.a_4.a(buffer);
                    Object[] bodyArgs = new Object[1];
                    bodyArgs[0] = buffer.readUtf8();
                }
            } catch (IOException unused) {
            }
        } else {
            Object[] errorArgs = new Object[2];
            // Any other Throwable contributes only its message and class.
            errorArgs[0] = th.getMessage();
            errorArgs[1] = th.getClass();
        }
    }
}
