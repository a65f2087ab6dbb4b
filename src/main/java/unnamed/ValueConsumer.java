/*
 * A single-method callback that takes a T and returns nothing, used by ValueChain.accept.
 */
package unnamed;

@FunctionalInterface
public interface ValueConsumer<T> {
    void accept(T value);
}
