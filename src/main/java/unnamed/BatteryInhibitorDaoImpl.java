/*
 * Stores battery inhibitor records for vehicles in a local Room table and reads them back. The
 * constructor builds an insertion adapter whose SQL and bind method map the four BatteryInhibitor
 * properties to columns by position. insert runs that adapter inside a transaction.
 * getBatteryInhibitorStatus binds the vin into a pooled query that runs only when the returned
 * Maybe is subscribed, and turns the first matching row back into a BatteryInhibitor.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import io.reactivex.Maybe;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import renault.glue.kamareon.charge.data.models.BatteryInhibitor;

public final class BatteryInhibitorDaoImpl implements BatteryInhibitorDao {
  /**
   * Shared by the insertion adapter and the read callable, so every read and write goes through
   * this one database.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter<BatteryInhibitor> insertionAdapter;

  public BatteryInhibitorDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<BatteryInhibitor>(database) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts on a key constraint is replaced instead of
        // failing; bind fills the four placeholders in this column order.
        return "INSERT OR REPLACE INTO `battteryinhibitor`(`vin`,`lastUpdateTime`,`batteryInhibitorStatus`,`lastUpdateCacheInMilli`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BatteryInhibitor value) {
        if (value.getVin() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVin());
        }
        if (value.getLastUpdateTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastUpdateTime());
        }
        if (value.getBatteryInhibitorStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getBatteryInhibitorStatus());
        }
        // lastUpdateCacheInMilli is a primitive long, so it is bound directly with no null branch.
        stmt.bindLong(4, value.getLastUpdateCacheInMilli());
      }
    };
  }

  @Override
  public long insert(final BatteryInhibitor batteryInhibitor) {
    // The transaction is marked successful only after the insert returns; on an exception
    // endTransaction rolls the write back and the exception propagates.
    database.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(batteryInhibitor);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Maybe<BatteryInhibitor> getBatteryInhibitorStatus(String vin) {
    // SQL comparison with NULL is never true, so a null vin matches no row and the Maybe completes
    // empty.
    final String _sql = "SELECT * FROM battteryinhibitor WHERE vin = ?";
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vin == null) {
      // null vin: mark the argument's binding type as null
      query.bindNull(_argIndex);
    } else {
      query.bindString(_argIndex, vin);
    }
    return Maybe.fromCallable(new Callable<BatteryInhibitor>() {
      @Override
      public BatteryInhibitor call() throws Exception {
        final Cursor _cursor = database.query(query);
        try {
          final int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
          final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
          final int _cursorIndexOfBatteryInhibitorStatus = _cursor.getColumnIndexOrThrow("batteryInhibitorStatus");
          final int _cursorIndexOfLastUpdateCacheInMilli = _cursor.getColumnIndexOrThrow("lastUpdateCacheInMilli");
          final BatteryInhibitor _result;
          // Only the first row is read; with no match the result is null, which Maybe.fromCallable
          // turns into an empty completion rather than an error.
          if (_cursor.moveToFirst()) {
            final String _tmpVin;
            _tmpVin = _cursor.getString(_cursorIndexOfVin);
            final String _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getString(_cursorIndexOfLastUpdateTime);
            final Integer _tmpBatteryInhibitorStatus;
            if (_cursor.isNull(_cursorIndexOfBatteryInhibitorStatus)) {
              _tmpBatteryInhibitorStatus = null;
            } else {
              _tmpBatteryInhibitorStatus = _cursor.getInt(_cursorIndexOfBatteryInhibitorStatus);
            }
            final long _tmpLastUpdateCacheInMilli;
            _tmpLastUpdateCacheInMilli = _cursor.getLong(_cursorIndexOfLastUpdateCacheInMilli);
            _result = new BatteryInhibitor(_tmpVin, _tmpLastUpdateTime, _tmpBatteryInhibitorStatus, _tmpLastUpdateCacheInMilli);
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
        // The pooled query is released only when this callable is finalized, so repeated
        // subscriptions rerun the same bound query until then.
        query.release();
      }
    });
  }
}
