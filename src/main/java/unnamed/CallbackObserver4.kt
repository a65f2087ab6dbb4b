package unnamed

import androidx.lifecycle.Observer

/**
 * Adapts a plain lambda to Observer so callers can pass a function instead of a class.
 */
class CallbackObserver4<T> (private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(it: T) {
        function(it)
    }
}
