package unnamed

import kotlin.reflect.KProperty

/**
 * Creates a new instance of the default [Cached] interface implementation
 * ([CacheHolderImpl]) with a non-parameterized property initializer. The
 * wrapped value will be lazily computed upon its first access, but can be set
 * eagerly if desired.
 *
 * @param T the type of the wrapped property.
 * @param initializer a function for generating the wrapped property's initial
 * value.
 *
 * @return a new [Cached] instance that can be modified like the value it
 * wraps.
 */
fun <T> cached(initializer: () -> T): Cached<T> = CacheHolderImpl(initializer)

/**
 * Reading a property delegated with "by cached { ... }" goes through value, so the first read runs
 * the initializer.
 */
operator fun <T> Cached<T>.getValue(thisRef: Any?, property: KProperty<*>) = value

/**
 * Writing the delegated property replaces the value and marks it cached, so the initializer is not
 * run afterwards.
 */
operator fun <T> Cached<T>.setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    this.value = value
}
