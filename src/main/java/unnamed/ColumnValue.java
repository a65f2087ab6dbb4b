/*
 * Pairs a column name with one value read from that column, serving as one cell of a Row.
 */
package unnamed;

@Deprecated
public final class ColumnValue<T> {

    final String name;
    final T value;

    public ColumnValue(final String name, final T value) {

        this.name = name;
        this.value = value;
    }
}
