/*
 * Wraps one value so transformers can be applied in sequence and the result handed to a consumer.
 */
package unnamed;

public final class ValueChain<T> {
    public T value;

    private ValueChain(T value){
        this.value = value;
    }

    public static <T> ValueChain<T> of(T value) {
        return new ValueChain<>(value);
    }

    /**
     * The stored value is changed in place and the same instance is returned. Every reference to
     * this chain therefore sees each step's result.
     */
    public final ValueChain<T> map(Transformer<T> transformer) {
        value = transformer.apply(value);
        return this;
    }

    public final void accept(ValueConsumer<T> consumer) {
        consumer.accept(value);
    }
}
