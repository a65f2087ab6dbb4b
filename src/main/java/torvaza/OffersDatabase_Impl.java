package torvaza;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.RoomOfferDao;
import unnamed.OfferDao;
import unnamed.of;
import unnamed.ol;
import unnamed.op;
import unnamed.oy;
import unnamed.pd;
import unnamed.pe;

/**
 * Room database implementation holding a single offers table. The DAO is created lazily and
 * shared.
 */
public final class OffersDatabase_Impl extends OffersDatabase {
    private volatile OfferDao offerDaoCache;

    @Override
    public final pe createOpenHelper(of configuration) {
        // The schema version is 7. The two hash strings must match the identity stored in
        // room_master_table, or the open helper treats the schema as changed.
        op openCallback = new op(configuration, new op.a(7) {
            @Override
            public final void h(pd db) {
                // Expected schema for validation after a migration. offerId is the only non-null
                // column and is primary key position 1; there are no foreign keys or indices.
                HashMap<String, oy.a> columns = new HashMap<String, oy.a>(15);
                columns.put("offerId", new oy.a("offerId", "TEXT", true, 1));
                columns.put("personId", new oy.a("personId", "TEXT", false, 0));
                columns.put("vin", new oy.a("vin", "TEXT", false, 0));
                columns.put("assets", new oy.a("assets", "TEXT", false, 0));
                columns.put("code", new oy.a("code", "TEXT", false, 0));
                columns.put("eligibilityDescription", new oy.a("eligibilityDescription", "TEXT", false, 0));
                columns.put("endDate", new oy.a("endDate", "TEXT", false, 0));
                columns.put("label", new oy.a("label", "TEXT", false, 0));
                columns.put("labelRedirectButton", new oy.a("labelRedirectButton", "TEXT", false, 0));
                columns.put("legalDescription", new oy.a("legalDescription", "TEXT", false, 0));
                columns.put("marketingDescription", new oy.a("marketingDescription", "TEXT", false, 0));
                columns.put("offerRedirectUrl", new oy.a("offerRedirectUrl", "TEXT", false, 0));
                columns.put("startDate", new oy.a("startDate", "TEXT", false, 0));
                columns.put("weight", new oy.a("weight", "INTEGER", false, 0));
                columns.put("lastDataUpdate", new oy.a("lastDataUpdate", "TEXT", false, 0));
                HashSet<oy.b> foreignKeys = new HashSet<oy.b>(0);
                HashSet<oy.d> indices = new HashSet<oy.d>(0);
                oy expectedInfo = new oy("offers", columns, foreignKeys, indices);
                oy foundInfo = oy.a(db, "offers");
                // A mismatch in any column type, nullability or key means a migration left the
                // table out of shape. Opening fails rather than running on a wrong schema.
                if (!expectedInfo.equals(foundInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle offers(com.bradeza.torvaza.models.Offer).\n"
                            + " Expected:\n" + expectedInfo + "\n"
                            + " Found:\n" + foundInfo);
                }
            }

            @Override
            public final void g(pd db) {
                // Creates the table and records the identity hash in row 42. Both must change
                // together with the validation map above whenever a column changes.
                db.execSQL("CREATE TABLE IF NOT EXISTS `offers` (`offerId` TEXT NOT NULL, `personId` TEXT, `vin` TEXT, `assets` TEXT, `code` TEXT, `eligibilityDescription` TEXT, `endDate` TEXT, `label` TEXT, `labelRedirectButton` TEXT, `legalDescription` TEXT, `marketingDescription` TEXT, `offerRedirectUrl` TEXT, `startDate` TEXT, `weight` INTEGER, `lastDataUpdate` TEXT, PRIMARY KEY(`offerId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c9bb8eae19eb7724b2cc976ff90ee854\")");
            }

            @Override
            public final void dJ() {
                // Walks the callback list without calling anything on each entry, so nothing is
                // notified here.
                if (OffersDatabase_Impl.this.a != null) {
                    final int size = OffersDatabase_Impl.this.a.size();
                    for (int i = 0; i < size; i++) {
                        OffersDatabase_Impl.this.a.get(i);
                    }
                }
            }

            @Override
            public final void f(pd db) {
                // Drops only the offers table. The master table row is rewritten on the next
                // create.
                db.execSQL("DROP TABLE IF EXISTS `offers`");
            }

            @Override
            public final void c(pd db) {
                // The database must be stored and the invalidation tracker set up before any query
                // runs.
                OffersDatabase_Impl.this.a_4 = db;
                OffersDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (OffersDatabase_Impl.this.a != null) {
                    final int size = OffersDatabase_Impl.this.a.size();
                    for (int i = 0; i < size; i++) {
                        OffersDatabase_Impl.this.a.get(i);
                    }
                }
            }
        }, "c9bb8eae19eb7724b2cc976ff90ee854", "e0e622ee7c16614dcb20d839a823d157");
        pe.b.a builder = pe.b.a(configuration.context);
        builder.mName = configuration.name;
        builder.b = openCallback;
        pe.b helperConfig = builder.a();
        return configuration.a.a(helperConfig);
    }

    @Override
    public final ol createInvalidationTracker() {
        return new ol(this, "offers");
    }

    @Override
    public final void clearAllTables() {
        // Disk work; calling this on the main thread fails the assertion.
        super.assertNotMainThread();
        final pd db = super.getOpenHelper().a();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `offers`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failed delete. The checkpoint pushes WAL pages into the main file,
            // and VACUUM is skipped inside an outer transaction, where SQLite would reject it.
            db.a("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final OfferDao offerDao() {
        // Double-checked lazy creation. The volatile field makes the finished DAO visible to other
        // threads, and the lock ensures only one instance is ever built.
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
