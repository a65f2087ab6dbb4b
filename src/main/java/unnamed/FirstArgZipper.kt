/*
 * Zips two values by keeping the first and discarding the second.
 */
package unnamed

import io.reactivex.functions.BiFunction

class FirstArgZipper<T : Any, U : Any> : BiFunction<T, U, T> {
    override fun apply(t1: T, t2: U): T {
        return t1
    }
}
