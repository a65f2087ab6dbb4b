/*
 * Forwards every LiveData value, null included, to the wrapped function.
 */
package unnamed

import androidx.lifecycle.Observer

class LambdaObserver2<T>(private val function: (T?) -> Unit) : Observer<T> {
    override fun onChanged(t: T?) {
        function(t)
    }
}
