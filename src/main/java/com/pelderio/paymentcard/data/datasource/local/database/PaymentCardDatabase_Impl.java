/*
 * Supplies the concrete SQLite setup behind a Room database holding one payment_card table.
 * createOpenHelper wraps a delegate that creates, drops, validates and opens the schema in a
 * RoomOpenHelper, then lets the configured factory build the helper. The invalidation tracker
 * watches that table so observers hear of changes. clearAllTables empties the table, and
 * paymentCardDao lazily builds one DAO shared by all callers.
 */
package com.pelderio.paymentcard.data.datasource.local.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import unnamed.PaymentCardDao;
import unnamed.PaymentCardDaoImpl;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

public final class PaymentCardDatabase_Impl extends PaymentCardDatabase {

    /**
     * volatile so the unlocked first read in paymentCardDao sees an instance fully built by
     * another thread.
     */
    private volatile PaymentCardDao paymentCardDaoInstance;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate gets schema version 1; the two strings after it are the identity and legacy
        // hashes that RoomOpenHelper compares with room_master_table on open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // cardId is the primary key and every column is NOT NULL TEXT, the exact shape
                // validateMigration expects.
                db.execSQL("CREATE TABLE IF NOT EXISTS `payment_card` (`cardId` TEXT NOT NULL, `brand` TEXT NOT NULL, `expiryDate` TEXT NOT NULL, `orderCode` TEXT NOT NULL, `label` TEXT NOT NULL, `lastModifiedDate` TEXT NOT NULL, PRIMARY KEY(`cardId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the identity hash, the same value as the first hash given to
                // RoomOpenHelper, so later opens can check the on-disk schema against this code.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '75eefd84f9952488989b2c4a3d59b469')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Only the data table is dropped; room_master_table stays.
                db.execSQL("DROP TABLE IF EXISTS `payment_card`");
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The database is stored and the tracker set up before callbacks run, so callbacks
                // see a ready database.
                mDatabase = db;
                PaymentCardDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    // Each registered callback is notified of the open.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callbacks were registered, so it is checked before
                // looping.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public final void validateMigration(SupportSQLiteDatabase db) {
                // Each Column takes name, type, not-null flag and primary-key position, so cardId
                // has position 1 and the rest 0.
                final HashMap<String, TableInfo.Column> _columnsPaymentCard = new HashMap<String, TableInfo.Column>(6);
                _columnsPaymentCard.put("cardId", new TableInfo.Column("cardId", "TEXT", true, 1));
                _columnsPaymentCard.put("brand", new TableInfo.Column("brand", "TEXT", true, 0));
                _columnsPaymentCard.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", true, 0));
                _columnsPaymentCard.put("orderCode", new TableInfo.Column("orderCode", "TEXT", true, 0));
                _columnsPaymentCard.put("label", new TableInfo.Column("label", "TEXT", true, 0));
                _columnsPaymentCard.put("lastModifiedDate", new TableInfo.Column("lastModifiedDate", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentCard = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPaymentCard = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPaymentCard = new TableInfo("payment_card", _columnsPaymentCard, _foreignKeysPaymentCard, _indicesPaymentCard);
                final TableInfo _existingPaymentCard = TableInfo.read(db, "payment_card");
                // Any difference in columns, foreign keys or indices fails the open, with both
                // table descriptions in the message.
                if (!_infoPaymentCard.equals(_existingPaymentCard)) {
                    throw new IllegalStateException("Migration didn't properly handle payment_card(com.pelderio.paymentcard.data.datasource.local.entity.PaymentCardEntity).\n"
                            + " Expected:\n" + _infoPaymentCard + "\n"
                            + " Found:\n" + _existingPaymentCard);
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Names are collected first and dropped only after the cursor is closed, so the
                // schema is not changed while it is being read.
                final List<String> _dropSQL = new ArrayList<String>();
                final Cursor _cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (_cursor.moveToNext()) {
                        _dropSQL.add(_cursor.getString(0));
                    }
                } finally {
                    _cursor.close();
                }
                for (final String _drop : _dropSQL) {
                    // Only triggers with this prefix are dropped; other triggers remain.
                    if (_drop.startsWith("room_fts_content_sync_")) db.execSQL("DROP TRIGGER IF EXISTS " + _drop);
                }
            }
        }, "75eefd84f9952488989b2c4a3d59b469", "3481bcdd5edd0779fbf6290390618604");
        final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _builder.name(configuration.name);
        _builder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
        // The configured factory builds the actual helper; this method supplies only the name and
        // callback.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped, so only payment_card is tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "payment_card");
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread, since the delete, checkpoint and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `payment_card`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends, even if the delete failed, writing
            // the WAL back to the main file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds
            // one open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final PaymentCardDao paymentCardDao() {
        // Double-checked locking: an unlocked fast path, then a recheck under the lock so two
        // threads never build two DAOs.
        if (paymentCardDaoInstance != null) {
            return paymentCardDaoInstance;
        } else {
            synchronized(this) {
                if(paymentCardDaoInstance == null) {
                    paymentCardDaoInstance = new PaymentCardDaoImpl(this);
                }
                return paymentCardDaoInstance;
            }
        }
    }
}
