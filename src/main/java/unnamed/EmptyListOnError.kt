/*
 * Replaces any error with a new, empty, mutable list of Long.
 */
package unnamed

import io.reactivex.functions.Function

object EmptyListOnError : Function<Throwable, List<Long>> {
    override fun apply(t: Throwable): List<Long> {
        return mutableListOf()
    }
}
