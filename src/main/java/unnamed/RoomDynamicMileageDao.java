/*
 * Stores and reads DynamicMileage rows in the dynamic_mileage table of a Room database. The
 * constructor prepares an insert-or-replace adapter, a delete-by-entity adapter and a reusable
 * delete-by-VIN statement, and each write method runs one of them inside a transaction. The data
 * column holds the mileage data as a string, converted both ways by one DataMileageConverter.
 * getByVin binds its query at once but reads only when the returned Single is subscribed.
 */
package unnamed;

import io.reactivex.Single;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import renault.glue.kamareon.models.mileage.DataMileage;
import renault.glue.kamareon.models.mileage.DynamicMileage;

public final class RoomDynamicMileageDao implements DynamicMileageDao {
    final DataMileageConverter dataConverter = new DataMileageConverter();
    final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapter;
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    private final SharedSQLiteStatement deleteByVinStatement;

    public RoomDynamicMileageDao(RoomDatabase database) {
        this.database = database;
        // Binds vin, converted data and lastUpdateDate to placeholders 1 to 3, in the column order
        // of the INSERT; a null value is bound as SQL NULL, never skipped, so the positions stay
        // aligned.
        insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final void bind(final SupportSQLiteStatement statement, final Object entity) {
                final DynamicMileage dynamicMileage = (DynamicMileage) entity;
                if (dynamicMileage.getVin() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, dynamicMileage.getVin());
                }
                final String mDataMileageString = dataConverter.dataMileageToString(dynamicMileage.getData());
                if (mDataMileageString == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, mDataMileageString);
                }
                if (dynamicMileage.getLastUpdateDate() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, dynamicMileage.getLastUpdateDate());
                }
            }

            @Override
            public final String createQuery() {
                // OR REPLACE resolves a uniqueness conflict by replacing the existing row rather
                // than aborting the insert.
                return "INSERT OR REPLACE INTO `dynamic_mileage`(`vin`,`data`,`lastUpdateDate`) VALUES (?,?,?)";
            }
        };
        // Only the vin is bound, so deletion matches rows by vin alone whatever the entity's other
        // fields hold.
        deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final void bind(final SupportSQLiteStatement statement, final Object entity) {
                final DynamicMileage dynamicMileage = (DynamicMileage) entity;
                if (dynamicMileage.getVin() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, dynamicMileage.getVin());
                }
            }

            @Override
            public final String createQuery() {
                return "DELETE FROM `dynamic_mileage` WHERE `vin` = ?";
            }
        };
        deleteByVinStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                return "DELETE FROM dynamic_mileage WHERE vin = ?";
            }
        };
    }

    @Override
    public final long insert(final DynamicMileage dynamicMileage) {
        // setTransactionSuccessful must run before endTransaction, otherwise the transaction is
        // rolled back and the insert discarded.
        database.beginTransaction();
        try {
            // Returns the SQLite row id of the row written; if the insert throws, the exception
            // passes out after the finally ends the transaction without committing.
            final long insertionAdapter = insertAdapter.insertAndReturnId(dynamicMileage);
            database.setTransactionSuccessful();
            return insertionAdapter;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final int delete(final DynamicMileage dynamicMileage) {
        database.beginTransaction();
        try {
            // handle returns the number of rows deleted, so 0 means no row had that vin.
            final int handle = 0 + deleteAdapter.handle(dynamicMileage);
            database.setTransactionSuccessful();
            return handle;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final int deleteByVin(final String s) {
        // The statement goes back to the shared pool in the finally, after the transaction ends,
        // so a failing bind or update does not keep it checked out.
        final SupportSQLiteStatement acquire = deleteByVinStatement.acquire();
        database.beginTransaction();
        try {
            // A null VIN is bound as NULL; since vin = NULL is never true in SQL, such a call
            // deletes nothing and returns 0.
            if (s == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, s);
            }
            final int executeUpdateDelete = acquire.executeUpdateDelete();
            database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            database.endTransaction();
            deleteByVinStatement.release(acquire);
        }
    }

    @Override
    public final Single<DynamicMileage> getByVin(final String s) {
        // Acquired from Room's query pool with one argument slot and bound right away, so the VIN
        // given now is the one used whenever the Single runs.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM dynamic_mileage WHERE vin = ?", 1);
        // vin = NULL matches no row, so with a null VIN the Single fails with
        // EmptyResultSetException.
        if (s == null) {
            // marks the first argument as bound to NULL
            query.bindNull(1);
        } else {
            query.bindString(1, s);
        }
        // fromCallable defers the read to subscription time and runs it on the subscribing thread
        // unless a scheduler is applied; every subscription repeats the same bound query.
        return Single.fromCallable(new Callable() {
            @Override
            public final Object call() throws Exception {
                return readMileage();
            }

            private DynamicMileage readMileage() throws Exception {
                final Cursor cursor = database.query(query);
                try {
                    final int columnIndexOrThrow = cursor.getColumnIndexOrThrow("vin");
                    final int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("data");
                    final int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("lastUpdateDate");
                    DynamicMileage dynamicMileage2 = null;
                    if (cursor.moveToFirst()) {
                        dynamicMileage2 = new DynamicMileage(cursor.getString(columnIndexOrThrow), dataConverter.stringToDataMileage(cursor.getString(columnIndexOrThrow2)), cursor.getString(columnIndexOrThrow3));
                    }
                    // An empty result becomes an EmptyResultSetException error on the Single,
                    // since a Single cannot emit null.
                    if (dynamicMileage2 == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                    }
                    return dynamicMileage2;
                } finally {
                    cursor.close();
                }
            }

            // The pooled query is given back only when this callable is garbage-collected, not
            // after each read, so it stays bound for repeated subscriptions.
            @Override
            protected final void finalize() {
                query.release();
            }

        });
    }

}
