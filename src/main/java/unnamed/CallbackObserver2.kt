package unnamed

import androidx.lifecycle.Observer

/**
 * Wraps a lambda so it can be used as an Observer.
 */
internal class CallbackObserver2(private val handler: (Any?) -> Unit) : Observer<Any?> {

    /**
     * Each change is passed unchanged to handler, null included.
     */
    override fun onChanged(t: Any?) {
        handler.invoke(t)
    }
}
