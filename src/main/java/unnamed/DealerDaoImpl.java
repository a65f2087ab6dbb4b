/*
 * Persists dealer rows in the Room table dealer and reads one back by id. The constructor prepares
 * an insertion adapter whose bind step flattens a DealerEntity into nine positional parameters. It
 * turns the two opening-hour lists, the telephone and the address into JSON strings through the
 * shared DealerJsonConverters, and the nullable receiveLead flag into 1, 0 or NULL. insert runs
 * that adapter inside a transaction. fetchById defers a SELECT into a Maybe and rebuilds the
 * entity with the inverse conversions from the same converters instance.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

public final class DealerDaoImpl implements RecordDao {
  final RoomDatabase database;

  private final EntityInsertionAdapter<DealerEntity> insertionAdapterOfDealerEntity;

  /**
   * One converter instance serves both directions, so the JSON written by bind is what fetchById
   * parses back.
   */
  final DealerJsonConverters converters = new DealerJsonConverters();

  public DealerDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapterOfDealerEntity = new EntityInsertionAdapter<DealerEntity>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a conflicting row instead of failing; the column order here
        // fixes the parameter indexes 1 to 9 used in bind.
        return "INSERT OR REPLACE INTO `dealer`(`lastUpdateCacheInMilli`,`id`,`birdId`,`name`,`renaultGlobalOpeningHours`,`daciaGlobalOpeningHours`,`telephone`,`address`,`receiveLead`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DealerEntity entity) {
        // Positions are 1-based and follow the column list in createQuery.
        stmt.bindLong(1, entity.getLastUpdateCacheInMilli());
        if (entity.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getId());
        }
        if (entity.getBirdId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getBirdId());
        }
        if (entity.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getName());
        }
        final String _tmp;
        _tmp = converters.dayToJson(entity.getRenaultGlobalOpeningHours());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = converters.dayToJson(entity.getDaciaGlobalOpeningHours());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = converters.telephoneToJson(entity.getTelephone());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = converters.addressToJson(entity.getAddress());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        // SQLite has no boolean type, so receiveLead is stored as an integer: true binds 1, false
        // binds 0, and null stays NULL, so all three states survive a round trip.
        final Integer _tmp_4;
        if (entity.getReceiveLead() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getReceiveLead() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_4);
        }
      }
    };
  }

  @Override
  public long insert(DealerEntity entity) {
    long _result;
    database.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite row id of the written row; the transaction commits
      // only if setTransactionSuccessful is reached, so an exception from bind rolls it back while
      // endTransaction still runs.
      _result = insertionAdapterOfDealerEntity.insertAndReturnId(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return _result;
  }

  @Override
  public Maybe<DealerEntity> fetchById(String id) {
    // A null id binds NULL, and since id = NULL is never true in SQL, the Maybe then completes
    // empty.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM dealer WHERE id = ?", 1);
    if (id == null) {
      _sql.bindNull(1);
    } else {
      _sql.bindString(1, id);
    }
    // Nothing is read until subscription; the bound query can run again on each subscribe and goes
    // back to Room's pool only when this callable is finalized.
    return Maybe.fromCallable(new Callable<DealerEntity>() {
      @Override
      protected void finalize() {
        _sql.release();
      }
      @Override
      public DealerEntity call() throws Exception {
        // getColumnIndexOrThrow fails fast if the result lacks any expected column, before any row
        // is read.
        final Cursor _cursor = database.query(_sql);
        try {
          final int _cursorIndexOfLastUpdateCacheInMilli = _cursor.getColumnIndexOrThrow("lastUpdateCacheInMilli");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfBirdId = _cursor.getColumnIndexOrThrow("birdId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfRenaultGlobalOpeningHours = _cursor.getColumnIndexOrThrow("renaultGlobalOpeningHours");
          final int _cursorIndexOfDaciaGlobalOpeningHours = _cursor.getColumnIndexOrThrow("daciaGlobalOpeningHours");
          final int _cursorIndexOfTelephone = _cursor.getColumnIndexOrThrow("telephone");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfReceiveLead = _cursor.getColumnIndexOrThrow("receiveLead");
          final DealerEntity _result;
          // Only the first row is used; with no match the callable returns null, which makes
          // Maybe.fromCallable complete without a value.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpBirdId;
            _tmpBirdId = _cursor.getString(_cursorIndexOfBirdId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final List<DayEntity> _tmpRenaultGlobalOpeningHours;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfRenaultGlobalOpeningHours);
            _tmpRenaultGlobalOpeningHours = converters.dayFromJson(_tmp);
            final List<DayEntity> _tmpDaciaGlobalOpeningHours;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDaciaGlobalOpeningHours);
            _tmpDaciaGlobalOpeningHours = converters.dayFromJson(_tmp_1);
            final TelephoneEntity _tmpTelephone;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTelephone);
            _tmpTelephone = converters.telephoneFromJson(_tmp_2);
            final AddressEntity _tmpAddress;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAddress);
            _tmpAddress = converters.addressFromJson(_tmp_3);
            final Boolean _tmpReceiveLead;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfReceiveLead)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfReceiveLead);
            }
            // Inverse of the bind mapping: NULL gives null, 0 gives false, and any other integer,
            // for example 1 or 2, gives true.
            _tmpReceiveLead = _tmp_4 == null ? null : _tmp_4 != 0;
            _result = new DealerEntity(_tmpId,_tmpBirdId,_tmpName,_tmpRenaultGlobalOpeningHours,_tmpDaciaGlobalOpeningHours,_tmpTelephone,_tmpAddress,_tmpReceiveLead);
            // The cache timestamp is not a constructor argument, so it is set after construction
            // from its own column.
            _result.setLastUpdateCacheInMilli(_cursor.getLong(_cursorIndexOfLastUpdateCacheInMilli));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally keeps the cursor from leaking when mapping a column throws.
          _cursor.close();
        }
      }
    });
  }
}
