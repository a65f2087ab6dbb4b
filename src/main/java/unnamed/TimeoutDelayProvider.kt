/*
 * Gives the timer delay, five minutes in milliseconds (300000), as a function.
 */
package unnamed

import java.util.concurrent.TimeUnit

object TimeoutDelayProvider : () -> Long {
    override fun invoke() = TimeUnit.MINUTES.toMillis(5)
}
