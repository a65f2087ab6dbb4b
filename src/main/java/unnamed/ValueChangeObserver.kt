/*
 * Module-internal observer handing each Boolean change unchanged to the supplied callback.
 */
package unnamed

import androidx.lifecycle.Observer

internal class ValueChangeObserver(private val transform: (bool: Boolean) -> Unit): Observer<Boolean> {
    override fun onChanged(bool: Boolean) {
        this.transform(bool)
    }
}
