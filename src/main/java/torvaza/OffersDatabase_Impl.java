/*
 * Room database implementation for a single table, offers, at schema version 7. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates, drops and validates that table and records an
 * identity hash in room_master_table. The helper compares that stored hash with the one given here
 * to detect a schema mismatch. onOpen keeps the database handle and starts the invalidation
 * tracker that createInvalidationTracker set up for offers. offerDao lazily builds one
 * RoomOfferDao that all callers then share.
 */
package torvaza;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.RoomOfferDao;
import unnamed.OfferDao;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class OffersDatabase_Impl extends OffersDatabase {
    /**
     * volatile so the double-checked locking in offerDao hands other threads a fully built DAO.
     */
    private volatile OfferDao offerDaoCache;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 7 is the schema version. The two hashes after the delegate are the identity hash and the
        // legacy identity hash used for the comparison.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
            @Override
            public final void validateMigration(SupportSQLiteDatabase db) {
                // offerId is the only NOT NULL column and the only primary key column, at key
                // position 1. All other columns are nullable TEXT, except weight, which is
                // INTEGER.
                HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(15);
                columns.put("offerId", new TableInfo.Column("offerId", "TEXT", true, 1));
                columns.put("personId", new TableInfo.Column("personId", "TEXT", false, 0));
                columns.put("vin", new TableInfo.Column("vin", "TEXT", false, 0));
                columns.put("assets", new TableInfo.Column("assets", "TEXT", false, 0));
                columns.put("code", new TableInfo.Column("code", "TEXT", false, 0));
                columns.put("eligibilityDescription", new TableInfo.Column("eligibilityDescription", "TEXT", false, 0));
                columns.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0));
                columns.put("label", new TableInfo.Column("label", "TEXT", false, 0));
                columns.put("labelRedirectButton", new TableInfo.Column("labelRedirectButton", "TEXT", false, 0));
                columns.put("legalDescription", new TableInfo.Column("legalDescription", "TEXT", false, 0));
                columns.put("marketingDescription", new TableInfo.Column("marketingDescription", "TEXT", false, 0));
                columns.put("offerRedirectUrl", new TableInfo.Column("offerRedirectUrl", "TEXT", false, 0));
                columns.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0));
                columns.put("weight", new TableInfo.Column("weight", "INTEGER", false, 0));
                columns.put("lastDataUpdate", new TableInfo.Column("lastDataUpdate", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> indices = new HashSet<TableInfo.Index>(0);
                TableInfo expectedInfo = new TableInfo("offers", columns, foreignKeys, indices);
                TableInfo foundInfo = TableInfo.read(db, "offers");
                // After a migration, the schema read from the live database must equal the
                // expected one exactly. A missing, extra or differently typed column throws, and
                // the message prints both schemas.
                if (!expectedInfo.equals(foundInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle offers(com.bradeza.torvaza.models.Offer).\n"
                            + " Expected:\n" + expectedInfo + "\n"
                            + " Found:\n" + foundInfo);
                }
            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `offers` (`offerId` TEXT NOT NULL, `personId` TEXT, `vin` TEXT, `assets` TEXT, `code` TEXT, `eligibilityDescription` TEXT, `endDate` TEXT, `label` TEXT, `labelRedirectButton` TEXT, `legalDescription` TEXT, `marketingDescription` TEXT, `offerRedirectUrl` TEXT, `startDate` TEXT, `weight` INTEGER, `lastDataUpdate` TEXT, PRIMARY KEY(`offerId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash sits in the single row with id 42. INSERT OR REPLACE keeps that one
                // row, and the value must match the identity hash passed to RoomOpenHelper.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c9bb8eae19eb7724b2cc976ff90ee854\")");
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                if (OffersDatabase_Impl.this.mCallbacks != null) {
                    final int size = OffersDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        OffersDatabase_Impl.this.mCallbacks.get(i);
                    }
                }
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `offers`");
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored before the invalidation tracker is initialised with it.
                OffersDatabase_Impl.this.mDatabase = db;
                OffersDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (OffersDatabase_Impl.this.mCallbacks != null) {
                    final int size = OffersDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        OffersDatabase_Impl.this.mCallbacks.get(i);
                    }
                }
            }
        }, "c9bb8eae19eb7724b2cc976ff90ee854", "e0e622ee7c16614dcb20d839a823d157");
        // The SQLite helper gets the database name from the Room configuration and this open
        // callback, and is made by the configuration's factory.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openCallback);
        SupportSQLiteOpenHelper.Configuration helperConfig = builder.build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "offers");
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread, since the delete, checkpoint and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction. endTransaction sits in finally, so a failed delete
            // is rolled back instead of being committed.
            super.beginTransaction();
            db.execSQL("DELETE FROM `offers`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint runs first, then VACUUM only when no transaction is open,
            // because SQLite refuses VACUUM inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final OfferDao offerDao() {
        // Fast path without locking. The second null check inside the lock stops two threads that
        // both saw null from creating two DAOs.
        if (offerDaoCache != null) {
            return offerDaoCache;
        } else {
            synchronized(this) {
                if(offerDaoCache == null) {
                    offerDaoCache = new RoomOfferDao(this);
                }
                return offerDaoCache;
            }
        }
    }
}
