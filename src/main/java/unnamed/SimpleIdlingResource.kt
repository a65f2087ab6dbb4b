/*
 * Reports busy to Espresso until setIdle is first called. After that, isIdleNow stays true,
 * because nothing sets it back to false.
 */
package unnamed

import androidx.test.espresso.IdlingResource
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Idling resource of the map screens: busy from its creation until the first load ends (setIdle).
 */
class SimpleIdlingResource : IdlingResource {

    @Volatile
    private var callback: IdlingResource.ResourceCallback? = null

    private val isIdle = AtomicBoolean(false)

    override fun getName(): String = javaClass.name

    override fun isIdleNow(): Boolean = isIdle.get()

    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback) {
        this.callback = callback
    }

    fun setIdle() {
        isIdle.set(true)
        // Without a registered callback, Espresso still sees the change through isIdleNow.
        callback?.onTransitionToIdle()
    }
}
