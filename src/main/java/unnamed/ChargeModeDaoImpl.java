/*
 * Keeps charge mode rows in the charge_mode table through Room. Inserts, single or batched,
 * replace conflicting rows inside a transaction. The vin lookup returns a Maybe that queries only
 * on subscription and maps the first row, or completes empty when there is none.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import androidx.room.EntityInsertionAdapter;
import io.reactivex.Maybe;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public final class ChargeModeDaoImpl implements ChargeModeDao {
    final RoomDatabase database;
    private final EntityInsertionAdapter chargeModeInsertAdapter;

    public ChargeModeDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Because of INSERT OR REPLACE, a row that collides with an existing key replaces the
        // stored row.
        this.chargeModeInsertAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `charge_mode`(`vin`,`chargeMode`,`updateTime`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement sqlStatement, Object entity) {
                ChargeModeEntity chargeModeEntity = (ChargeModeEntity) entity;
                // vin and chargeMode are nullable text and are bound as NULL when absent.
                // updateTime is a primitive long and is always bound.
                if (chargeModeEntity.getVin() == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, chargeModeEntity.getVin());
                }
                if (chargeModeEntity.getChargeMode() == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, chargeModeEntity.getChargeMode());
                }
                sqlStatement.bindLong(3, chargeModeEntity.getUpdateTime());
            }
        };
    }

    @Override
    public long insert(ChargeModeEntity chargeModeEntity) {
        // setTransactionSuccessful is reached only if the insert returns. On an exception,
        // endTransaction in finally rolls the write back.
        this.database.beginTransaction();
        try {
            long id = this.chargeModeInsertAdapter.insertAndReturnId(chargeModeEntity);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<ChargeModeEntity> list) {
        // The whole list is written in one transaction, so an exception on any element undoes the
        // elements written before it. Unlike insert, this method returns no row ids.
        this.database.beginTransaction();
        try {
            this.chargeModeInsertAdapter.insert((Iterable) list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Maybe<ChargeModeEntity> getChargeModeByVin(String vin) {
        // A null vin binds NULL, and vin = NULL matches no row, so the Maybe completes empty.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM charge_mode WHERE vin = ?", 1);
        if (vin == null) {
            // marks argument 1 as bound to NULL
            statement.bindNull(1);
        } else {
            statement.bindString(1, vin);
        }
        return Maybe.fromCallable(new Callable<ChargeModeEntity>() {
            @Override
            public ChargeModeEntity call() throws Exception {
                ChargeModeEntity chargeModeEntity;
                Cursor query = ChargeModeDaoImpl.this.database.query(statement);
                try {
                    int vinColumn = query.getColumnIndexOrThrow("vin");
                    int chargeModeColumn = query.getColumnIndexOrThrow("chargeMode");
                    int updateTimeColumn = query.getColumnIndexOrThrow("updateTime");
                    // Only the first row is read. With no rows the callable returns null, and the
                    // Maybe completes without emitting.
                    if (query.moveToFirst()) {
                        chargeModeEntity = new ChargeModeEntity(query.getString(vinColumn), query.getString(chargeModeColumn), query.getLong(updateTimeColumn));
                    } else {
                        chargeModeEntity = null;
                    }
                    return chargeModeEntity;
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
