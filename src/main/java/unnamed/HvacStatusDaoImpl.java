/*
 * Writes and reads HVAC status rows through Room, keyed by vin. insert runs the prepared INSERT OR
 * REPLACE adapter inside its own transaction. getStatusByVin binds the vin at once but reads only
 * when the returned Maybe is subscribed. It then emits the first matching row, or completes empty
 * when no row matches.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import io.reactivex.Maybe;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class HvacStatusDaoImpl implements HvacStatusDao {
  final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  public HvacStatusDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter(database) {
      @Override
      public final String createQuery() {
        // Bind positions 1 to 4 follow this column order: vin, hvacStatus, nextHvacStartDate,
        // updateTime.
        return "INSERT OR REPLACE INTO `hvac_statuses`(`vin`,`hvacStatus`,`nextHvacStartDate`,`updateTime`) VALUES (?,?,?,?)";
      }

      @Override
      public final void bind(SupportSQLiteStatement stmt, Object entity) {
        HvacStatusEntity value = (HvacStatusEntity) entity;
        // Each nullable string column binds SQL NULL in place of a Java null; updateTime is a
        // primitive long and is always bound directly.
        if (value.getVin() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVin());
        }
        if (value.getHvacStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHvacStatus());
        }
        if (value.getNextHvacStartDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNextHvacStartDate());
        }
        stmt.bindLong(4, value.getUpdateTime());
      }
    };
  }

  @Override
  public final long insert(HvacStatusEntity hvacStatusEntity) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally ends
    // the transaction without committing it.
    this.database.beginTransaction();
    long result;
    try {
      result = this.insertionAdapter.insertAndReturnId(hvacStatusEntity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return result;
  }

  @Override
  public final Maybe<HvacStatusEntity> getStatusByVin(String vin) {
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM hvac_Statuses WHERE vin = ?", 1);
    if (vin == null) {
      // A null vin binds SQL NULL, which the = comparison never matches, so the Maybe completes
      // empty.
      query.bindNull(1);
    } else {
      query.bindString(1, vin);
    }
    return Maybe.fromCallable(new Callable<HvacStatusEntity>() {
      @Override
      public final HvacStatusEntity call() throws Exception {
        Cursor cursor = HvacStatusDaoImpl.this.database.query(query);
        try {
          int vinIndex = cursor.getColumnIndexOrThrow("vin");
          int hvacStatusIndex = cursor.getColumnIndexOrThrow("hvacStatus");
          int nextHvacStartDateIndex = cursor.getColumnIndexOrThrow("nextHvacStartDate");
          int updateTimeIndex = cursor.getColumnIndexOrThrow("updateTime");
          HvacStatusEntity result;
          // Only the first row is read, and any further matches are ignored. With no row, result
          // stays null, and Maybe.fromCallable then completes without a value.
          if (cursor.moveToFirst()) {
            String item_vin = cursor.getString(vinIndex);
            String item_hvacStatus = cursor.getString(hvacStatusIndex);
            String item_nextHvacStartDate = cursor.getString(nextHvacStartDateIndex);
            long item_updateTime = cursor.getLong(updateTimeIndex);
            result = new HvacStatusEntity(item_vin, item_hvacStatus, item_nextHvacStartDate, item_updateTime);
          } else {
            result = null;
          }
          return result;
        } finally {
            // The cursor is closed even if reading the row throws.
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
