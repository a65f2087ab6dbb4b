/*
 * Single-method predicate over Tagged components, usable as a lambda.
 */
package unnamed;

@FunctionalInterface
public interface Filter<T extends Tagged<?>> {

    boolean matches(T component);
}
