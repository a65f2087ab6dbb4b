/*
 * A single-method function that maps a T to another T, used by ValueChain.map.
 */
package unnamed;

@FunctionalInterface
public interface Transformer<T> {
    T apply(T t);
}
