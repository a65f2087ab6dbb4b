/*
 * Stores and reads offers in a Room-backed SQLite table, one row per offer with fifteen columns.
 * Writes go through a prepared INSERT OR REPLACE adapter and two reusable DELETE statements, each
 * run inside its own transaction. Reads build a bound query at call time but run it only when the
 * returned Maybe is subscribed. The asset list is held as a string column, so the shared
 * AssetListConverter serializes it on insert and parses it back on every read, and both read
 * methods map rows by column name into the same fifteen-argument Offer constructor.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import com.bradeza.torvaza.models.Asset;
import com.bradeza.torvaza.models.Offer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RoomOfferDao implements OfferDao {
    /**
     * Kept as a field so the query callables can run against it later, on whatever thread
     * subscribes, after the DAO method has returned.
     */
    final RoomDatabase database;

    private final EntityInsertionAdapter offerInsertAdapter;
    /**
     * Used in both directions: the string assetListToString writes into the assets column is what
     * stringToAssetList must parse back in the read paths.
     */
    final AssetListConverter assetConverter = new AssetListConverter();
    private final SharedSQLiteStatement deleteByVinStatement;
    private final SharedSQLiteStatement deleteByPersonIdStatement;

    public RoomOfferDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        offerInsertAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public final String createQuery() {
                // INSERT OR REPLACE makes a row that breaks a key or unique constraint replace the
                // existing row instead of failing, so re-inserting an offer updates it. The column
                // list order fixes the placeholder indexes that bind uses: offerId is 1, weight is
                // 14 and lastDataUpdate is 15.
                return "INSERT OR REPLACE INTO `offers`(`offerId`,`personId`,`vin`,`assets`,`code`,`eligibilityDescription`,`endDate`,`label`,`labelRedirectButton`,`legalDescription`,`marketingDescription`,`offerRedirectUrl`,`startDate`,`weight`,`lastDataUpdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, Object o) {
                Offer entity = (Offer) o;
                if (entity.getOfferId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getOfferId());
                }
                if (entity.getPersonId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getPersonId());
                }
                if (entity.getVin() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getVin());
                }

                // The asset list is serialized first; a null string from the converter stores NULL
                // in the assets column.
                String tmp = assetConverter.assetListToString(entity.getAssets());
                if (tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, tmp);
                }

                if (entity.getCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getCode());
                }
                if (entity.getEligibilityDescription() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getEligibilityDescription());
                }
                if (entity.getEndDate() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getEndDate());
                }
                if (entity.getLabel() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getLabel());
                }
                if (entity.getLabelRedirectButton() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getLabelRedirectButton());
                }
                if (entity.getLegalDescription() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity.getLegalDescription());
                }
                if (entity.getMarketingDescription() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getMarketingDescription());
                }
                if (entity.getOfferRedirectUrl() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getOfferRedirectUrl());
                }
                if (entity.getStartDate() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getStartDate());
                }
                // weight is an Integer written with bindLong, which widens it; the read paths
                // bring it back with getInt.
                if (entity.getWeight() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, entity.getWeight());
                }
                if (entity.getLastDataUpdate() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, entity.getLastDataUpdate());
                }
            }
        };
        // Shared statements are compiled once and reused through acquire and release. These
        // queries name Offers while the insert names offers; SQLite table names ignore case, so
        // both reach the same table.
        deleteByVinStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public final String createQuery() {
                return "DELETE FROM Offers WHERE vin = ?";
            }
        };
        deleteByPersonIdStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public final String createQuery() {
                return "DELETE FROM Offers WHERE personId = ?";
            }
        };
    }

    /**
     * Inserts the whole list in one transaction: if any row throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back every row of this call. It returns the row IDs in the
     * list's order, so two offers might give [7, 8].
     */
    @Override
    public List<Long> insertAll(List<Offer> list) {
        this.database.beginTransaction();
        try {
            List insertAndReturnIdsList = this.offerInsertAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes every row with the given vin and returns how many were removed. A null vin binds
     * NULL, and vin = NULL matches no row in SQL, so the method returns 0.
     */
    @Override
    public int deleteOfferByVin(String vin) {
        SupportSQLiteStatement acquire = this.deleteByVinStatement.acquire();
        this.database.beginTransaction();
        try {
            if (vin == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, vin);
            }
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
            // Releasing in finally hands the shared statement back for reuse even when the delete
            // throws.
            this.deleteByVinStatement.release(acquire);
        }
    }

    /**
     * Works like deleteOfferByVin but matches personId; a null id likewise deletes nothing and
     * returns 0.
     */
    @Override
    public int deleteOfferByPersonId(String personId) {
        SupportSQLiteStatement acquire = this.deleteByPersonIdStatement.acquire();
        this.database.beginTransaction();
        try {
            if (personId == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, personId);
            }
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
            this.deleteByPersonIdStatement.release(acquire);
        }
    }

    @Override
    public Maybe<List<Offer>> getUserOffers(String str) {
        // The query is acquired and bound when getUserOffers is called, not when the Maybe is
        // subscribed, so the id that takes effect is the one passed here.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Offers WHERE personId = ?", 1);
        // A null id makes the query personId = NULL, which matches no row, so subscribers receive
        // an empty list rather than an empty Maybe.
        if (str == null) {
            // the argument is bound as NULL
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // fromCallable defers the database read until subscription and repeats it for each
        // subscriber. A returned list, even an empty one, is emitted as success, and exceptions go
        // to onError.
        return Maybe.fromCallable(new Callable<List<Offer>>() {
            @Override
            protected void finalize() {
                acquire.release();
            }

            @Override
            public List<Offer> call() throws Exception {
                Cursor query = database.query(acquire);
                try {
                    // Indexes are looked up by name once per run rather than assumed from SELECT *
                    // order; a missing column makes getColumnIndexOrThrow throw, which fails the
                    // Maybe.
                    int offerIdIndex = query.getColumnIndexOrThrow("offerId");
                    int personIdIndex = query.getColumnIndexOrThrow("personId");
                    int vinIndex = query.getColumnIndexOrThrow("vin");
                    int assetsIndex = query.getColumnIndexOrThrow("assets");
                    int codeIndex = query.getColumnIndexOrThrow("code");
                    int eligibilityDescriptionIndex = query.getColumnIndexOrThrow("eligibilityDescription");
                    int endDateIndex = query.getColumnIndexOrThrow("endDate");
                    int labelIndex = query.getColumnIndexOrThrow("label");
                    int labelRedirectButtonIndex = query.getColumnIndexOrThrow("labelRedirectButton");
                    int legalDescriptionIndex = query.getColumnIndexOrThrow("legalDescription");
                    int marketingDescriptionIndex = query.getColumnIndexOrThrow("marketingDescription");
                    int offerRedirectUrlIndex = query.getColumnIndexOrThrow("offerRedirectUrl");
                    int startDateIndex = query.getColumnIndexOrThrow("startDate");
                    int weightIndex = query.getColumnIndexOrThrow("weight");
                    int lastDataUpdateIndex = query.getColumnIndexOrThrow("lastDataUpdate");
                    // Sized from the row count so the list does not grow while rows are added.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string = query.getString(offerIdIndex);
                        String string2 = query.getString(personIdIndex);
                        String string3 = query.getString(vinIndex);
                        String string4 = query.getString(assetsIndex);
                        // The assets text is parsed back by the same converter the insert used.
                        List<Asset> assets = assetConverter.stringToAssetList(string4);
                        String string5 = query.getString(codeIndex);
                        String string6 = query.getString(eligibilityDescriptionIndex);
                        String string7 = query.getString(endDateIndex);
                        String string8 = query.getString(labelIndex);
                        String string9 = query.getString(labelRedirectButtonIndex);
                        String string10 = query.getString(legalDescriptionIndex);
                        String string11 = query.getString(marketingDescriptionIndex);
                        String string12 = query.getString(offerRedirectUrlIndex);
                        String string13 = query.getString(startDateIndex);
                        // getInt cannot represent NULL, so isNull is checked first to keep an
                        // absent weight as null instead of turning it into a number.
                        Integer valueOf = query.isNull(weightIndex) ? null : Integer.valueOf(query.getInt(weightIndex));
                        // Arguments go in the table's column order, offerId through
                        // lastDataUpdate, with weight fourteenth; a shift here would put values in
                        // the wrong Offer fields.
                        arrayList.add(new Offer(string, string2, string3, assets, string5, string6, string7, string8, string9, string10, string11, string12, string13, valueOf, query.getString(lastDataUpdateIndex)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed in finally so a mapping failure does not leave it open.
                    query.close();
                }
            }
        });
    }

    /**
     * Mirrors getUserOffers but filters by vin instead of personId; a null vin likewise yields an
     * empty list, and the query is released only when its callable is collected.
     */
    @Override
    public Maybe<List<Offer>> getCarOffers(String str) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Offers WHERE vin = ?", 1);
        if (str == null) {
            // the argument is bound as NULL
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return Maybe.fromCallable(new Callable<List<Offer>>() {
            @Override
            protected void finalize() {
                acquire.release();
            }

            @Override
            public List<Offer> call() throws Exception {
                Cursor query = database.query(acquire);
                try {
                    int offerIdIndex = query.getColumnIndexOrThrow("offerId");
                    int personIdIndex = query.getColumnIndexOrThrow("personId");
                    int vinIndex = query.getColumnIndexOrThrow("vin");
                    int assetsIndex = query.getColumnIndexOrThrow("assets");
                    int codeIndex = query.getColumnIndexOrThrow("code");
                    int eligibilityDescriptionIndex = query.getColumnIndexOrThrow("eligibilityDescription");
                    int endDateIndex = query.getColumnIndexOrThrow("endDate");
                    int labelIndex = query.getColumnIndexOrThrow("label");
                    int labelRedirectButtonIndex = query.getColumnIndexOrThrow("labelRedirectButton");
                    int legalDescriptionIndex = query.getColumnIndexOrThrow("legalDescription");
                    int marketingDescriptionIndex = query.getColumnIndexOrThrow("marketingDescription");
                    int offerRedirectUrlIndex = query.getColumnIndexOrThrow("offerRedirectUrl");
                    int startDateIndex = query.getColumnIndexOrThrow("startDate");
                    int weightIndex = query.getColumnIndexOrThrow("weight");
                    int lastDataUpdateIndex = query.getColumnIndexOrThrow("lastDataUpdate");
                    // Rows map exactly as in getUserOffers, including asset parsing and the
                    // null-preserving weight.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string = query.getString(offerIdIndex);
                        String string2 = query.getString(personIdIndex);
                        String string3 = query.getString(vinIndex);
                        String string4 = query.getString(assetsIndex);
                        List<Asset> assets = assetConverter.stringToAssetList(string4);
                        String string5 = query.getString(codeIndex);
                        String string6 = query.getString(eligibilityDescriptionIndex);
                        String string7 = query.getString(endDateIndex);
                        String string8 = query.getString(labelIndex);
                        String string9 = query.getString(labelRedirectButtonIndex);
                        String string10 = query.getString(legalDescriptionIndex);
                        String string11 = query.getString(marketingDescriptionIndex);
                        String string12 = query.getString(offerRedirectUrlIndex);
                        String string13 = query.getString(startDateIndex);
                        Integer valueOf = query.isNull(weightIndex) ? null : Integer.valueOf(query.getInt(weightIndex));
                        arrayList.add(new Offer(string, string2, string3, assets, string5, string6, string7, string8, string9, string10, string11, string12, string13, valueOf, query.getString(lastDataUpdateIndex)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }
}
