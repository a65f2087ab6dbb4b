/*
 * Room data access for the searches table. Four SQL statements built in the constructor back the
 * write methods, and each write runs in a transaction that commits only if its statement finished
 * without throwing. Two queries return Flowables that run again whenever the searches table
 * changes; their query objects are bound when the method is called and go back to Room's pool when
 * their callable is finalized.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchDaoImpl implements SearchDao {

    /**
     * Shared by every statement and query; all writes open and close their transactions on it.
     */
    final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfSearchEntity;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSearchEntity;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfSearchEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSearchesOfAccount;

    public SearchDaoImpl(final RoomDatabase roomDatabase) {
        __db = roomDatabase;

        // Parameter positions 1 to 8 follow the column list of the INSERT; nullable string columns
        // get bindNull, while the timestamp and coordinates are primitives and are always bound.
        __insertionAdapterOfSearchEntity = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public final String createQuery() {
                // OR REPLACE resolves a uniqueness conflict by deleting the clashing row and
                // inserting the new one, so inserting over an existing unique value overwrites
                // instead of failing.
                return "INSERT OR REPLACE INTO `searches`(`id`,`accountId`,`lastUpdateTimeInMilli`,`primaryText`,`secondaryText`,`latitude`,`longitude`,`googlePlaceId`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                SearchEntity entity = (SearchEntity) o;
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }

                if (entity.getAccountId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getAccountId());
                }

                statement.bindLong(3, entity.getLastUpdateTimeInMilli());
                if (entity.getPrimaryText() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPrimaryText());
                }

                if (entity.getSecondaryText() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSecondaryText());
                }

                statement.bindDouble(6, entity.getLatitude());
                statement.bindDouble(7, entity.getLongitude());
                if (entity.getGooglePlaceId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getGooglePlaceId());
                }

            }
        };


        // Deletes by id only; an entity with a null id binds NULL, and `id` = NULL is never true
        // in SQL, so nothing is deleted.
        __deletionAdapterOfSearchEntity = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            public final String createQuery() {
                return "DELETE FROM `searches` WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                SearchEntity entity = (SearchEntity) o;
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }

            }
        };
        // Binds nine parameters: the eight SET values in column order, then the id again for the
        // WHERE clause; both come from getId(), so an update never changes a row's id and only
        // rewrites its other columns.
        __updateAdapterOfSearchEntity = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                SearchEntity entity = (SearchEntity) o;
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getAccountId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getAccountId());
                }
                statement.bindLong(3, entity.getLastUpdateTimeInMilli());
                if (entity.getPrimaryText() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPrimaryText());
                }
                if (entity.getSecondaryText() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSecondaryText());
                }
                statement.bindDouble(6, entity.getLatitude());
                statement.bindDouble(7, entity.getLongitude());
                if (entity.getGooglePlaceId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getGooglePlaceId());
                }
                if (entity.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getId());
                }
            }

            @Override
            public final String createQuery() {
                // OR ABORT makes a constraint violation throw, and updateSearch then rolls the
                // transaction back because setTransactionSuccessful is skipped.
                return "UPDATE OR ABORT `searches` SET `id` = ?,`accountId` = ?,`lastUpdateTimeInMilli` = ?,`primaryText` = ?,`secondaryText` = ?,`latitude` = ?,`longitude` = ?,`googlePlaceId` = ? WHERE `id` = ?";
            }
        };

        // Room keeps one compiled copy of this statement and hands it out through acquire and
        // release, so it is reused across calls.
        __preparedStmtOfDeleteAllSearchesOfAccount = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public final String createQuery() {
                return "DELETE FROM searches WHERE accountId = ?";
            }
        };
    }



    /**
     * Returns the rowid from insertAndReturnId; the initial 0 is never returned, since an
     * exception skips the return and propagates.
     */
    @Override
    public final long insertSearch(SearchEntity searchEntity) {
        long id = 0;

        // endTransaction in finally commits only if setTransactionSuccessful was reached; an
        // exception from the insert rolls everything back.
        __db.beginTransaction();
        try {
            id = __insertionAdapterOfSearchEntity.insertAndReturnId(searchEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return id;
    }

    @Override
    public final void delete(SearchEntity... users) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfSearchEntity.handleMultiple(users);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Matching no row is not an error; handle returns the changed-row count, which this method
     * discards.
     */
    @Override
    public final void updateSearch(SearchEntity searchEntity) {

        __db.beginTransaction();
        try {
            __updateAdapterOfSearchEntity.handle(searchEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void deleteAllSearchesOfAccount(String accountId) {
        // Acquired before the transaction and released in finally, so the shared statement goes
        // back even when the delete throws.
        SupportSQLiteStatement stmt = __preparedStmtOfDeleteAllSearchesOfAccount.acquire();
        __db.beginTransaction();
        try {
            // A null accountId binds NULL, which matches no row because accountId = NULL is never
            // true.
            if (accountId == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, accountId);
            }

            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllSearchesOfAccount.release(stmt);
        }
    }



    @Override
    public final Flowable<List<SearchEntity>> getPreviousRecentSearchList(String accountId, int maxNumber) {
        // Two placeholders, account id and limit; rows come newest first, so with five stored
        // searches and maxNumber 3 the three most recent are returned.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM searches WHERE accountId = ? ORDER BY lastUpdateTimeInMilli DESC LIMIT ?", 2);
        if (accountId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, accountId);
        }
        // SQLite treats a negative LIMIT as no limit, and LIMIT 0 gives an empty list.
        query.bindLong(2, maxNumber);

        // Room observes the searches table: the callable runs once on subscription and again after
        // each change to that table, emitting a new list each time.
        return RxRoom.createFlowable(__db, new String[]{"searches"}, new Callable<List<SearchEntity>>() {
            @Override
            public final List<SearchEntity> call() throws Exception {
                Cursor sync = __db.query(query);

                List entityList;
                try {
                    // Column indexes are looked up once per run; getColumnIndexOrThrow throws
                    // IllegalArgumentException if a column is missing from the result.
                    int id = sync.getColumnIndexOrThrow("id");
                    int accountId = sync.getColumnIndexOrThrow("accountId");
                    int ttlMilli = sync.getColumnIndexOrThrow("lastUpdateTimeInMilli");
                    int primaryText = sync.getColumnIndexOrThrow("primaryText");
                    int secondaryText = sync.getColumnIndexOrThrow("secondaryText");
                    int latitude = sync.getColumnIndexOrThrow("latitude");
                    int longitude = sync.getColumnIndexOrThrow("longitude");
                    int googlePlaceId = sync.getColumnIndexOrThrow("googlePlaceId");
                    entityList = new ArrayList(sync.getCount());

                    SearchEntity pe;
                    // The update clause adds each entity only after moveToNext succeeded and its
                    // row was read; an empty cursor yields an empty list.
                    for (; sync.moveToNext(); entityList.add(pe)) {
                        String pid = sync.getString(id);
                        String aid = sync.getString(accountId);
                        long tI = sync.getLong(ttlMilli);
                        String pText = sync.getString(primaryText);
                        String sText = sync.getString(secondaryText);
                        double lat = sync.getDouble(latitude);
                        double lon = sync.getDouble(longitude);
                        String poId = sync.getString(googlePlaceId);
                        pe = new SearchEntity(pid, aid, tI, pText, sText, lat, lon, poId);
                    }
                } finally {
                    // Closing in finally frees the cursor even when reading a row throws.
                    sync.close();
                }

                return entityList;
            }

            // Releases the bound query to Room's pool only when the callable is finalized, so the
            // query stays bound for the whole life of the Flowable.
            @Override
            protected final void finalize() {
                query.release();
            }
        });
    }

    @Override
    public final Flowable<List<SearchEntity>> findSearchList(String accountId, String keyword, int maxNumber) {
        // The keyword is wrapped as '%' || ? || '%' for both text columns, so "par" matches any
        // text containing "par"; SQLite's LIKE ignores ASCII case, and % or _ inside the keyword
        // act as wildcards. With no ORDER BY, the row order is left to SQLite.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM searches WHERE accountId = ? AND (primaryText LIKE '%' || ? || '%' OR secondaryText LIKE '%' || ? || '%') LIMIT ?", 4);
        if (accountId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, accountId);
        }

        // Bound twice, once for each LIKE; a null keyword makes both patterns NULL, so no row
        // matches.
        if (keyword == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, keyword);
        }

        if (keyword == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, keyword);
        }

        query.bindLong(4, maxNumber);
        // Reruns after every change to searches, with the same cursor-to-entity mapping as
        // getPreviousRecentSearchList.
        return RxRoom.createFlowable(__db, new String[]{"searches"}, new Callable<List<SearchEntity>>() {
            @Override
            public final List<SearchEntity> call() throws Exception {
                Cursor cursor = __db.query(query);

                List entityList;
                try {
                    int id = cursor.getColumnIndexOrThrow("id");
                    int accountId = cursor.getColumnIndexOrThrow("accountId");
                    int ttlMilli = cursor.getColumnIndexOrThrow("lastUpdateTimeInMilli");
                    int primaryText = cursor.getColumnIndexOrThrow("primaryText");
                    int secondaryText = cursor.getColumnIndexOrThrow("secondaryText");
                    int latitude = cursor.getColumnIndexOrThrow("latitude");
                    int longitude = cursor.getColumnIndexOrThrow("longitude");
                    int googlePlaceId = cursor.getColumnIndexOrThrow("googlePlaceId");
                    entityList = new ArrayList(cursor.getCount());

                    SearchEntity pe;
                    for (; cursor.moveToNext(); entityList.add(pe)) {
                        String pid = cursor.getString(id);
                        String aid = cursor.getString(accountId);
                        long tI = cursor.getLong(ttlMilli);
                        String pText = cursor.getString(primaryText);
                        String sText = cursor.getString(secondaryText);
                        double lat = cursor.getDouble(latitude);
                        double lon = cursor.getDouble(longitude);
                        String poId = cursor.getString(googlePlaceId);
                        pe = new SearchEntity(pid, aid, tI, pText, sText, lat, lon, poId);
                    }
                } finally {
                    cursor.close();
                }

                return entityList;
            }

            @Override
            protected final void finalize() {
                query.release();
            }
        });
    }
}
