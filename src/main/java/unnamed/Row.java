/*
 * One row as read by RowReader: its key column value as text and its timestamp column value as a
 * long, each tagged with its column name.
 */
package unnamed;

@Deprecated
public final class Row {

    final ColumnValue<String> key;
    final ColumnValue<Long> timestamp;

    public Row(final ColumnValue<String> key, final ColumnValue<Long> timestamp) {

        this.key = key;
        this.timestamp = timestamp;
    }
}
