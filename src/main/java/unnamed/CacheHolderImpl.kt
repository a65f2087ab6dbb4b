/*
 * Holds a value computed on first read, using double-checked locking. A volatile read is the fast
 * path; a recheck under the lock makes the initializer run once while the value stays non-null.
 * Null means "not cached", so an initializer that returns null runs again on the next read.
 */
package unnamed

internal class CacheHolderImpl<T>(
        initializer: () -> T,
        lockOverride: Any? = null
) : Cached<T> {

    @Volatile
    private var _value: Any? = null

    private var initializer: (() -> T)? = initializer

    override var value: T
        get() {
            val _v1 = _value
            if (_v1 != null) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 != null) {
                    @Suppress("UNCHECKED_CAST")
                    (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    typedValue
                }
            }
        }
        set(newValue) {
            // Assigning null clears the cache, and the kept initializer runs again on the next
            // read.
            synchronized(lock) { _value = newValue }
        }

    /**
     * Passing a shared lock object makes several holders serialize on it; otherwise the holder
     * locks on itself.
     */
    private val lock = lockOverride ?: this

    override val isCached: Boolean
        get() = _value != null

    override fun toString(): String = if (isCached) value.toString() else "Cached value is not set yet."
}
