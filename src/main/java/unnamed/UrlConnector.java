package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Interface for constructing a URLConnection from a URL. */
interface UrlConnector {
  /**
   * Lets callers substitute how HTTP connections are opened.
   */
  HttpURLConnection openConnection(URL url) throws IOException;
}
