/*
 * LiveData that posts null on creation, so observers receive null rather than nothing.
 */
package unnamed

import androidx.lifecycle.LiveData

class NullLiveData<T> private constructor() : LiveData<T>() {

    companion object Factory {
        @JvmStatic
        fun <T> create(): LiveData<T> {
            return NullLiveData()
        }
    }

    init {
        postValue(null)
    }
}
