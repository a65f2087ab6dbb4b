/*
 * Empty abstract base with two type parameters that declares no members.
 */
package unnamed;

public abstract class TypedEntry<T, V> {
}
