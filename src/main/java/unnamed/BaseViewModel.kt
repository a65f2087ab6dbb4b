/*
 * Abstract ViewModel base that calls the overridable getTag at construction and in onCleared,
 * before super.
 */
package unnamed

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {

    init {
        getTag()
    }

    public override fun onCleared() {
        getTag()
        super.onCleared()
    }

    protected open fun getTag(): String = "Unknown"
}
