/*
 * Adapts a plain lambda into a LiveData Observer that forwards each value.
 */
package unnamed

import androidx.lifecycle.Observer

private class LiveDataObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        function(it)
    }
}
