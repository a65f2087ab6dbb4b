/*
 * Adapts a Kotlin lambda into a LiveData Observer that forwards each value.
 */
package unnamed

import androidx.lifecycle.Observer

class LambdaObserver<T>(private val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) = callback(t)
}
