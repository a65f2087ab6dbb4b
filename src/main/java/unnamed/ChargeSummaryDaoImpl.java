/*
 * Persists monthly charge summaries per vehicle in charge_summaries and reads them back in two
 * ways. Inserts go through one insertion adapter, singly or as a batch, each inside a transaction.
 * One reader returns at most the twelve rows with the highest month values for a vin. The other
 * returns every row for a vin whose month is at or after a given value. Both readers use the same
 * row mapping inside a Single that queries on subscription.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import androidx.room.EntityInsertionAdapter;
import io.reactivex.Single;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChargeSummaryDaoImpl implements ChargeSummaryDao {
    final RoomDatabase database;
    private final EntityInsertionAdapter summaryInsertAdapter;

    public ChargeSummaryDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // With INSERT OR REPLACE, a row that collides with an existing key overwrites the stored
        // row.
        this.summaryInsertAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `charge_summaries`(`vin`,`month`,`totalChargesDuration`,`totalChargesErrors`,`totalChargesNumber`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement sqlStatement, Object entity) {
                ChargeSummaryEntity chargeSummaryEntity = (ChargeSummaryEntity) entity;
                if (chargeSummaryEntity.getVin() == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, chargeSummaryEntity.getVin());
                }
                // Every one of the five columns may be NULL. The three totals are Integer objects,
                // and a null total is bound as NULL rather than 0, so a missing total stays
                // distinct from a zero total.
                if (chargeSummaryEntity.getMonth() == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, chargeSummaryEntity.getMonth());
                }
                if (chargeSummaryEntity.getTotalChargesDuration() == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindLong(3, (long) chargeSummaryEntity.getTotalChargesDuration().intValue());
                }
                if (chargeSummaryEntity.getTotalChargesErrors() == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindLong(4, (long) chargeSummaryEntity.getTotalChargesErrors().intValue());
                }
                if (chargeSummaryEntity.getTotalChargesNumber() == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindLong(5, (long) chargeSummaryEntity.getTotalChargesNumber().intValue());
                }
            }
        };
    }

    @Override
    public long insert(ChargeSummaryEntity chargeSummaryEntity) {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back.
        this.database.beginTransaction();
        try {
            long id = this.summaryInsertAdapter.insertAndReturnId(chargeSummaryEntity);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<ChargeSummaryEntity> list) {
        // One transaction covers the whole list, so a failure part way through leaves none of it
        // written. Unlike insert, this method returns no row ids.
        this.database.beginTransaction();
        try {
            this.summaryInsertAdapter.insert((Iterable) list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Single<List<ChargeSummaryEntity>> getSummaryByVin(String vin) {
        // month is sorted as text, so DESC puts "9" above "10". LIMIT 12 caps the result: fewer
        // stored rows give a shorter list, and none gives an empty list.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM charge_summaries WHERE vin = ? ORDER BY month DESC LIMIT 12", 1);
        // A null vin binds NULL, which matches no row, so the Single emits an empty list.
        if (vin == null) {
            // marks argument 1 as bound to NULL
            statement.bindNull(1);
        } else {
            statement.bindString(1, vin);
        }
        return Single.fromCallable(new Callable<List<ChargeSummaryEntity>>() {
            @Override
            public List<ChargeSummaryEntity> call() throws Exception {
                // This query runs on each subscription and reuses the statement bound above.
                Cursor query = ChargeSummaryDaoImpl.this.database.query(statement);
                try {
                    int vinColumn = query.getColumnIndexOrThrow("vin");
                    int monthColumn = query.getColumnIndexOrThrow("month");
                    int durationColumn = query.getColumnIndexOrThrow("totalChargesDuration");
                    int errorsColumn = query.getColumnIndexOrThrow("totalChargesErrors");
                    int numberColumn = query.getColumnIndexOrThrow("totalChargesNumber");
                    // getCount sizes the list in advance. An empty cursor gives an empty list,
                    // which Single.fromCallable can emit, whereas it could not emit null.
                    ArrayList<ChargeSummaryEntity> entities = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        String vin = query.getString(vinColumn);
                        String month = query.getString(monthColumn);
                        Integer totalChargesDuration = query.isNull(durationColumn) ? null : Integer.valueOf(query.getInt(durationColumn));
                        Integer totalChargesErrors = query.isNull(errorsColumn) ? null : Integer.valueOf(query.getInt(errorsColumn));
                        // NULL totals stay null instead of becoming 0, which keeps the distinction
                        // made by bind.
                        Integer totalChargesNumber = null;
                        if (!query.isNull(numberColumn)) {
                            totalChargesNumber = Integer.valueOf(query.getInt(numberColumn));
                        }
                        entities.add(new ChargeSummaryEntity(vin, month, totalChargesDuration, totalChargesErrors, totalChargesNumber));
                    }
                    return entities;
                } finally {
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Single<List<ChargeSummaryEntity>> getSummaryByVin(String vin, String month) {
        // month >= ? compares text, so which rows pass depends on how months are stored as
        // strings. This query has no ORDER BY and no LIMIT, so it returns every match in no
        // guaranteed order.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM charge_summaries WHERE vin = ? AND month >= ?", 2);
        if (vin == null) {
            // marks argument 1 as bound to NULL
            statement.bindNull(1);
        } else {
            statement.bindString(1, vin);
        }
        // A null month makes month >= NULL unknown for every row, so the Single emits an empty
        // list, as it does for a null vin.
        if (month == null) {
            // marks argument 2 as bound to NULL
            statement.bindNull(2);
        } else {
            statement.bindString(2, month);
        }
        return Single.fromCallable(new Callable<List<ChargeSummaryEntity>>() {
            @Override
            public List<ChargeSummaryEntity> call() throws Exception {
                Cursor query = ChargeSummaryDaoImpl.this.database.query(statement);
                try {
                    int vinColumn = query.getColumnIndexOrThrow("vin");
                    int monthColumn = query.getColumnIndexOrThrow("month");
                    int durationColumn = query.getColumnIndexOrThrow("totalChargesDuration");
                    int errorsColumn = query.getColumnIndexOrThrow("totalChargesErrors");
                    int numberColumn = query.getColumnIndexOrThrow("totalChargesNumber");
                    // The row mapping matches the one-argument getSummaryByVin. No rows gives an
                    // empty list, never null.
                    ArrayList<ChargeSummaryEntity> entities = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        String vin = query.getString(vinColumn);
                        // This local month shadows the method's month parameter inside the
                        // callable. The parameter was bound to the statement before the query ran.
                        String month = query.getString(monthColumn);
                        Integer totalChargesDuration = query.isNull(durationColumn) ? null : Integer.valueOf(query.getInt(durationColumn));
                        Integer totalChargesErrors = query.isNull(errorsColumn) ? null : Integer.valueOf(query.getInt(errorsColumn));
                        Integer totalChargesNumber = null;
                        if (!query.isNull(numberColumn)) {
                            totalChargesNumber = Integer.valueOf(query.getInt(numberColumn));
                        }
                        entities.add(new ChargeSummaryEntity(vin, month, totalChargesDuration, totalChargesErrors, totalChargesNumber));
                    }
                    return entities;
                } finally {
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }
}
