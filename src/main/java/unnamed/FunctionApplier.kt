/*
 * Adapts a Kotlin lambda to RxJava's Function interface, delegating apply to it.
 */
package unnamed

import io.reactivex.functions.Function

internal class FunctionApplier<T : Any, R>(
        private val function: (T) -> R
) : Function<T, R> {
    override fun apply(t: T): R {
        return function.invoke(t)
    }
}
