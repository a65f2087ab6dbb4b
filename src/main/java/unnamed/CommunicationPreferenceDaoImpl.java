/*
 * Implements the communication-preference DAO over Room. The constructor builds three statement
 * helpers on one RoomDatabase: an insert-or-replace adapter, an update adapter keyed by id, and a
 * delete-by-person statement. Every write method runs its helper between beginTransaction and
 * endTransaction, and marks success only after the helper returns, so a thrown exception rolls the
 * change back. The value column passes through one Converters instance in both directions.
 * findByPerson returns an Rx Flowable whose query Room re-runs whenever the
 * communication_preferences table changes.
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

import androidx.room.RoomDatabase;

import com.pelderio.personrepo.models.CommunicationPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CommunicationPreferenceDaoImpl implements CommunicationPreferenceDao {
    /**
     * One instance serves both write adapters and the read callable, so text written through
     * consentToString is read back through stringToConsent of the same object.
     */
    final Converters consentConverter = new Converters();
    final RoomDatabase database;
    private final EntityInsertionAdapter __insertionAdapterOfCommunicationPreference;
    /**
     * Despite its name, this adapter runs the UPDATE statement below, not a delete.
     */
    private final EntityDeletionOrUpdateAdapter communicationPreferenceAsDeletionAdapterOfCommunicationPreference;
    /**
     * Compiled once and reused: acquire and release in deleteByPerson hand the same statement out
     * again on later calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByPerson;

    public CommunicationPreferenceDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.__insertionAdapterOfCommunicationPreference = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
                CommunicationPreference communicationPreference = (CommunicationPreference) entity;
                // A null id is bound as NULL rather than unboxed, which would throw a
                // NullPointerException.
                if (communicationPreference.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, communicationPreference.getId().longValue());
                }
                if (communicationPreference.getPersonId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, communicationPreference.getPersonId());
                }
                if (communicationPreference.getPurposeType() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, communicationPreference.getPurposeType());
                }
                if (communicationPreference.getScopeType() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, communicationPreference.getScopeType());
                }
                if (communicationPreference.getType() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, communicationPreference.getType());
                }
                // Column 6 holds the converter's string, not the consent object, and a null result
                // is bound as NULL.
                String consent = CommunicationPreferenceDaoImpl.this.consentConverter.consentToString(communicationPreference.getValue());
                if (consent == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, consent);
                }
                if (communicationPreference.getDisplayValue() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, communicationPreference.getDisplayValue());
                }
                // SQLite has no boolean type, so isActive is stored as 1 or 0; findByPerson reads
                // any non-zero value as true.
                supportSQLiteStatement.bindLong(8, communicationPreference.isActive() ? 1 : 0);
                supportSQLiteStatement.bindLong(9, communicationPreference.getLastUpdateTimeInMilli());
            }

            @Override
            public final String createQuery() {
                // OR REPLACE means that a row clashing with an existing one on a uniqueness
                // constraint is deleted and replaced, instead of the insert failing.
                return "INSERT OR REPLACE INTO `communication_preferences`(`id`,`personId`,`purposeType`,`scopeType`,`type`,`value`,`displayValue`,`isActive`,`lastUpdateTimeInMilli`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        this.communicationPreferenceAsDeletionAdapterOfCommunicationPreference = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
                CommunicationPreference communicationPreference = (CommunicationPreference) entity;
                if (communicationPreference.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, communicationPreference.getId().longValue());
                }
                if (communicationPreference.getPersonId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, communicationPreference.getPersonId());
                }
                if (communicationPreference.getPurposeType() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, communicationPreference.getPurposeType());
                }
                if (communicationPreference.getScopeType() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, communicationPreference.getScopeType());
                }
                if (communicationPreference.getType() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, communicationPreference.getType());
                }
                String consent = CommunicationPreferenceDaoImpl.this.consentConverter.consentToString(communicationPreference.getValue());
                if (consent == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, consent);
                }
                if (communicationPreference.getDisplayValue() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, communicationPreference.getDisplayValue());
                }
                supportSQLiteStatement.bindLong(8, communicationPreference.isActive() ? 1 : 0);
                supportSQLiteStatement.bindLong(9, communicationPreference.getLastUpdateTimeInMilli());
                // With a null id the WHERE clause compares id = NULL, which is never true in SQL,
                // so nothing is updated.
                if (communicationPreference.getId() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindLong(10, communicationPreference.getId().longValue());
                }
            }

            @Override
            public final String createQuery() {
                // OR ABORT stops this statement with an exception on a constraint violation.
                // updateAll then never marks its transaction successful, so the whole batch rolls
                // back.
                return "UPDATE OR ABORT `communication_preferences` SET `id` = ?,`personId` = ?,`purposeType` = ?,`scopeType` = ?,`type` = ?,`value` = ?,`displayValue` = ?,`isActive` = ?,`lastUpdateTimeInMilli` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDeleteByPerson = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public final String createQuery() {
                // The single placeholder takes the person id, bound afresh on each deleteByPerson
                // call.
                return "DELETE FROM communication_preferences WHERE personId = ?";
            }
        };
    }

    @Override
    public final long insert(CommunicationPreference communicationPreference) {
        this.database.beginTransaction();
        try {
            // The returned value is the rowid that executeInsert reports for the written row.
            long id = this.__insertionAdapterOfCommunicationPreference.insertAndReturnId(communicationPreference);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List<Long> insertAll(CommunicationPreference... communicationPreferenceArr) {
        this.database.beginTransaction();
        try {
            // Gives one id per element, in the order given. All elements are written in one
            // transaction, so an exception partway undoes the earlier ones too.
            List<Long> ids = this.__insertionAdapterOfCommunicationPreference.insertAndReturnIdsList(communicationPreferenceArr);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List<Long> insertAll(List<CommunicationPreference> list) {
        this.database.beginTransaction();
        try {
            // Same as the varargs overload, but takes a List.
            List<Long> ids = this.__insertionAdapterOfCommunicationPreference.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void updateAll(List<CommunicationPreference> list) {
        this.database.beginTransaction();
        try {
            // handleMultiple binds and executes the UPDATE for each element. An element whose id
            // matches no row changes nothing and raises no error.
            this.communicationPreferenceAsDeletionAdapterOfCommunicationPreference.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void updateAll(CommunicationPreference... communicationPreferenceArr) {
        this.database.beginTransaction();
        try {
            this.communicationPreferenceAsDeletionAdapterOfCommunicationPreference.handleMultiple(communicationPreferenceArr);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void deleteByPerson(String str) {
        // The statement is acquired before the transaction and released in the finally after
        // endTransaction. It is therefore released even if execution throws, so later calls can
        // reuse it.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteByPerson.acquire();
        this.database.beginTransaction();
        try {
            // A null person id binds NULL, and personId = NULL matches no row, so nothing is
            // deleted.
            if (str == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, str);
            }
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.__preparedStmtOfDeleteByPerson.release(statement);
        }
    }

    @Override
    public final Flowable<List<CommunicationPreference>> findByPerson(String str) {
        // The query comes from Room's pool with one argument slot. It is bound once here and
        // reused each time the callable below runs again.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM communication_preferences WHERE personId = ?", 1);
        if (str == null) {
            // Argument 1 is bound as NULL
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        // The table array tells Room which invalidations trigger a new emission: a write to
        // communication_preferences makes the Flowable run call() again and emit a fresh list.
        return RxRoom.createFlowable(this.database, new String[]{"communication_preferences"}, new Callable<List<CommunicationPreference>>() {
            @Override
            public final List<CommunicationPreference> call() throws Exception {
                Cursor cursor = CommunicationPreferenceDaoImpl.this.database.query(query);
                try {
                    // Column indexes are looked up by name on each run rather than assumed by
                    // position. A missing column throws IllegalArgumentException.
                    int idIndex = cursor.getColumnIndexOrThrow("id");
                    int personIdIndex = cursor.getColumnIndexOrThrow("personId");
                    int purposeTypeIndex = cursor.getColumnIndexOrThrow("purposeType");
                    int scopeTypeIndex = cursor.getColumnIndexOrThrow("scopeType");
                    int typeIndex = cursor.getColumnIndexOrThrow("type");
                    int valueIndex = cursor.getColumnIndexOrThrow("value");
                    int displayValueIndex = cursor.getColumnIndexOrThrow("displayValue");
                    int isActiveIndex = cursor.getColumnIndexOrThrow("isActive");
                    int lastUpdateIndex = cursor.getColumnIndexOrThrow("lastUpdateTimeInMilli");
                    // getCount sizes the list up front. An empty result still returns an empty
                    // list, not null.
                    ArrayList<CommunicationPreference> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String personId = cursor.getString(personIdIndex);
                        String purposeType = cursor.getString(purposeTypeIndex);
                        String scopeType = cursor.getString(scopeTypeIndex);
                        String type = cursor.getString(typeIndex);
                        String value = cursor.getString(valueIndex);
                        CommunicationPreference.Consent consent = CommunicationPreferenceDaoImpl.this.consentConverter.stringToConsent(value);
                        String displayValue = cursor.getString(displayValueIndex);
                        // Reverses the 1/0 encoding from the adapters: any non-zero integer counts
                        // as active.
                        boolean isActive = cursor.getInt(isActiveIndex) != 0;
                        // The constructor takes every column except id, so the id is set
                        // afterwards.
                        CommunicationPreference communicationPreference = new CommunicationPreference(personId, purposeType, scopeType, type, consent, displayValue, isActive, cursor.getLong(lastUpdateIndex));
                        // A NULL id column becomes a null Long instead of whatever getLong yields
                        // for NULL.
                        communicationPreference.setId(cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)));
                        arrayList.add(communicationPreference);
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or conversion
                    // throws.
                    cursor.close();
                }
            }

            // The pooled query goes back to Room only when this callable is garbage-collected,
            // because the Flowable may run the query again as long as it holds the callable.
            @Override
            protected final void finalize() {
                query.release();
            }
        });
    }
}
