package unnamed

import java.util.concurrent.TimeUnit

/**
 * Result is in seconds; the compared name is the literal "prod", so this always yields 1800.
 */
object CacheExpiration {

    /**
     * Integration and validation environments don't cache the remote config, prod caches it for 30 minutes.
     */
    fun findExpirationValue(): Long =
        when {
            "prod" == "integration" ->
                0L
            "prod" == "valid" ->
                0L
            "prod" == "prod" ->
                TimeUnit.MINUTES.toSeconds(30)
            else ->
                TimeUnit.MINUTES.toSeconds(30)
        }
}
