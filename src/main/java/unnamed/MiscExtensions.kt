/*
 * Map lookups return the key itself when it is missing or mapped to null.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

//region MAP

fun Map<String, String?>.getOrKey(key: String): String = this[key] ?: key

@JvmName("getOrKeyOf")
fun getOrKey(map: Map<String, String?>, key: String): String = map.getOrKey(key)
//endregion

//region LiveData

fun <T> LiveData<T>.reObserve(owner: LifecycleOwner,  observer: Observer<T>) {
    // Removing first means re-observing never registers the same observer twice.
    removeObserver(observer)
    observe(owner, observer)
}
//endregion
