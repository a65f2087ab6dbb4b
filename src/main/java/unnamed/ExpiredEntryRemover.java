/*
 * Deletes expired rows from database tables. For each query action in the cleanup task it reads
 * every row's key and timestamp, compares the row's age with the limit from the action's config,
 * and deletes each row older than that limit in its own transaction. Reads and deletes both go
 * through the shared database manager, which is opened and closed once per table read and once per
 * deleted row.
 */
package unnamed;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import java.util.Collections;
import java.util.List;

public final class ExpiredEntryRemover implements Runnable {

    final CleanupTask cleanupTask;

    public ExpiredEntryRemover(final CleanupTask cleanupTask) {

        this.cleanupTask = cleanupTask;
    }

    @Override
    public final void run() {

        // Read rows from table

        for (QueryAction entry : this.cleanupTask.entries) {

            final TableQuery table = entry.getQuery();
            // The config's T() result is treated as a maximum age in milliseconds.
            final long ttl = entry.getConfig().T();
            final List<DeletionFilter> filters = Collections.emptyList();
            final String name = table.getTableName();
            // The whole table is read up front, so later deletions do not disturb this list.
            final List<Row> rows = table.getRows();

            for (Row row : rows) {

                // Determine if the row must be removed according to the TTL configuration
                final long ageInMillis = System.currentTimeMillis() - row.timestamp.value;
                // The comparison is strict, so a row exactly ttl milliseconds old stays. Example
                // with ttl 60000: a row stamped 90000 ms before now has age 90000 and is deleted,
                // while one stamped 30000 ms before now is kept.
                final boolean isExpired = ageInMillis > ttl;

                if (isExpired) {

                    boolean skip = false;

                    // Execute deletion filters if any
                    for (DeletionFilter filter : filters) {

                        if (filter.shouldSkip()) {
                            skip = true;
                            break;
                        }
                    }

                    if (!skip) {

                        // Delete according to the row
                        final SQLiteDatabaseWrapper wrapper = DatabaseManager.getInstance().openDatabase();
                        // Matching on both key and timestamp deletes only the row that was read,
                        // not other rows that share the key but carry a different timestamp.
                        final String whereClause = row.key.name + " = ? AND " + row.timestamp.name + " = ?";
                        // The timestamp is passed as its decimal string because the delete call
                        // takes string arguments.
                        final String[] whereArgs = {row.key.value, row.timestamp.value.toString()};

                        // If delete throws, setTransactionSuccessful is skipped, so the
                        // transaction ends without being marked successful; the finally block
                        // still closes the database handle.
                        try {

                            wrapper.beginTransaction();
                            wrapper.delete(name, whereClause, whereArgs);
                            wrapper.setTransactionSuccessful();
                        } finally {

                            wrapper.endTransaction();
                            wrapper.close();
                        }
                    }
                }
            }
        }
    }
}
