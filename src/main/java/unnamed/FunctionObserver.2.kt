/*
 * Adapts a plain function into a LiveData Observer that forwards each value.
 */
package unnamed

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val observerFunction: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        observerFunction(t)
    }
}
