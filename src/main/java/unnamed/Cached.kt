package unnamed

/**
 * A wrapper interface around another value that keeps track of whether that
 * value has been *cached*.
 *
 * @param T the type of the wrapped value.
 */
interface Cached<T> {
    /**
     * The wrapped value. This may be lazily computed upon first access.
     *
     * Upon getting, if the value is not currently cached it should be
     * initialized and set to be cached.
     *
     * Upon setting, it should be marked as being cached. What an implementation
     * does with a previously cached value upon setting a new value is up to
     * it. In the case of a lazy delegate, upon setting the
     * value the backing property should be overwritten with the setting value,
     * but if this [Cached] is storing all changes in a history, then the
     * previously cached value would still be maintained in that history.
     */
    var value: T

    /**
     * `true` if a value has been assigned to [value] and it is now cached.
     * `false` if it still needs to be initialized.
     */
    val isCached: Boolean
}
