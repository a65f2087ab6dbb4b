/*
 * Stores and reads vehicle service histories in the Room table service_history. One insertion
 * adapter flattens each ServiceHistory into eleven bound columns. DateFormats and the converter
 * turn dates, labeled titles and item lists into strings, and booleans become 1 or 0. Every write
 * method brackets its work in a database transaction, and refresh reuses the interface's default
 * logic inside one. findAll binds the vin up front and rebuilds entities from a cursor each time
 * its Maybe is subscribed.
 */
package unnamed;

import android.database.Cursor;

import io.reactivex.Maybe;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelderio.maintenancerepo.models.db.CodeLabeled;
import com.pelderio.maintenancerepo.models.db.ServiceHistory;
import com.pelderio.maintenancerepo.models.db.ServiceHistoryItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implementation of the {@link ServiceHistoryDao}
 **/
public final class ServiceHistoryDaoImpl implements ServiceHistoryDao {
  final RoomDatabase database;
  private final EntityInsertionAdapter __insertionAdapterOfServiceHistory;
  /**
   * Converts CodeLabeled titles and ServiceHistoryItem lists to and from the strings stored in the
   * title, subTitle and items columns; the same instance serves both the insert binding and
   * findAll, so both directions must agree on one format.
   */
  final ServiceHistoryConverter codeLabelConverter = new ServiceHistoryConverter();

  /**
   * Precompiled delete-by-vin statement; SharedSQLiteStatement hands out a reusable compiled
   * statement that has to be released after each use.
   */
  private final SharedSQLiteStatement __deletionAdapterOfServiceHistoryDeletioneAllNote;

