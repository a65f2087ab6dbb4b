/*
 * Hook that may change a request's timeouts before it goes out, and may fail with IOException.
 */
package unnamed;

import java.io.IOException;

/**
 * Adjusts the settings of a request before it is sent.
 */
interface RequestConfigurer {
  void configure(RequestSettings setting) throws IOException;
}
