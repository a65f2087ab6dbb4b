/*
 * Sends an HTTP HEAD request to the given URL and returns its Content-Length, disconnecting on
 * every exit path; URL, protocol and IO failures yield -1, and other throwables are rethrown.
 */
package unnamed;

import com.pelderio.carrepo.network.DynamicEndpointInterface;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public final class ContentLengthFetcher {
    DynamicEndpointInterface endpoint;

    public static int fetchContentLength(String str) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(str).openConnection();
            connection.setRequestMethod("HEAD");
            connection.connect();
            // getContentLength also returns -1 when the header is missing or does not fit in an
            // int, so callers cannot tell that case from a failed request.
            int contentLength = connection.getContentLength();
            if (connection != null) {
                connection.disconnect();
            }
            return contentLength;
        } catch (MalformedURLException ignored) {
            if (connection != null) {
                connection.disconnect();
            }
            return -1;
        } catch (ProtocolException ignored) {
            if (connection != null) {
                connection.disconnect();
            }
            return -1;
        } catch (IOException ignored) {
            if (connection != null) {
                connection.disconnect();
            }
            return -1;
        } catch (Throwable t) {
            if (connection != null) {
                connection.disconnect();
            }
            throw t;
        }
    }
}
