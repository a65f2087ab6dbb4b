/*
 * Adapts a lambda into a LiveData Observer that forwards each emitted value and discards the
 * lambda's result.
 */
package unnamed

import androidx.lifecycle.Observer

class FunctionObserver(private val callback: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(dataToObserve: Any?) {
        callback(dataToObserve)
    }

}
