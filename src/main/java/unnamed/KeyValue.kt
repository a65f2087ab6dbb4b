package unnamed

/**
 * One property change of a PATCH body: the property's path and its new value.
 */
data class KeyValue<T>(val key: String, val value: T)
