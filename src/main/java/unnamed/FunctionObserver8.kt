/*
 * Adapts a Kotlin function into a LiveData Observer.
 */
package unnamed

import androidx.lifecycle.Observer

class FunctionObserver8<T>(private val action: Function1<T, Unit>) : Observer<T> {

    override fun onChanged(value: T) = action(value)
}
