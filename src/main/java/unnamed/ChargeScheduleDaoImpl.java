/*
 * Stores charge schedule rows for a vehicle in charge_schedules and supports insert, batch insert,
 * delete by vin and a list lookup. Inserts go through an insertion adapter and deletes through a
 * reusable shared statement; both are created in the constructor, and each call runs in its own
 * transaction. The lookup binds its vin immediately but runs only on subscription and returns all
 * rows for that vin. The query has no ORDER BY, so the rows come back in whatever order the
 * database returns them.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import io.reactivex.Maybe;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChargeScheduleDaoImpl implements ChargeScheduleDao {
    final RoomDatabase database;
    /**
     * One compiled DELETE is shared across calls. Each deleteScheduleByVin call acquires it and
     * then releases it.
     */
    private final SharedSQLiteStatement deleteStatement;
    private final EntityInsertionAdapter scheduleInsertAdapter;

    public ChargeScheduleDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // INSERT OR REPLACE lets a row that collides with an existing key overwrite the stored
        // row.
        this.scheduleInsertAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `charge_schedules`(`vin`,`id`,`activated`,`startTime`,`duration`,`dayInts`,`lastUpdateCacheInMilli`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement sqlStatement, Object entity) {
                ChargeScheduleEntity chargeScheduleEntity = (ChargeScheduleEntity) entity;
                if (chargeScheduleEntity.getVin() == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, chargeScheduleEntity.getVin());
                }
                // id, dayInts and lastUpdateCacheInMilli are primitives and are always bound.
                // activated is a primitive boolean stored as 1 for true and 0 for false.
                sqlStatement.bindLong(2, (long) chargeScheduleEntity.getId());
                sqlStatement.bindLong(3, chargeScheduleEntity.getActivated() ? 1 : 0);
                if (chargeScheduleEntity.getStartTime() == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, chargeScheduleEntity.getStartTime());
                }
                // Only duration, vin and startTime can be absent, and each absent value is bound
                // as NULL.
                if (chargeScheduleEntity.getDuration() == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindLong(5, (long) chargeScheduleEntity.getDuration().intValue());
                }
                sqlStatement.bindLong(6, (long) chargeScheduleEntity.getDayInts());
                sqlStatement.bindLong(7, chargeScheduleEntity.getLastUpdateCacheInMilli());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM charge_schedules WHERE vin = ?";
            }
        };
    }

    @Override
    public long insert(ChargeScheduleEntity chargeScheduleEntity) {
        this.database.beginTransaction();
        try {
            // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the insert back.
            long id = this.scheduleInsertAdapter.insertAndReturnId(chargeScheduleEntity);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(List<ChargeScheduleEntity> list) {
        // All entities share one transaction, so any failure rolls back the whole batch. The
        // result holds one row id per entity, in the order they were inserted.
        this.database.beginTransaction();
        try {
            List<Long> ids = this.scheduleInsertAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteScheduleByVin(String vin) {
        // The statement is acquired before the transaction opens and released in finally after the
        // transaction ends, so it is handed back even when binding or execution throws.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            if (vin == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, vin);
            }
            // The count of deleted rows is ignored. A vin with no rows, or a null vin, deletes
            // nothing, and the transaction still commits.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(statement);
        }
    }

    @Override
    public Maybe<List<ChargeScheduleEntity>> getScheduleByVin(String vin) {
        // A null vin binds NULL, which matches no row, so the Maybe emits an empty list. An empty
        // list still counts as a value, so the Maybe does not complete empty.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM charge_schedules WHERE vin = ?", 1);
        if (vin == null) {
            // marks argument 1 as bound to NULL
            statement.bindNull(1);
        } else {
            statement.bindString(1, vin);
        }
        return Maybe.fromCallable(new Callable<List<ChargeScheduleEntity>>() {
            @Override
            public List<ChargeScheduleEntity> call() throws Exception {
                Cursor query = ChargeScheduleDaoImpl.this.database.query(statement);
                try {
                    int vinColumn = query.getColumnIndexOrThrow("vin");
                    int idColumn = query.getColumnIndexOrThrow("id");
                    int activatedColumn = query.getColumnIndexOrThrow("activated");
                    int startTimeColumn = query.getColumnIndexOrThrow("startTime");
                    int durationColumn = query.getColumnIndexOrThrow("duration");
                    int dayIntsColumn = query.getColumnIndexOrThrow("dayInts");
                    int lastUpdateColumn = query.getColumnIndexOrThrow("lastUpdateCacheInMilli");
                    // getCount sizes the list in advance. With no rows the list is empty rather
                    // than null.
                    ArrayList<ChargeScheduleEntity> entities = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        String vin = query.getString(vinColumn);
                        int id = query.getInt(idColumn);
                        // Any nonzero stored value reads as activated, which matches the 1 and 0
                        // written by bind.
                        boolean activated = query.getInt(activatedColumn) != 0;
                        String startTime = query.getString(startTimeColumn);
                        // A NULL duration stays null instead of becoming 0.
                        Integer duration = null;
                        if (!query.isNull(durationColumn)) {
                            duration = Integer.valueOf(query.getInt(durationColumn));
                        }
                        entities.add(new ChargeScheduleEntity(vin, id, activated, startTime, duration, query.getInt(dayIntsColumn), query.getLong(lastUpdateColumn)));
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
