/*
 * LiveData observer that runs its callback only on Event content not yet handled. An event is
 * consumed once, by the first observer that reads it, and null events are ignored.
 */
package unnamed

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {

    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
