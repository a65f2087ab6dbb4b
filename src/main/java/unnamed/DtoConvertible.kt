/*
 * Converts a stored entity into its transfer object type V.
 */
package unnamed

interface DtoConvertible<V> {
    fun toDTO(): V
}
