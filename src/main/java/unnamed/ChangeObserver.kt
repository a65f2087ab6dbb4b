/*
 * Adapts a plain lambda into a LiveData Observer, forwarding each changed value.
 */
package unnamed

import androidx.lifecycle.Observer

class ChangeObserver<T>(private val callback: (T?) -> Unit): Observer<T> {
    override fun onChanged(t: T?) {
        callback.invoke(t)
    }
}
