/*
 * Adapts a lambda into a LiveData Observer that calls it on each change.
 */
package unnamed

import androidx.lifecycle.Observer

class FunctionObserverTwo( private val callback: (Any?) -> Any? ) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        callback.invoke(t)
    }
}
