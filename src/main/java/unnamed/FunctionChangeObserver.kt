/*
 * Forwards each nullable String change from a LiveData to the given function.
 */
package unnamed

import androidx.lifecycle.Observer

class FunctionChangeObserver(private val transform: (String?) -> Unit): Observer<String?> {
    override fun onChanged(pickerDisplayFilter: String?) {
        this.transform(pickerDisplayFilter)
    }
}
