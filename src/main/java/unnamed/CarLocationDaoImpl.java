/*
 * Stores and reads car location rows in the car_locations table through Room. Each write goes
 * through one insertion adapter, built in the constructor, which maps entity fields to positional
 * SQL arguments inside a transaction. The lookup binds the vin as soon as it is called but runs
 * the query only when the returned Maybe is subscribed, and it turns the first matching row back
 * into an entity.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import androidx.room.EntityInsertionAdapter;
import io.reactivex.Maybe;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class CarLocationDaoImpl implements CarLocationDao {
    /**
     * The query callable reaches this database through the outer instance when the Maybe runs.
     */
    final RoomDatabase database;
    private final EntityInsertionAdapter locationInsertAdapter;

    public CarLocationDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The adapter is built once and reused for every insert. INSERT OR REPLACE makes a row
        // that clashes with an existing key replace that row instead of failing.
        this.locationInsertAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `car_locations`(`vin`,`lastUpdateTime`,`gpsLongitude`,`gpsLatitude`,`lastUpdateCacheInMilli`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement sqlStatement, Object entity) {
                CarLocationEntity carLocationEntity = (CarLocationEntity) entity;
                // A missing text or coordinate value is bound as SQL NULL at its own index, so the
                // arguments stay in step with the column list in createQuery.
                // lastUpdateCacheInMilli is a primitive and is always bound.
                if (carLocationEntity.getVin() == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, carLocationEntity.getVin());
                }
                if (carLocationEntity.getLastUpdateTime() == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, carLocationEntity.getLastUpdateTime());
                }
                if (carLocationEntity.getGpsLongitude() == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindDouble(3, carLocationEntity.getGpsLongitude().doubleValue());
                }
                if (carLocationEntity.getGpsLatitude() == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindDouble(4, carLocationEntity.getGpsLatitude().doubleValue());
                }
                sqlStatement.bindLong(5, carLocationEntity.getLastUpdateCacheInMilli());
            }
        };
    }

    @Override
    public long insert(CarLocationEntity carLocationEntity) {
        // setTransactionSuccessful runs only after insertAndReturnId returns. If the insert
        // throws, that step is skipped and endTransaction in finally rolls the write back.
        this.database.beginTransaction();
        try {
            long id = this.locationInsertAdapter.insertAndReturnId(carLocationEntity);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Maybe<CarLocationEntity> getCarLocationByVin(String vin) {
        // A null vin binds NULL, and vin = NULL is never true in SQL, so the Maybe then completes
        // empty.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM car_locations WHERE vin = ?", 1);
        if (vin == null) {
            // marks argument 1 as bound to NULL
            statement.bindNull(1);
        } else {
            statement.bindString(1, vin);
        }
        return Maybe.fromCallable(new Callable<CarLocationEntity>() {
            @Override
            public CarLocationEntity call() throws Exception {
                CarLocationEntity carLocationEntity;
                // This query runs on every subscription and reuses the statement bound above.
                Cursor query = CarLocationDaoImpl.this.database.query(statement);
                try {
                    int vinColumn = query.getColumnIndexOrThrow("vin");
                    int lastUpdateTimeColumn = query.getColumnIndexOrThrow("lastUpdateTime");
                    int longitudeColumn = query.getColumnIndexOrThrow("gpsLongitude");
                    int latitudeColumn = query.getColumnIndexOrThrow("gpsLatitude");
                    int lastUpdateCacheColumn = query.getColumnIndexOrThrow("lastUpdateCacheInMilli");
                    // Only the first row is read. With no rows the callable returns null, and
                    // Maybe.fromCallable then completes without a value. A NULL coordinate column
                    // stays null rather than becoming 0.0.
                    if (query.moveToFirst()) {
                        carLocationEntity = new CarLocationEntity(query.getString(vinColumn), query.getString(lastUpdateTimeColumn), query.isNull(longitudeColumn) ? null : Double.valueOf(query.getDouble(longitudeColumn)), query.isNull(latitudeColumn) ? null : Double.valueOf(query.getDouble(latitudeColumn)), query.getLong(lastUpdateCacheColumn));
                    } else {
                        carLocationEntity = null;
                    }
                    return carLocationEntity;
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
