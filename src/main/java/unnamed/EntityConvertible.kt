/*
 * Converts a server transfer object into its stored entity type T.
 */
package unnamed

interface EntityConvertible<T> {
    fun toEntity(): T
}
