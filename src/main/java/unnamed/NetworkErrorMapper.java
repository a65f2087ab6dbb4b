/*
 * Converts a throwable into a GenericErrorResponse with a type tag and a message. HTTP failures
 * become WIRED, carrying the server's error body as the message. Lost connectivity and SSL
 * handshake failures become fixed codes. Anything else becomes EXTERNAL with the throwable's own
 * message.
 */
package unnamed;

import okhttp3.ResponseBody;
import com.bradeza.configurator.central.network.exceptions.NoNetworkException;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public final class NetworkErrorMapper extends ErrorMapper {
    @Override
    public final GenericErrorResponse map(Throwable th) {
        String errorType;
        String errorMessage;
        if (th instanceof HttpException) {
            errorMessage = parseErrorString((HttpException) th);
            errorType = "WIRED";
        } else if (th instanceof NoNetworkException) {
            // Besides mapping the error, this posts a no-data banner on the default EventBus, so
            // every mapping of such an error posts another banner.
            EventBus.getDefault().post(MessageBanner.noData());
            errorMessage = "NETWORK_UNAVAILABLE";
            // In the fixed-code cases, the type and the message are the same string; for example,
            // both are NETWORK_UNAVAILABLE.
            errorType = errorMessage;
        } else if (th instanceof SSLHandshakeException) {
            errorMessage = "SSL_CERTIFICATE_ERROR";
            errorType = errorMessage;
        } else {
            StringBuilder sb = new StringBuilder("handleError: ");
            sb.append(th.getMessage());
            sb.append(" / ");
            sb.append(th.getClass());
            // This can be null for throwables created without a message.
            errorMessage = th.getMessage();
            errorType = "EXTERNAL";
        }
        return new GenericErrorResponse(errorType, errorMessage);
    }

    private static String parseErrorString(HttpException httpException) {
        ResponseBody errorBody;
        // Falls back to the exception's own message when there is no response, no error body, or
        // the body cannot be read.
        if (httpException.response == null) {
            errorBody = null;
        } else {
            errorBody = httpException.response.d_3;
        }
        if (errorBody != null) {
            try {
                // Reading consumes the body, so a second read of the same exception falls through
                // to the message.
                return errorBody.string();
            } catch (IOException unused) {
            }
        }
        return httpException.message;
    }
}
