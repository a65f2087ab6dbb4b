/*
 * Concrete query action that binds a table, its key and timestamp column names, and a config
 * object. getQuery builds a new QueryImpl from these names on each call, and ExpiredEntryRemover
 * reads the config alongside it to decide which rows are old enough to delete.
 */
package unnamed;

public final class DefaultQueryAction extends QueryAction {

    final String tableName;
    final String keyColumn;
    final String timestampColumn;
    /**
     * ExpiredEntryRemover uses its T() value as the age limit in milliseconds.
     */
    final com.instabug.library.k.b.f config;

    public DefaultQueryAction(String tableName, String keyColumn, String timestampColumn, com.instabug.library.k.b.f config) {
        this.tableName = tableName;
        this.keyColumn = keyColumn;
        this.timestampColumn = timestampColumn;
        this.config = config;
    }

    @Override
    public final com.instabug.library.k.b.f getConfig() {
        return this.config;
    }

    @Override
    public final TableQuery getQuery() {
        // No rows are read here; the returned query reads the database only when getRows is
        // called.
        TableQuery.RowReader rowReader = new TableQuery.RowReader();
        String table = this.tableName;
        String key = this.keyColumn;
        String timestamp = this.timestampColumn;
        return new QueryImpl(rowReader, table, key, timestamp);
    }
}
