/*
 * Persists and loads per-vehicle battery status snapshots in the battery_statuses2 table. The
 * insertion adapter binds the eight entity properties by position and runs the charging and plug
 * status values through the shared mapper on the way in; getStatusByVin reads them back through
 * the mapper's reverse methods. insert wraps the adapter in a transaction. The lookup is deferred
 * into a Maybe that executes on subscription and emits the first row for the vin, if there is one.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import io.reactivex.Maybe;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import renault.glue.kamareon.models.battery.entity.ChargingStatus;
import renault.glue.kamareon.models.battery.entity.PlugStatus;

/**
 * DAO for battery_statuses2, implementing BatteryStatusDao; the charging status and plug status
 * enums are stored in converted form through ChargeStatusMapper.
 */
public final class BatteryStatusDaoImpl implements BatteryStatusDao {
  final RoomDatabase database;

  private final EntityInsertionAdapter<BatteryStatusEntity> insertionAdapter;

  /**
   * One mapper instance serves both directions: fromChargingStatus and fromPlugStatus when
   * binding, floatToChargingStatus and intToPlugStatus when reading, so a stored value round-trips
   * only if those pairs agree.
   */
  final ChargeStatusMapper chargeStatusMapper = new ChargeStatusMapper();

  public BatteryStatusDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<BatteryStatusEntity>(database) {
      @Override
      public String createQuery() {
        // This column order fixes the placeholder indexes used in bind: 3 is chargingStatus as a
        // float, 6 is plugStatus as an integer and 8 is updateTime.
        return "INSERT OR REPLACE INTO `battery_statuses2`(`vin`,`batteryLevel`,`chargingStatus`,`chargingRemainingTime`,`timestamp`,`plugStatus`,`batteryAutonomy`,`updateTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BatteryStatusEntity value) {
        if (value.getVin() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVin());
        }
        if (value.getBatteryLevel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getBatteryLevel());
        }
        final Float _tmp;
        // The mapper's Float result decides the binding: null becomes SQL NULL, and any other
        // value is stored as a double in column 3.
        _tmp = chargeStatusMapper.fromChargingStatus(value.getChargingStatus());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, _tmp);
        }
        if (value.getChargingRemainingTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getChargingRemainingTime());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimestamp());
        }
        final Integer _tmp_1;
        // plugStatus follows the same pattern: the mapper yields an Integer, which is bound with
        // bindLong or as NULL in column 6.
        _tmp_1 = chargeStatusMapper.fromPlugStatus(value.getPlugStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        if (value.getBatteryAutonomy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getBatteryAutonomy());
        }
        // updateTime is a primitive long, so it is always bound and is never NULL.
        stmt.bindLong(8, value.getUpdateTime());
      }
    };
  }

  @Override
  public long insert(final BatteryStatusEntity batteryStatusEntity) {
    // The commit happens only if insertAndReturnId returns normally; on an exception
    // endTransaction rolls back and the exception reaches the caller.
    database.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(batteryStatusEntity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Maybe<BatteryStatusEntity> getStatusByVin(String vin) {
    // A null vin matches nothing, because vin = NULL is never true in SQL, so the Maybe completes
    // empty.
    final String _sql = "SELECT * FROM battery_statuses2 WHERE vin = ?";
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vin == null) {
      // null vin: mark the argument's binding type as null
      query.bindNull(_argIndex);
    } else {
      query.bindString(_argIndex, vin);
    }
    return Maybe.fromCallable(new Callable<BatteryStatusEntity>() {
      @Override
      public BatteryStatusEntity call() throws Exception {
        final Cursor _cursor = database.query(query);
        try {
          final int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
          final int _cursorIndexOfBatteryLevel = _cursor.getColumnIndexOrThrow("batteryLevel");
          final int _cursorIndexOfChargingStatus = _cursor.getColumnIndexOrThrow("chargingStatus");
          final int _cursorIndexOfChargingRemainingTime = _cursor.getColumnIndexOrThrow("chargingRemainingTime");
          final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
          final int _cursorIndexOfPlugStatus = _cursor.getColumnIndexOrThrow("plugStatus");
          final int _cursorIndexOfBatteryAutonomy = _cursor.getColumnIndexOrThrow("batteryAutonomy");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
          final BatteryStatusEntity _result;
          // Only the first matching row is used; no row yields null and therefore an empty Maybe.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            _tmpVin = _cursor.getString(_cursorIndexOfVin);
            final Integer _tmpBatteryLevel;
            if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
              _tmpBatteryLevel = null;
            } else {
              _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
            }
            final Float _tmp;
            // isNull is checked before getFloat so that a NULL column reaches the mapper as null
            // instead of being read as a number.
            if (_cursor.isNull(_cursorIndexOfChargingStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getFloat(_cursorIndexOfChargingStatus);
            }
            final ChargingStatus _tmpChargingStatus;
            // What a null or unrecognised float becomes is decided entirely by
            // floatToChargingStatus.
            _tmpChargingStatus = chargeStatusMapper.floatToChargingStatus(_tmp);
            final Integer _tmpChargingRemainingTime;
            if (_cursor.isNull(_cursorIndexOfChargingRemainingTime)) {
              _tmpChargingRemainingTime = null;
            } else {
              _tmpChargingRemainingTime = _cursor.getInt(_cursorIndexOfChargingRemainingTime);
            }
            final String _tmpTimestamp;
            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            final PlugStatus _tmpPlugStatus;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPlugStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfPlugStatus);
            }
            // The plug status is rebuilt from the nullable Integer by intToPlugStatus, which
            // mirrors fromPlugStatus on insert.
            _tmpPlugStatus = chargeStatusMapper.intToPlugStatus(_tmp_1);
            final Integer _tmpBatteryAutonomy;
            if (_cursor.isNull(_cursorIndexOfBatteryAutonomy)) {
              _tmpBatteryAutonomy = null;
            } else {
              _tmpBatteryAutonomy = _cursor.getInt(_cursorIndexOfBatteryAutonomy);
            }
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result = new BatteryStatusEntity(_tmpVin, _tmpBatteryLevel, _tmpChargingStatus, _tmpChargingRemainingTime, _tmpTimestamp, _tmpPlugStatus, _tmpBatteryAutonomy, _tmpUpdateTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this callable is garbage-collected; until then
        // each subscription reruns it with the same bound vin.
        query.release();
      }
    });
  }
}
