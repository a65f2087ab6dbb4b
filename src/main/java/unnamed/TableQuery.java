/*
 * Abstract query over one table that yields its name and rows, with RowReader doing the actual
 * database read. readRows opens the database through the shared manager, selects only the key and
 * timestamp columns of every row, wraps each row as a Row of two ColumnValues, and closes the
 * cursor and the database whether or not the read succeeds.
 */
package unnamed;

import android.database.Cursor;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class TableQuery {


    public abstract String getTableName();

    public abstract List<Row> getRows();

    public static final class RowReader {
        

        static List<Row> readRows(final String tableName, final String keyColumn, final String timestampColumn) {
            final SQLiteDatabaseWrapper wrapper = DatabaseManager.getInstance().openDatabase();
            final String[] columns = {keyColumn, timestampColumn};
            final List<Row> rows = new ArrayList<>();

            Cursor cursor = null;

            try {
                // The selection, grouping, having and ordering arguments are all null, so every
                // row of the table is returned, unsorted.
                cursor = wrapper.query(tableName, columns, null, null, null, null, null);

                // A null or empty cursor leaves the list empty, so an empty table yields an empty
                // list rather than an error.
                if (cursor != null && cursor.getCount() > 0) {
                    // The indexes are looked up once, before the loop, because they are the same
                    // for every row.
                    final int keyColumnIndex = cursor.getColumnIndex(keyColumn);
                    final int timestampColumnIndex = cursor.getColumnIndex(timestampColumn);

                    while (cursor.moveToNext()) {
                        final String key = cursor.getString(keyColumnIndex);
                        // The timestamp is read with getLong, so its column is expected to hold an
                        // integer number of milliseconds, as ExpiredEntryRemover assumes.
                        final long timestamp = cursor.getLong(timestampColumnIndex);

                        final ColumnValue<String> keyValue = new ColumnValue<>(keyColumn, key);
                        final ColumnValue<Long> timestampValue = new ColumnValue<>(timestampColumn, timestamp);

                        final Row row = new Row(keyValue, timestampValue);
                        rows.add(row);
                    }
                }
            } finally {
                // This runs even if the query or a read throws, so neither the cursor nor the
                // database handle is left open.
                if (cursor != null) {
                    cursor.close();
                }
                wrapper.close();
            }
            return rows;
        }
    }

}
