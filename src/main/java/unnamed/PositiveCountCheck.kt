/*
 * Passes nonzero counts through; zero throws IllegalStateException via check.
 */
package unnamed

import io.reactivex.functions.Function

class PositiveCountCheck : Function<Int, Int> {
    override fun apply(it: Int): Int {
        check(it != 0)
        return it
    }
}