  public ServiceHistoryDaoImpl(RoomDatabase __db) {
    super();
    this.database = __db;
    this.__insertionAdapterOfServiceHistory = new EntityInsertionAdapter<ServiceHistory>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row that conflicts on a unique key instead of failing,
        // and nullif(?, 0) stores NULL rather than 0 in historyId, so an entity whose id is still
        // 0 never binds the literal 0.
        return "INSERT OR REPLACE INTO `service_history`(`historyId`,`vin`,`date`,`origin`,`title`,`subTitle`,`items`,`mileage`,`dealerId`,`underWarranty`,`lastUpdateCacheInMilli`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceHistory value) {
        // Bind indexes 1 to 11 must follow the column order of the query string above; adding a
        // column means extending both in step.
        stmt.bindLong(1, value.getHistoryId());
        if (value.getVin() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVin());
        }
        final String _tmp = DateFormats.fromDateTime(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getOrigin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrigin());
        }
        final String title = codeLabelConverter.codeLabeledToString(value.getTitle());
        if (title == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, title);
        }
        final String subTitle = codeLabelConverter.codeLabeledToString(value.getSubTitle());
        if (subTitle == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, subTitle);
        }

        String items = codeLabelConverter.serviceHistoryItemListToString(value.getItems());
        if (items == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, items);
        }

        if (value.getMileage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMileage());
        }

        if (value.getDealerId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDealerId());
        }

        // Nullable Boolean to nullable integer: true becomes 1, false becomes 0 and null stays
        // NULL, so all three states survive the round trip.
        final Integer _tmp_1;
        if (value.getUnderWarranty() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getUnderWarranty() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        stmt.bindLong(11, value.getLastUpdateCacheInMilli());
      }
    };



    this.__deletionAdapterOfServiceHistoryDeletioneAllNote = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM service_history WHERE vin = ?";
        return query;
      }
    };
  }

  @Override
  public long insert(ServiceHistory entity) {
    // Begin, mark successful, end in finally: if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back; the returned
    // value is the new row id.
    this.database.beginTransaction();
    try {
      long e = this.__insertionAdapterOfServiceHistory.insertAndReturnId(entity);
      this.database.setTransactionSuccessful();
      return e;
    } finally {
      this.database.endTransaction();
    }
  }


  @Override
  public List<Long> insertAll(List<ServiceHistory> entities) {
    this.database.beginTransaction();
    try {
      // Ids come back in the same order as the input list, and all rows commit together or none
      // do.
      List<Long> ids = this.__insertionAdapterOfServiceHistory.insertAndReturnIdsList(entities);
      this.database.setTransactionSuccessful();
      return ids;
    } finally {
      this.database.endTransaction();
    }
  }


  @Override
  public List<Long> refresh(List<ServiceHistory> items) {
    this.database.beginTransaction();
    try {
      // Runs the interface's default refresh with this DAO inside the outer transaction, so
      // whatever writes it makes through this instance commit or roll back as one unit.
      List<Long> ids = ServiceHistoryDao.DefaultImpls.refresh(this, items);
      this.database.setTransactionSuccessful();
      return ids;
    } finally {
      this.database.endTransaction();
    }
  }


  @Override
  public int deleteAll(String vin) {
    // Acquired before the transaction and released in the finally block after endTransaction, so
    // the compiled statement goes back to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = this.__deletionAdapterOfServiceHistoryDeletioneAllNote.acquire();
    this.database.beginTransaction();
    try {
      int _argIndex = 1;
      // A null vin binds SQL NULL, and since vin = NULL is never true in SQL, such a call deletes
      // nothing and returns 0.
      if (vin == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, vin);
      }
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      this.__deletionAdapterOfServiceHistoryDeletioneAllNote.release(_stmt);
    }
  }

  @Override
  public Maybe<List<ServiceHistory>> findAll(String vin) {
    final String _sql = "SELECT * FROM service_history WHERE vin = ?";
    // The vin is bound once here, so every subscription to the returned Maybe reruns the same
    // query with the same argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    // fromCallable defers the query until subscription; because a list is always returned, a vin
    // with no rows yields a successful empty list rather than an empty Maybe.
    return Maybe.fromCallable(new Callable<List<ServiceHistory>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      private List<ServiceHistory> queryHistories() throws Exception{
        final Cursor _cursor = ServiceHistoryDaoImpl.this.database.query(_statement);
        try {
          // Column indexes are looked up by name once per query; getColumnIndexOrThrow throws if
          // the result lacks any of these columns, failing the Maybe.
          final int _cursorIndexOfHistoryId = _cursor.getColumnIndexOrThrow("historyId");
          final int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfOrigin = _cursor.getColumnIndexOrThrow("origin");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
          final int _cursorIndexOfItems = _cursor.getColumnIndexOrThrow("items");
          final int _cursorIndexOfMileage = _cursor.getColumnIndexOrThrow("mileage");
          final int _cursorIndexOfDealer = _cursor.getColumnIndexOrThrow("dealerId");
          final int _cursorIndexOfUnderWarranty = _cursor.getColumnIndexOrThrow("underWarranty");
          final int _cursorIndexOfLastUpdateCacheInMilli = _cursor.getColumnIndexOrThrow("lastUpdateCacheInMilli");
          final List<ServiceHistory> items = new ArrayList<ServiceHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpVin;
            _tmpVin = _cursor.getString(_cursorIndexOfVin);
            final Date _tmpDate;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDate);
            _tmpDate = DateFormats.toDateTime(_tmp);
            final String _tmpOrigin;
            _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            final CodeLabeled _tmpTitle;
            String _tmp_1 = _cursor.getString(_cursorIndexOfTitle);
            _tmpTitle = codeLabelConverter.fromCodeLabeled(_tmp_1);
            final CodeLabeled _tmpSubTitle;
            String _tmp_2 = _cursor.getString(_cursorIndexOfSubTitle);
            _tmpSubTitle = codeLabelConverter.fromCodeLabeled(_tmp_2);
            final List<ServiceHistoryItem> _tmpItems;
            String _tmp_3 = _cursor.getString(_cursorIndexOfItems);
            _tmpItems = codeLabelConverter.stringToServiceHistoryItemList(_tmp_3);
            final Integer _tmpMileage;
            // isNull is checked first because getInt cannot report NULL, so without it an absent
            // mileage could not stay null.
            if (_cursor.isNull(_cursorIndexOfMileage)) {
              _tmpMileage = null;
            } else {
              _tmpMileage = _cursor.getInt(_cursorIndexOfMileage);
            }
            final String _tmpDealerId;
            _tmpDealerId = _cursor.getString(_cursorIndexOfDealer);

            final Boolean _tmpUnderWarranty;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUnderWarranty)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfUnderWarranty);
            }
            // Inverse of the insert mapping: 1 gives true, 0 gives false, NULL gives null, and any
            // other nonzero value such as 2 also reads as true.
            _tmpUnderWarranty = _tmp_4 == null ? null : _tmp_4 != 0;
            final long _tmpLastUpdateInCache;
            _tmpLastUpdateInCache = _cursor.getLong(_cursorIndexOfLastUpdateCacheInMilli);
            final ServiceHistory _item;
            // The constructor takes no id, so historyId is set afterwards from the row.
            _item = new ServiceHistory(_tmpVin,_tmpDate,_tmpOrigin,_tmpTitle,_tmpSubTitle,_tmpItems,_tmpMileage,_tmpDealerId,_tmpUnderWarranty,_tmpLastUpdateInCache);
            final int _tmpHistoryId;
            _tmpHistoryId = _cursor.getInt(_cursorIndexOfHistoryId);
            _item.setHistoryId(_tmpHistoryId);
            items.add(_item);
          }
          return items;
        } finally {
          // Closed in finally so the cursor is released even if a converter throws while mapping a
          // row.
          _cursor.close();
        }
      }

      @Override
      public List<ServiceHistory> call() throws Exception {
        return queryHistories();
      }
    });
  }
}
