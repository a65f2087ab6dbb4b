/*
 * TableQuery for one table, holding the table name and the key and timestamp column names that
 * RowReader.readRows needs.
 */
package unnamed;

import java.util.List;

final class QueryImpl extends TableQuery {

    final RowReader reader;
    final String tableName;
    final String keyColumn;
    final String timestampColumn;

    QueryImpl(RowReader rowReader, String name, String key, String timestamp) {

        this.reader = rowReader;
        this.tableName = name;
        this.keyColumn = key;
        this.timestampColumn = timestamp;
    }

    @Override
    public final String getTableName() {

        return this.tableName;
    }

    @Override
    public final List<Row> getRows() {
        
        // Queries the database again on every call, so each call returns a fresh list that
        // reflects the current rows.
        return RowReader.readRows(this.tableName, this.keyColumn, this.timestampColumn);
    }
}
