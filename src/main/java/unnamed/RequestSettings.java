/*
 * Mutable pair of timeouts; both start at zero until a configurer sets them.
 */
package unnamed;

/**
 * Timeouts of one request, in milliseconds; a RequestConfigurer sets them.
 */
final class RequestSettings {
  int requestTimeoutMs;
  int connectTimeoutMs;
}
