/*
 * Marker interface with a type parameter, used as the bound for the component and filter types.
 */
package unnamed;

public interface Tagged<T> {
}
