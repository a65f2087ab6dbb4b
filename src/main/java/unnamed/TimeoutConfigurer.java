package unnamed;

import java.io.IOException;

/**
 * Sets the request and connect timeouts of a request.
 */
final class TimeoutConfigurer implements RequestConfigurer {
  /**
   * Values are in milliseconds: 10 seconds per request, 5 seconds to connect.
   */
  private static final int REQUEST_TIMEOUT = 10000;
  private static final int CONNECT_TIMEOUT = 5000;
  @Override
  public final void configure(RequestSettings setting) throws IOException {
    setting.requestTimeoutMs = REQUEST_TIMEOUT;
    setting.connectTimeoutMs = CONNECT_TIMEOUT;
  }
}
