package unnamed

import androidx.lifecycle.Observer as Observer2

/**
 * Adapts a plain lambda to Observer2 so callers can pass a function instead of a class.
 */
class CallbackObserver4<T> (private val function: (T) -> Unit) : Observer2<T> {
    override fun onChanged(it: T) {
        function(it)
    }
}
