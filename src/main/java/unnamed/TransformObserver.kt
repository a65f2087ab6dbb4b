/*
 * Passes each observed Boolean change straight to the supplied function.
 */
package unnamed

import androidx.lifecycle.Observer

class TransformObserver(private val transform: (Boolean) -> Unit) : Observer<Boolean> {
    override fun onChanged(activated: Boolean) {
        transform(activated)
    }
}
