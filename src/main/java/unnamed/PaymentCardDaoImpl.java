/*
 * Room data access implementation for the payment_card table. The constructor builds one insert
 * adapter, one update adapter and three reusable SQL statements, all tied to the given database.
 * Write methods wrap their work in a transaction and return RxJava Completable or Single values,
 * so nothing runs until the caller subscribes. getAll returns LiveData that queries again whenever
 * the table changes, and deleteAll runs synchronously on the calling thread. Statements taken with
 * acquire are handed back with release in finally blocks so they can be reused.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Single;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentCardDaoImpl implements PaymentCardDao {
  // Database that every adapter and statement runs against; it also supplies transactions and the
  // invalidation tracker.
  final RoomDatabase __db;

  // Insert adapter; on a conflict the existing row is replaced rather than the insert failing.
  final EntityInsertionAdapter<PaymentCardEntity> __insertionAdapterOfPaymentCardEntity;

  // Update adapter that matches rows by cardId; an entity with no matching row changes nothing and
  // inserts nothing.
  final EntityDeletionOrUpdateAdapter<PaymentCardEntity> __updateAdapterOfPaymentCardEntity;

  // Shared statements are compiled once and reused; acquire hands out the cached statement unless
  // it is already in use.
  final SharedSQLiteStatement __updateLabelStatement;

  final SharedSQLiteStatement __deleteByIdStatement;

  private final SharedSQLiteStatement __deleteAllStatement;

  public PaymentCardDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentCardEntity = new EntityInsertionAdapter<PaymentCardEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here must match bind indexes 1 to 6 below. OR REPLACE deletes a conflicting
        // row and inserts the new one.
        return "INSERT OR REPLACE INTO `payment_card`(`cardId`,`brand`,`expiryDate`,`orderCode`,`label`,`lastModifiedDate`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentCardEntity value) {
        // Each missing string is bound as SQL NULL, so an absent value is stored as NULL in the
        // row.
        if (value.getCardId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCardId());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBrand());
        }
        if (value.getExpiryDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExpiryDate());
        }
        if (value.getOrderCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderCode());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLabel());
        }
        if (value.getLastModifiedDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastModifiedDate());
        }
      }
    };
    this.__updateAdapterOfPaymentCardEntity = new EntityDeletionOrUpdateAdapter<PaymentCardEntity>(__db) {
      @Override
      public String createQuery() {
        // ABORT stops this statement on a constraint conflict; inside the caller's transaction
        // that surfaces as an exception and a rollback.
        return "UPDATE OR ABORT `payment_card` SET `cardId` = ?,`brand` = ?,`expiryDate` = ?,`orderCode` = ?,`label` = ?,`lastModifiedDate` = ? WHERE `cardId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentCardEntity value) {
        if (value.getCardId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCardId());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBrand());
        }
        if (value.getExpiryDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExpiryDate());
        }
        if (value.getOrderCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderCode());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLabel());
        }
        if (value.getLastModifiedDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastModifiedDate());
        }
        // Index 7 is the WHERE key; binding cardId here again means the entity's own id picks the
        // row. A null id matches no row, since cardId = NULL is never true in SQL.
        if (value.getCardId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCardId());
        }
      }
    };
    this.__updateLabelStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE payment_card SET label = ?    WHERE cardId = ?";
        return _query;
      }
    };
    this.__deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM payment_card WHERE cardId = ?";
        return _query;
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM payment_card";
        return _query;
      }
    };
  }

  @Override
  public Completable insertAll(final List<PaymentCardEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPaymentCardEntity.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updatePaymentCardList(final List<PaymentCardEntity> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfPaymentCardEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateLabel(final String cardId, final String label) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired inside the callable, so acquisition happens at subscribe time,
        // and the finally block releases it even if execution throws.
        final SupportSQLiteStatement _stmt = __updateLabelStatement.acquire();
        // Parameter order follows the SQL: label binds to the first placeholder and cardId to the
        // second.
        int _argIndex = 1;
        if (label == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, label);
        }
        _argIndex = 2;
        if (cardId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cardId);
        }
        __db.beginTransaction();
        try {
          // The count of changed rows is dropped, so updating a missing card still completes
          // normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __updateLabelStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> deletePaymentCardById(final String cardId) {
    // Emits the number of deleted rows, which is 0 when no row has that id.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __deleteByIdStatement.acquire();
        int _argIndex = 1;
        if (cardId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cardId);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __deleteByIdStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public int deleteAll() {
    // Room check that this blocking call is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed; 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PaymentCardEntity>> getAll() {
    // Newest first by lastModifiedDate. The values are bound and read as strings, so the order
    // follows text comparison.
    final String _sql = "SELECT * FROM payment_card ORDER BY lastModifiedDate DESC";
    // Zero arguments; this statement object is reused on every new query run and released only
    // when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final InvalidationTracker _invalidationTracker = __db.getInvalidationTracker();
    final String[] _tableNames = new String[]{"payment_card"};
    final Callable<List<PaymentCardEntity>> _computeFunction = new Callable<List<PaymentCardEntity>>() {
      @Override
      public List<PaymentCardEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are resolved by name on each run, so the column order of SELECT * does
          // not matter; a missing column throws.
          final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
          final int _cursorIndexOfOrderCode = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCode");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedDate");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<PaymentCardEntity> _result = new ArrayList<PaymentCardEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PaymentCardEntity _item;
            final String _tmpCardId;
            _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
            final String _tmpBrand;
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            final String _tmpExpiryDate;
            _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
            final String _tmpOrderCode;
            _tmpOrderCode = _cursor.getString(_cursorIndexOfOrderCode);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpLastModifiedDate;
            _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
            _item = new PaymentCardEntity(_tmpCardId,_tmpBrand,_tmpExpiryDate,_tmpOrderCode,_tmpLabel,_tmpLastModifiedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    };
    // The false flag runs the query outside a transaction. The LiveData reruns _computeFunction
    // when payment_card is invalidated while it has active observers.
    return _invalidationTracker.createLiveData(_tableNames, false, _computeFunction);
  }

  @Override
  public Single<Integer> count() {
    // COUNT(cardId) counts only rows whose cardId is not NULL. Example: three rows, one with a
    // null id, give 2.
    final String _sql = "SELECT COUNT(cardId) FROM payment_card";
    // Acquired once when count() is called, not per subscription, so repeated subscriptions to the
    // returned Single share this statement until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // If the cursor has no row or the value is NULL, _result stays null and the Single fails
          // with EmptyResultSetException instead of emitting null.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
