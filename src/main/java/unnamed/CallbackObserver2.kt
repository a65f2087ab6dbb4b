package unnamed

import androidx.lifecycle.Observer as Observer2

/**
 * Wraps a lambda so it can be used as an Observer2.
 */
internal class CallbackObserver2(private val handler: (Any?) -> Unit) : Observer2<Any?> {

    /**
     * Each change is passed unchanged to handler, null included.
     */
    override fun onChanged(t: Any?) {
        handler.invoke(t)
    }
}
