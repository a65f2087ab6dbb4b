package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Default class constructing a URLConnection from a URL. */
final class UrlConnectionFactory implements UrlConnector {
  /**
   * Opens the connection and casts it; a URL whose scheme isn't HTTP or HTTPS throws
   * ClassCastException.
   */
  @Override
  public final HttpURLConnection openConnection(URL url) throws IOException {
    return (HttpURLConnection) url.openConnection();
  }
}
