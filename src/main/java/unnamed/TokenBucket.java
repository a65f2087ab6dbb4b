/*
 * Rate limiter that allows bursts of up to 60 acquisitions and refills one token for each 2000 ms
 * of elapsed time.
 */
package unnamed;

final class TokenBucket implements RateLimiter {

  private final int maxTokens;
  private final Object lock;
  private final long refillIntervalMillis;
  private Clock clock;

  private double tokens;

  private long lastRefillTime;

  TokenBucket() {
    this.lock = new Object();
    this.maxTokens = 60;
    this.tokens = maxTokens;
    this.refillIntervalMillis = 2000L;
    this.clock = ClockProvider.getClock();
  }

  @Override
  public final boolean tryAcquire() {
    synchronized (lock) {
      long currentTime = clock.currentTimeMillis();
      if (tokens < maxTokens) {
        // With 10 tokens and 5000 ms since the last call the bucket reaches 12.5, and taking one
        // leaves 11.5. Refill is measured from the previous call, even one that was refused.
        double elapsedIntervals = (currentTime - lastRefillTime) / (double) refillIntervalMillis;
        if (elapsedIntervals > 0) {
          tokens = Math.min(maxTokens, tokens + elapsedIntervals);
        }
      }
      lastRefillTime = currentTime;

      if (tokens >= 1) {
        tokens = tokens - 1;
        return true;
      }
      Logger.logThrottled();
      return false;
    }
  }
}
