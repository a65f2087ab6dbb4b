/*
 * Persists per-day charge entries for a vehicle in the charge_days table through Room and reads
 * them back in order. Single and batch inserts share one insertion adapter, and each call runs in
 * its own transaction. The two readers issue the same ordered query and differ only in their
 * wrapper, a Single or a Maybe. Both defer the database work until subscription and build a list
 * with one entity per row.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import androidx.room.EntityInsertionAdapter;
import io.reactivex.Maybe;
import io.reactivex.Single;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChargeDayDaoImpl implements ChargeDayDao {
    final RoomDatabase database;
    private final EntityInsertionAdapter chargeDayInsertAdapter;

    public ChargeDayDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // INSERT OR REPLACE overwrites any row that collides with an existing key instead of
        // failing the insert.
        this.chargeDayInsertAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `charge_days`(`vin`,`day`,`startTime`,`duration`,`activationState`,`updateTime`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement sqlStatement, Object entity) {
                ChargeDayEntity chargeDayEntity = (ChargeDayEntity) entity;
                if (chargeDayEntity.getVin() == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, chargeDayEntity.getVin());
                }
                // day is a primitive int and is always bound. startTime and duration are nullable
                // and are bound as SQL NULL when absent.
                sqlStatement.bindLong(2, (long) chargeDayEntity.getDay());
                if (chargeDayEntity.getStartTime() == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, chargeDayEntity.getStartTime());
                }
                if (chargeDayEntity.getDuration() == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindLong(4, (long) chargeDayEntity.getDuration().intValue());
                }
                // activationState is a nullable Boolean stored as an integer: true becomes 1,
                // false becomes 0, and null stays NULL, so all three states stay distinct in the
                // column.
                Integer num = null;
                if (chargeDayEntity.getActivationState() != null) {
                    num = Integer.valueOf(chargeDayEntity.getActivationState() ? 1 : 0);
                }
                if (num == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindLong(5, (long) num.intValue());
                }
                // updateTime is a primitive long and is bound directly as the sixth argument.
                sqlStatement.bindLong(6, chargeDayEntity.getUpdateTime());
            }
        };
    }

    @Override
    public long insert(ChargeDayEntity chargeDayEntity) {
        // An exception from the adapter skips setTransactionSuccessful, so endTransaction rolls
        // the insert back.
        this.database.beginTransaction();
        try {
            long id = this.chargeDayInsertAdapter.insertAndReturnId(chargeDayEntity);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(List<ChargeDayEntity> list) {
        // The whole batch shares one transaction, so a failure on any entity rolls back every row
        // written before it. The returned list holds one row id per entity, in the order the
        // entities were inserted.
        this.database.beginTransaction();
        try {
            List<Long> ids = this.chargeDayInsertAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Single<List<ChargeDayEntity>> getChargeDayByVin(String vin) {
        // Rows are sorted by day, then by startTime. startTime is compared as text, so for example
        // "10" sorts before "9".
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM charge_days WHERE vin = ? ORDER BY day, startTime ASC", 1);
        // A null vin binds NULL, which matches no row, so the Single emits an empty list.
        if (vin == null) {
            // marks argument 1 as bound to NULL
            statement.bindNull(1);
        } else {
            statement.bindString(1, vin);
        }
        return Single.fromCallable(new Callable<List<ChargeDayEntity>>() {
            @Override
            public List<ChargeDayEntity> call() throws Exception {
                Cursor query = ChargeDayDaoImpl.this.database.query(statement);
                try {
                    int vinColumn = query.getColumnIndexOrThrow("vin");
                    int dayColumn = query.getColumnIndexOrThrow("day");
                    int startTimeColumn = query.getColumnIndexOrThrow("startTime");
                    int durationColumn = query.getColumnIndexOrThrow("duration");
                    int activationStateColumn = query.getColumnIndexOrThrow("activationState");
                    int updateTimeColumn = query.getColumnIndexOrThrow("updateTime");
                    // getCount sizes the list in advance. An empty cursor gives an empty list
                    // rather than null, which Single.fromCallable requires because a Single cannot
                    // emit null.
                    ArrayList<ChargeDayEntity> entities = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        String vin = query.getString(vinColumn);
                        int day = query.getInt(dayColumn);
                        String startTime = query.getString(startTimeColumn);
                        Integer duration = query.isNull(durationColumn) ? null : Integer.valueOf(query.getInt(durationColumn));
                        // The stored integer is read back as a Boolean, with any nonzero value
                        // meaning true. So 1 reads as true, 0 as false, and NULL as null.
                        Integer activationState = query.isNull(activationStateColumn) ? null : Integer.valueOf(query.getInt(activationStateColumn));
                        entities.add(new ChargeDayEntity(vin, day, startTime, duration, activationState == null ? null : Boolean.valueOf(activationState.intValue() != 0), query.getLong(updateTimeColumn)));
                    }
                    return entities;
                } finally {
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released only when the callable is garbage collected, so
                // repeated subscriptions can reuse the bound statement until then.
                statement.release();
            }
        });
    }

    @Override
    public Maybe<List<ChargeDayEntity>> getChargeDayByVinMaybe(String vin) {
        // This runs the same query as getChargeDayByVin. The callable always returns a list, so
        // when nothing matches this Maybe emits an empty list instead of completing empty.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM charge_days WHERE vin = ? ORDER BY day, startTime ASC", 1);
        if (vin == null) {
            // marks argument 1 as bound to NULL
            statement.bindNull(1);
        } else {
            statement.bindString(1, vin);
        }
        return Maybe.fromCallable(new Callable<List<ChargeDayEntity>>() {
            @Override
            public List<ChargeDayEntity> call() throws Exception {
                Cursor query = ChargeDayDaoImpl.this.database.query(statement);
                try {
                    int vinColumn = query.getColumnIndexOrThrow("vin");
                    int dayColumn = query.getColumnIndexOrThrow("day");
                    int startTimeColumn = query.getColumnIndexOrThrow("startTime");
                    int durationColumn = query.getColumnIndexOrThrow("duration");
                    int activationStateColumn = query.getColumnIndexOrThrow("activationState");
                    int updateTimeColumn = query.getColumnIndexOrThrow("updateTime");
                    ArrayList<ChargeDayEntity> entities = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        String vin = query.getString(vinColumn);
                        int day = query.getInt(dayColumn);
                        String startTime = query.getString(startTimeColumn);
                        Integer duration = query.isNull(durationColumn) ? null : Integer.valueOf(query.getInt(durationColumn));
                        Integer activationState = query.isNull(activationStateColumn) ? null : Integer.valueOf(query.getInt(activationStateColumn));
                        entities.add(new ChargeDayEntity(vin, day, startTime, duration, activationState == null ? null : Boolean.valueOf(activationState.intValue() != 0), query.getLong(updateTimeColumn)));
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
