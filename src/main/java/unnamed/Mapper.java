/*
 * A single-method function that turns a T into an N, usable as a lambda.
 */
package unnamed;

@FunctionalInterface
public interface Mapper<T, N> {
    N apply(T value);
}
