/*
 * Stores and reads HVAC schedule rows in the hvac_schedules table through Room. The constructor
 * builds an insert adapter and a reusable delete statement once, both against the shared
 * RoomDatabase. insert, insertAll and deleteScheduleByVin each run inside their own transaction.
 * getScheduleByVin binds its query at call time but reads the table only when the returned Maybe
 * is subscribed.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import io.reactivex.Maybe;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HvacScheduleDaoImpl implements HvacScheduleDao {
  final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;
  private final SharedSQLiteStatement deleteAdapter;

  public HvacScheduleDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter(database) {
      @Override
      public final String createQuery() {
        // With INSERT OR REPLACE, SQLite replaces a row that conflicts on a unique key instead of
        // failing.
        return "INSERT OR REPLACE INTO `hvac_schedules`(`vin`,`id`,`activated`,`readyAtTime`,`dayInts`,`lastUpdateCacheInMilli`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public final void bind(SupportSQLiteStatement stmt, Object entity) {
        HvacScheduleEntity value = (HvacScheduleEntity) entity;
        if (value.getVin() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVin());
        }
        stmt.bindLong(2, (long) value.getId());
        // SQLite has no boolean type, so activated is stored as 1 or 0; the reader turns any
        // nonzero value back into true.
        stmt.bindLong(3, value.getActivated() ? 1 : 0);
        if (value.getReadyAtTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReadyAtTime());
        }
        stmt.bindLong(5, (long) value.getDayInts());
        stmt.bindLong(6, value.getLastUpdateCacheInMilli());
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public final String createQuery() {
        return "DELETE FROM hvac_schedules WHERE vin = ?";
      }
    };
  }

  @Override
  public final long insert(HvacScheduleEntity hvacScheduleEntity) {
    // setTransactionSuccessful is reached only if the insert returns normally; otherwise
    // endTransaction in finally ends the transaction without committing it.
    this.database.beginTransaction();
    long result;
    try {
      result = this.insertionAdapter.insertAndReturnId(hvacScheduleEntity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return result;
  }

  @Override
  public final List<Long> insertAll(List<HvacScheduleEntity> hvacScheduleEntities) {
    this.database.beginTransaction();
    List result;
    try {
      // All rows go into one transaction, so a failure partway commits none of them.
      result = this.insertionAdapter.insertAndReturnIdsList(hvacScheduleEntities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return result;
  }

  @Override
  public final void deleteScheduleByVin(String vin) {
    // The shared statement is acquired before the transaction and released in finally after the
    // transaction ends, so it is handed back even when the delete throws.
    final SupportSQLiteStatement stmt = this.deleteAdapter.acquire();
    this.database.beginTransaction();
    try {
      // A null vin binds SQL NULL, and vin = NULL matches no row, so nothing is deleted.
      if (vin == null) {
        stmt.bindNull(1);
      } else {
        stmt.bindString(1, vin);
      }
      stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAdapter.release(stmt);
    }
  }

  @Override
  public final Maybe<List<HvacScheduleEntity>> getScheduleByVin(String vin) {
    // The 1 is the count of bind arguments and matches the single ? placeholder.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM hvac_schedules WHERE vin = ?", 1);
    if (vin == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, vin);
    }
    // Maybe.fromCallable defers the read until subscription. This callable always returns a list,
    // so the Maybe emits an empty list rather than completing empty.
    return Maybe.fromCallable(new Callable<List<HvacScheduleEntity>>() {
      @Override
      public final List<HvacScheduleEntity> call() throws Exception {
        Cursor cursor = HvacScheduleDaoImpl.this.database.query(query);
        try {
          // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow
          // throws if a column is missing from the result.
          int vinIndex = cursor.getColumnIndexOrThrow("vin");
          int idIndex = cursor.getColumnIndexOrThrow("id");
          int activatedIndex = cursor.getColumnIndexOrThrow("activated");
          int readyAtTimeIndex = cursor.getColumnIndexOrThrow("readyAtTime");
          int dayIntsIndex = cursor.getColumnIndexOrThrow("dayInts");
          int lastUpdateCacheInMilliIndex = cursor.getColumnIndexOrThrow("lastUpdateCacheInMilli");
          // getCount presizes the list to the number of matched rows.
          List<HvacScheduleEntity> result = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            String item_vin = cursor.getString(vinIndex);
            int item_id = cursor.getInt(idIndex);
            boolean item_activated = cursor.getInt(activatedIndex) != 0;
            String item_readyAtTime = cursor.getString(readyAtTimeIndex);
            int item_dayInts = cursor.getInt(dayIntsIndex);
            long item_lastUpdateCacheInMilli = cursor.getLong(lastUpdateCacheInMilliIndex);
            result.add(new HvacScheduleEntity(item_vin, item_id, item_activated, item_readyAtTime, item_dayInts, item_lastUpdateCacheInMilli));
          }
          return result;
        } finally {
          // The cursor is closed even if reading a row throws.
          cursor.close();
        }
      }

      @Override
      protected final void finalize() {
        // The pooled query is handed back to Room only when the garbage collector finalizes this
        // callable.
        query.release();
      }
    });
  }
}
