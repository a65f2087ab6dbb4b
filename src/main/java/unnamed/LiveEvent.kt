/*
 * Wraps each observer so it passes a value on only if it can first clear the shared pending flag,
 * which setValue raises.
 */
package unnamed

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData whose each new value reaches an observer once: a value already delivered is not
 * replayed when the screen is recreated and observes again.
 */
open class LiveEvent<T> : MutableLiveData<T>() {

    /**
     * One flag serves all observers: with two observers, only the first one notified receives the
     * value, and the other skips it.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
}
