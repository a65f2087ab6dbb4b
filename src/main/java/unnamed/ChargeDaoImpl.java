/*
 * Records vehicle charging sessions in the charges table and reads them back as lists. The
 * constructor creates one insertion adapter that binds the ten ChargeEntity properties by
 * position. insert uses it to write one row and return its id, and insertAll uses it to write a
 * whole list in one transaction. Both getChargeByVin overloads bind their arguments into a pooled
 * query and return a Single that runs the query on subscription. One returns every session for a
 * vin; the other returns only those whose startDateTimeStamp lies within an inclusive range,
 * newest first.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import io.reactivex.Single;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChargeDaoImpl implements ChargeDao {
  /**
   * Used by the adapter for writes and by each query callable when it runs, so reads happen on the
   * thread the Single is subscribed on.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter<ChargeEntity> insertionAdapter;

  public ChargeDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ChargeEntity>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a session that conflicts on a key constraint overwrite the
        // stored row rather than fail; positions 1 to 10 in bind follow this column list.
        return "INSERT OR REPLACE INTO `charges`(`vin`,`duration`,`endBatteryLevel`,`endDate`,`endStatus`,`chargePower`,`startBatteryLevel`,`startDate`,`startInstantaneousPower`,`startDateTimeStamp`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChargeEntity value) {
        // Each nullable property is checked before binding because the typed bind methods take
        // primitives or non-null strings; passing a null boxed Integer to bindLong would fail on
        // unboxing with a NullPointerException.
        if (value.getVin() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVin());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDuration());
        }
        if (value.getEndBatteryLevel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getEndBatteryLevel());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndDate());
        }
        if (value.getEndStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndStatus());
        }
        if (value.getChargePower() == null) {
          stmt.bindNull(6);
        } else {
          // chargePower is stored as text, unlike the integer power bound at position 9.
          stmt.bindString(6, value.getChargePower());
        }
        if (value.getStartBatteryLevel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStartBatteryLevel());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStartDate());
        }
        if (value.getStartInstantaneousPower() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getStartInstantaneousPower());
        }
        // startDateTimeStamp is a primitive long and is always bound; the range query filters and
        // sorts on this column.
        stmt.bindLong(10, value.getStartDateTimeStamp());
      }
    };
  }

  @Override
  public long insert(final ChargeEntity chargeEntity) {
    // Each insert gets its own transaction: setTransactionSuccessful is reached only if the insert
    // returns, so a failure rolls back and rethrows.
    database.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(chargeEntity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(List<ChargeEntity> chargeEntities) {
    // The whole list is written inside one transaction, so if any row fails, the earlier rows from
    // the same call are rolled back too; an empty list commits with no writes.
    database.beginTransaction();
    try {
      insertionAdapter.insert(chargeEntities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<List<ChargeEntity>> getChargeByVin(String vin) {
    // No ORDER BY, so rows come back in whatever order SQLite returns them; a null vin matches
    // nothing because vin = NULL is never true.
    final String _sql = "SELECT * FROM charges WHERE vin = ?";
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vin == null) {
      // null vin: mark the argument's binding type as null
      query.bindNull(_argIndex);
    } else {
      query.bindString(_argIndex, vin);
    }
    // Single.fromCallable runs the query on each subscription; the result list is never null, so
    // the Single emits an empty list rather than failing when no session exists.
    return Single.fromCallable(new Callable<List<ChargeEntity>>() {
      @Override
      public List<ChargeEntity> call() throws Exception {
        final Cursor _cursor = database.query(query);
        try {
          // Column indexes are looked up by name once per run; getColumnIndexOrThrow throws if a
          // column is missing, and that error fails the Single.
          final int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfEndBatteryLevel = _cursor.getColumnIndexOrThrow("endBatteryLevel");
          final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
          final int _cursorIndexOfEndStatus = _cursor.getColumnIndexOrThrow("endStatus");
          final int _cursorIndexOfChargePower = _cursor.getColumnIndexOrThrow("chargePower");
          final int _cursorIndexOfStartBatteryLevel = _cursor.getColumnIndexOrThrow("startBatteryLevel");
          final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
          final int _cursorIndexOfStartInstantaneousPower = _cursor.getColumnIndexOrThrow("startInstantaneousPower");
          final int _cursorIndexOfStartDateTimeStamp = _cursor.getColumnIndexOrThrow("startDateTimeStamp");
          // The list is presized to the cursor's row count, and moveToNext, starting before the
          // first row, visits every row exactly once.
          final List<ChargeEntity> _result = new ArrayList<ChargeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChargeEntity _item;
            final String _tmpVin;
            _tmpVin = _cursor.getString(_cursorIndexOfVin);
            final Integer _tmpDuration;
            // Nullable integer columns are checked with isNull first, so a stored NULL stays null
            // in the entity instead of being read as a number.
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            }
            final Integer _tmpEndBatteryLevel;
            if (_cursor.isNull(_cursorIndexOfEndBatteryLevel)) {
              _tmpEndBatteryLevel = null;
            } else {
              _tmpEndBatteryLevel = _cursor.getInt(_cursorIndexOfEndBatteryLevel);
            }
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            final String _tmpEndStatus;
            _tmpEndStatus = _cursor.getString(_cursorIndexOfEndStatus);
            final String _tmpChargePower;
            _tmpChargePower = _cursor.getString(_cursorIndexOfChargePower);
            final Integer _tmpStartBatteryLevel;
            if (_cursor.isNull(_cursorIndexOfStartBatteryLevel)) {
              _tmpStartBatteryLevel = null;
            } else {
              _tmpStartBatteryLevel = _cursor.getInt(_cursorIndexOfStartBatteryLevel);
            }
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            final Integer _tmpStartInstantaneousPower;
            if (_cursor.isNull(_cursorIndexOfStartInstantaneousPower)) {
              _tmpStartInstantaneousPower = null;
            } else {
              _tmpStartInstantaneousPower = _cursor.getInt(_cursorIndexOfStartInstantaneousPower);
            }
            final long _tmpStartDateTimeStamp;
            _tmpStartDateTimeStamp = _cursor.getLong(_cursorIndexOfStartDateTimeStamp);
            _item = new ChargeEntity(_tmpVin, _tmpDuration, _tmpEndBatteryLevel, _tmpEndDate, _tmpEndStatus, _tmpChargePower, _tmpStartBatteryLevel, _tmpStartDate, _tmpStartInstantaneousPower, _tmpStartDateTimeStamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to RoomSQLiteQuery's pool only when this callable is
        // finalized, which keeps its bindings valid for repeated subscriptions.
        query.release();
      }
    });
  }

  @Override
  public Single<List<ChargeEntity>> getChargeByVin(String vin, long startTimeStamp,
      long endTimeTimeStamp) {
    // Both bounds are inclusive and results are newest first. With start 1000 and end 2000,
    // sessions starting at 1000, 1500 and 2000 come back as 2000, 1500, 1000, while 999 and 2001
    // are left out. If start is greater than end, no row qualifies.
    final String _sql = "SELECT * FROM charges WHERE vin = ? AND startDateTimeStamp >= ? AND startDateTimeStamp <= ? ORDER BY startDateTimeStamp DESC";
    // Three placeholders are reserved, matching the vin and the two timestamps bound below at
    // indexes 1, 2 and 3.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (vin == null) {
      // null vin: mark the argument's binding type as null
      query.bindNull(_argIndex);
    } else {
      query.bindString(_argIndex, vin);
    }
    _argIndex = 2;
    // The timestamps are primitives, so they are bound directly with no null case.
    query.bindLong(_argIndex, startTimeStamp);
    _argIndex = 3;
    query.bindLong(_argIndex, endTimeTimeStamp);
    return Single.fromCallable(new Callable<List<ChargeEntity>>() {
      @Override
      public List<ChargeEntity> call() throws Exception {
        final Cursor _cursor = database.query(query);
        try {
          final int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfEndBatteryLevel = _cursor.getColumnIndexOrThrow("endBatteryLevel");
          final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("endDate");
          final int _cursorIndexOfEndStatus = _cursor.getColumnIndexOrThrow("endStatus");
          final int _cursorIndexOfChargePower = _cursor.getColumnIndexOrThrow("chargePower");
          final int _cursorIndexOfStartBatteryLevel = _cursor.getColumnIndexOrThrow("startBatteryLevel");
          final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startDate");
          final int _cursorIndexOfStartInstantaneousPower = _cursor.getColumnIndexOrThrow("startInstantaneousPower");
          final int _cursorIndexOfStartDateTimeStamp = _cursor.getColumnIndexOrThrow("startDateTimeStamp");
          final List<ChargeEntity> _result = new ArrayList<ChargeEntity>(_cursor.getCount());
          // Rows are appended in the query's descending startDateTimeStamp order, so the list
          // keeps that order.
          while (_cursor.moveToNext()) {
            final ChargeEntity _item;
            final String _tmpVin;
            _tmpVin = _cursor.getString(_cursorIndexOfVin);
            final Integer _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            }
            final Integer _tmpEndBatteryLevel;
            if (_cursor.isNull(_cursorIndexOfEndBatteryLevel)) {
              _tmpEndBatteryLevel = null;
            } else {
              _tmpEndBatteryLevel = _cursor.getInt(_cursorIndexOfEndBatteryLevel);
            }
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            final String _tmpEndStatus;
            _tmpEndStatus = _cursor.getString(_cursorIndexOfEndStatus);
            final String _tmpChargePower;
            _tmpChargePower = _cursor.getString(_cursorIndexOfChargePower);
            final Integer _tmpStartBatteryLevel;
            if (_cursor.isNull(_cursorIndexOfStartBatteryLevel)) {
              _tmpStartBatteryLevel = null;
            } else {
              _tmpStartBatteryLevel = _cursor.getInt(_cursorIndexOfStartBatteryLevel);
            }
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            final Integer _tmpStartInstantaneousPower;
            if (_cursor.isNull(_cursorIndexOfStartInstantaneousPower)) {
              _tmpStartInstantaneousPower = null;
            } else {
              _tmpStartInstantaneousPower = _cursor.getInt(_cursorIndexOfStartInstantaneousPower);
            }
            final long _tmpStartDateTimeStamp;
            _tmpStartDateTimeStamp = _cursor.getLong(_cursorIndexOfStartDateTimeStamp);
            _item = new ChargeEntity(_tmpVin, _tmpDuration, _tmpEndBatteryLevel, _tmpEndDate, _tmpEndStatus, _tmpChargePower, _tmpStartBatteryLevel, _tmpStartDate, _tmpStartInstantaneousPower, _tmpStartDateTimeStamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query once this callable is garbage-collected.
        query.release();
      }
    });
  }
}
