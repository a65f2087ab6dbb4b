/*
 * Maps GPerson objects to and from rows of the persons table through Room. The constructor builds
 * three reusable statements on the shared RoomDatabase: an insert-or-replace, an update keyed on
 * personId, and a delete of every row. Each write method runs one of them inside its own
 * transaction. List fields become single strings through the shared Converters instance, and the
 * update date becomes text through DateFormats, so writing and reading must use matching pairs of
 * those converters. The two lookups bind the id at once and read the row later in a callable,
 * returning it once through a Single or repeatedly through a Flowable that reruns the query when
 * the persons table changes.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;
import io.reactivex.Single;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;

import com.pelderio.personrepo.models.GAccount;
import com.pelderio.personrepo.models.GAddress;
import com.pelderio.personrepo.models.GEmail;
import com.pelderio.personrepo.models.GIdp;
import com.pelderio.personrepo.models.GPerson;
import com.pelderio.personrepo.models.GPhone;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Apart from the three statement adapters, which Room reuses across calls, the class keeps no
 * per-call state. The one converters instance is shared by all binding and reading code.
 */
public final class PersonDaoImpl implements PersonDao {
    /**
     * Opens the transactions for writes and runs the lookup queries; the inner callables reach it
     * through PersonDaoImpl.this.
     */
    final RoomDatabase database;
    /**
     * Reused for every insert; it binds the 22 persons columns in the order of the column list in
     * its query.
     */
    private final EntityInsertionAdapter insertAdapter;
    /**
     * Reused for every update; it binds 23 arguments, the 22 SET values and then personId again
     * for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * A statement without arguments shared between calls; each use must acquire it and release it
     * afterwards, as deleteAllPersons does.
     */
    private final SharedSQLiteStatement deleteAdapter;
    /**
     * Object and list columns are stored as strings made by this instance, so reads must go
     * through its matching from* methods for a value to come back the same.
     */
    final Converters converters = new Converters();

    public PersonDaoImpl(RoomDatabase database) {
        this.database = database;
        // OR REPLACE means that an insert which conflicts with a uniqueness constraint replaces
        // the existing row instead of failing.
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // Placeholders 1 to 22 follow this column order; if a column is added or moved,
                // the numbering in bind below must change with it.
                return "INSERT OR REPLACE INTO `persons`(`personId`,`civility`,`firstName`,`lastName`,`lastName2`,`dateOfBirth`,`creationDate`,`modificationDate`,`addresses`,`emails`,`phones`,`updateDate`,`communicationAgreements`,`accounts`,`idpId`,`idpType`,`idpStatus`,`termsConditionAcceptance`,`termsConditionLastAcceptanceDate`,`termsConditionLastModificationDate`,`login`,`loginType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                // The cast is unchecked, so an argument that is not a GPerson fails here with a
                // ClassCastException.
                GPerson entity = (GPerson) o;
                // Each nullable field is bound as SQL NULL when absent, so null is never passed to
                // bindString; columns 2 to 8 below follow the same pattern.
                if (entity.getPersonId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getPersonId());
                }

                if (entity.getCivility() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCivility());
                }

                if (entity.getFirstName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFirstName());
                }

                if (entity.getLastName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLastName());
                }

                if (entity.getLastName2() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLastName2());
                }

                if (entity.getDateOfBirth() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDateOfBirth());
                }

                if (entity.getCreationDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCreationDate());
                }

                if (entity.getModificationDate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getModificationDate());
                }

                // Whatever string the converter returns is bound; a null return is stored as NULL.
                String _tmp = PersonDaoImpl.this.converters.addressesToString(entity.getAddresses());
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp);
                }

                _tmp = PersonDaoImpl.this.converters.emailsToString(entity.getEmails());
                if (_tmp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp);
                }

                _tmp = PersonDaoImpl.this.converters.phonesToString(entity.getPhones());
                if (_tmp == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp);
                }

                // The update date is written as text, so readers must parse it back with
                // DateFormats.toDateTime for the value to round-trip.
                _tmp = DateFormats.fromDateTime(entity.getUpdateDate());
                if (_tmp == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp);
                }

                _tmp = PersonDaoImpl.this.converters.communicationsToString(entity.getCommunicationAgreements());
                if (_tmp == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmp);
                }

                // The converter method name is used exactly as the Converters class spells it.
                _tmp = PersonDaoImpl.this.converters.acccountsToString(entity.getAccounts());
                if (_tmp == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmp);
                }

                // The eight GIdp fields are flattened into columns 15 to 22 of the same row rather
                // than kept in a separate table.
                GIdp idp = entity.getIdp();
                if (idp != null) {
                    if (idp.getIdpId() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, idp.getIdpId());
                    }

                    if (idp.getIdpType() == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, idp.getIdpType());
                    }

                    if (idp.getIdpStatus() == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, idp.getIdpStatus());
                    }

                    Boolean _tmp_1 = idp.getTermsConditionAcceptance();
                    // A Boolean is stored as an integer: true becomes 1, false becomes 0, and null
                    // stays null; for example TRUE binds 1L at position 18.
                    Integer _tmp_2 = _tmp_1 != null ? (_tmp_1 ? 1 : 0) : null;
                    if (_tmp_2 == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindLong(18, (long) _tmp_2);
                    }

                    if (idp.getTermsConditionLastAcceptanceDate() == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindString(19, idp.getTermsConditionLastAcceptanceDate());
                    }

                    if (idp.getTermsConditionLastModificationDate() == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, idp.getTermsConditionLastModificationDate());
                    }

                    if (idp.getLogin() == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, idp.getLogin());
                    }

                    if (idp.getLoginType() == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindString(22, idp.getLoginType());
                    }
                } else {
                    // Without a GIdp all eight of its columns are set to NULL, which the readers
                    // below take to mean that no GIdp exists.
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                }

            }
        };
        // OR ABORT makes a constraint conflict abort this statement, so the failure reaches the
        // caller as an exception.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final String createQuery() {
                // The WHERE placeholder is number 23. personId is also written in SET at position
                // 1 with the same value, so a row keeps its key.
                return "UPDATE OR ABORT `persons` SET `personId` = ?,`civility` = ?,`firstName` = ?,`lastName` = ?,`lastName2` = ?,`dateOfBirth` = ?,`creationDate` = ?,`modificationDate` = ?,`addresses` = ?,`emails` = ?,`phones` = ?,`updateDate` = ?,`communicationAgreements` = ?,`accounts` = ?,`idpId` = ?,`idpType` = ?,`idpStatus` = ?,`termsConditionAcceptance` = ?,`termsConditionLastAcceptanceDate` = ?,`termsConditionLastModificationDate` = ?,`login` = ?,`loginType` = ? WHERE `personId` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                // Binding positions 1 to 22 repeat the insert adapter exactly; both must change
                // together when the schema changes.
                GPerson entity = (GPerson) o;
                if (entity.getPersonId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getPersonId());
                }

                if (entity.getCivility() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCivility());
                }

                if (entity.getFirstName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFirstName());
                }

                if (entity.getLastName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLastName());
                }

                if (entity.getLastName2() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLastName2());
                }

                if (entity.getDateOfBirth() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDateOfBirth());
                }

                if (entity.getCreationDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCreationDate());
                }

                if (entity.getModificationDate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getModificationDate());
                }

                String _tmp = PersonDaoImpl.this.converters.addressesToString(entity.getAddresses());
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp);
                }

                _tmp = PersonDaoImpl.this.converters.emailsToString(entity.getEmails());
                if (_tmp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp);
                }

                _tmp = PersonDaoImpl.this.converters.phonesToString(entity.getPhones());
                if (_tmp == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp);
                }

                _tmp = DateFormats.fromDateTime(entity.getUpdateDate());
                if (_tmp == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp);
                }

                _tmp = PersonDaoImpl.this.converters.communicationsToString(entity.getCommunicationAgreements());
                if (_tmp == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmp);
                }

                _tmp = PersonDaoImpl.this.converters.acccountsToString(entity.getAccounts());
                if (_tmp == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmp);
                }

                // Columns 15 to 22 hold the flattened GIdp, exactly as in the insert.
                GIdp idp = entity.getIdp();
                if (idp != null) {
                    if (idp.getIdpId() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, idp.getIdpId());
                    }

                    if (idp.getIdpType() == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, idp.getIdpType());
                    }

                    if (idp.getIdpStatus() == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, idp.getIdpStatus());
                    }

                    Boolean _tmp_1 = idp.getTermsConditionAcceptance();
                    // Same Boolean-to-integer rule as the insert: 1, 0, or NULL.
                    Integer _tmp_2 = _tmp_1 != null ? (_tmp_1 ? 1 : 0) : null;
                    if (_tmp_2 == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindLong(18, (long) _tmp_2);
                    }

                    if (idp.getTermsConditionLastAcceptanceDate() == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindString(19, idp.getTermsConditionLastAcceptanceDate());
                    }

                    if (idp.getTermsConditionLastModificationDate() == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, idp.getTermsConditionLastModificationDate());
                    }

                    if (idp.getLogin() == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, idp.getLogin());
                    }

                    if (idp.getLoginType() == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindString(22, idp.getLoginType());
                    }
                } else {
                    // Clearing all eight columns marks the stored GIdp as absent.
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                }

                // WHERE `personId` = ?
                if (entity.getPersonId() == null) {
                    // A null id binds NULL, and because `personId = NULL` is never true in SQL, no
                    // row is updated.
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getPersonId());
                }

            }
        };
        // The statement has no arguments, so one compiled copy can be shared through acquire and
        // release.
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                // Removes every row in one statement. SQLite matches table names without regard to
                // case, so this is the same persons table the other queries use.
                return "DELETE FROM Persons";
            }
        };
    }

    @Override
    public final long insertPerson(GPerson gperson) {
        // The insert runs in its own transaction. If insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        this.database.beginTransaction();

        long id;
        try {
            // The value returned is the SQLite rowid of the inserted row, not the personId string.
            id = this.insertAdapter.insertAndReturnId(gperson);
            this.database.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure, so the transaction is always closed.
            this.database.endTransaction();
        }

        return id;
    }

    @Override
    public final void updatePerson(GPerson gperson) {
        this.database.beginTransaction();

        try {
            // handle returns the number of rows changed, which is dropped here, so a personId that
            // matches no row changes nothing and raises no error.
            this.updateAdapter.handle(gperson);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public final void deleteAllPersons() {
        // Acquired before the transaction and released in finally, so the shared statement goes
        // back for reuse even when the delete throws.
        SupportSQLiteStatement _stmt = this.deleteAdapter.acquire();
        this.database.beginTransaction();

        try {
            // The count of deleted rows is discarded; an empty table is not an error.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(_stmt);
        }

    }

    @Override
    public final Single<GPerson> getPersonByPersonId(String personId) {
        // The query is taken from Room's pool and bound now, on the calling thread, while the row
        // is read only when the Single is subscribed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Persons WHERE personId = ?", 1);
        // For a null id, `personId = NULL` matches no row, so the Single then fails with
        // EmptyResultSetException.
        if (personId == null) {
            // marks the first argument as NULL
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, personId);
        }

        // Each subscription runs call again with the same bound statement.
        return Single.fromCallable(new Callable() {

            @Override
            public Object call() throws Exception {
                // The query runs synchronously on whichever thread subscribes.
                Cursor _cursor = PersonDaoImpl.this.database.query(_statement);
                GPerson _result;
                try {
                    // Columns are found by name, so the order of the SELECT * result does not
                    // matter. A column that is missing makes getColumnIndexOrThrow throw
                    // IllegalArgumentException.
                    int _cursorIndexOfPersonId = _cursor.getColumnIndexOrThrow("personId");
                    int _cursorIndexOfCivility = _cursor.getColumnIndexOrThrow("civility");
                    int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
                    int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
                    int _cursorIndexOfLastName2 = _cursor.getColumnIndexOrThrow("lastName2");
                    int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("dateOfBirth");
                    int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
                    int _cursorIndexOfModificationDate = _cursor.getColumnIndexOrThrow("modificationDate");
                    int _cursorIndexOfAddresses = _cursor.getColumnIndexOrThrow("addresses");
                    int _cursorIndexOfEmails = _cursor.getColumnIndexOrThrow("emails");
                    int _cursorIndexOfPhones = _cursor.getColumnIndexOrThrow("phones");
                    int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("updateDate");
                    int _cursorIndexOfCommunicationAgreements = _cursor.getColumnIndexOrThrow("communicationAgreements");
                    int _cursorIndexOfAccounts = _cursor.getColumnIndexOrThrow("accounts");
                    int _cursorIndexOfIdpId = _cursor.getColumnIndexOrThrow("idpId");
                    int _cursorIndexOfIdpType = _cursor.getColumnIndexOrThrow("idpType");
                    int _cursorIndexOfIdpStatus = _cursor.getColumnIndexOrThrow("idpStatus");
                    int _cursorIndexOfTermsConditionAcceptance = _cursor.getColumnIndexOrThrow("termsConditionAcceptance");
                    int _cursorIndexOfTermsConditionLastAcceptanceDate = _cursor.getColumnIndexOrThrow("termsConditionLastAcceptanceDate");
                    int _cursorIndexOfTermsConditionLastModificationDate = _cursor.getColumnIndexOrThrow("termsConditionLastModificationDate");
                    int _cursorIndexOfLogin = _cursor.getColumnIndexOrThrow("login");
                    int _cursorIndexOfLoginType = _cursor.getColumnIndexOrThrow("loginType");
                    // Only the first row is read, and any further rows are ignored. With no row,
                    // _result stays null and is handled below.
                    if (_cursor.moveToFirst()) {
                        String _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
                        String _tmpCivility = _cursor.getString(_cursorIndexOfCivility);
                        String _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        String _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        String _tmpLastName2 = _cursor.getString(_cursorIndexOfLastName2);
                        String _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
                        String _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
                        String _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
                        String _tmp = _cursor.getString(_cursorIndexOfAddresses);
                        // Decoded by the counterpart of the converter used when binding.
                        List<GAddress> _tmpAddresses = PersonDaoImpl.this.converters.fromAddresses(_tmp);

                        _tmp = _cursor.getString(_cursorIndexOfEmails);
                        List<GEmail> _tmpEmails = PersonDaoImpl.this.converters.fromEmails(_tmp);

                        _tmp = _cursor.getString(_cursorIndexOfPhones);
                        List<GPhone> _tmpPhones = PersonDaoImpl.this.converters.fromPhones(_tmp);

                        // Parsed by DateFormats from the text written at insert or update time.
                        Date _tmpUpdateDate = DateFormats.toDateTime(_cursor.getString(_cursorIndexOfUpdateDate));

                        _tmp = _cursor.getString(_cursorIndexOfCommunicationAgreements);
                        List _tmpCommunicationAgreements = PersonDaoImpl.this.converters.fromCommunications(_tmp);

                        _tmp = _cursor.getString(_cursorIndexOfAccounts);
                        List<GAccount> _tmpAccounts = PersonDaoImpl.this.converters.fromAccounts(_tmp);

                        GIdp _tmpIdp;
                        // A GIdp is built if at least one of its eight columns is not NULL. For
                        // example, a row with only login set still gets a GIdp whose other fields
                        // are null. If all eight are NULL the result is a null GIdp, which matches
                        // how a missing GIdp is bound.
                        if (!_cursor.isNull(_cursorIndexOfIdpId) || !_cursor.isNull(_cursorIndexOfIdpType) || !_cursor.isNull(_cursorIndexOfIdpStatus) || !_cursor.isNull(_cursorIndexOfTermsConditionAcceptance) || !_cursor.isNull(_cursorIndexOfTermsConditionLastAcceptanceDate) || !_cursor.isNull(_cursorIndexOfTermsConditionLastModificationDate) || !_cursor.isNull(_cursorIndexOfLogin) || !_cursor.isNull(_cursorIndexOfLoginType)) {
                            String _tmpIdpId = _cursor.getString(_cursorIndexOfIdpId);
                            String _tmpIdpType = _cursor.getString(_cursorIndexOfIdpType);
                            String _tmpIdpStatus = _cursor.getString(_cursorIndexOfIdpStatus);
                            Integer _tmp_1;
                            // getInt returns a primitive and cannot express NULL, so this check
                            // keeps an unknown acceptance distinct from false.
                            if (_cursor.isNull(_cursorIndexOfTermsConditionAcceptance)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfTermsConditionAcceptance);
                            }

                            Boolean _tmpTermsConditionAcceptance;
                            if (_tmp_1 == null) {
                                _tmpTermsConditionAcceptance = null;
                            } else {
                                // Any non-zero integer reads as true: 1 gives TRUE and 0 gives
                                // FALSE.
                                _tmpTermsConditionAcceptance = _tmp_1 != 0;
                            }

                            String _tmpTermsConditionLastAcceptanceDate = _cursor.getString(_cursorIndexOfTermsConditionLastAcceptanceDate);
                            String _tmpTermsConditionLastModificationDate = _cursor.getString(_cursorIndexOfTermsConditionLastModificationDate);
                            String _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
                            String _tmpLoginType = _cursor.getString(_cursorIndexOfLoginType);
                            _tmpIdp = new GIdp(_tmpIdpId, _tmpIdpType, _tmpIdpStatus, _tmpTermsConditionAcceptance, _tmpTermsConditionLastAcceptanceDate, _tmpTermsConditionLastModificationDate, _tmpLogin, _tmpLoginType);
                        } else {
                            _tmpIdp = null;
                        }

                        // The constructor's argument order differs from the column order: the GIdp
                        // comes ninth, before the lists and the update date.
                        _result = new GPerson(_tmpPersonId, _tmpCivility, _tmpFirstName, _tmpLastName, _tmpLastName2, _tmpDateOfBirth, _tmpCreationDate, _tmpModificationDate, _tmpIdp, _tmpAddresses, _tmpEmails, _tmpPhones, _tmpUpdateDate, _tmpCommunicationAgreements, _tmpAccounts);
                    } else {
                        _result = null;
                    }

                    // With no matching row the Single ends with an error rather than a value,
                    // because an RxJava Single cannot emit null.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                } finally {
                    // Closed in finally, so the cursor is released even when a converter throws.
                    _cursor.close();
                }

                return _result;
            }

            @Override
            protected final void finalize() {
                // The pooled query goes back to Room's pool only when this callable is
                // garbage-collected, so the bound statement stays usable for every resubscription
                // until then.
                _statement.release();
            }
        });
    }

    @Override
    public final Flowable<GPerson> getPersonByPersonIdFlowable(String personId) {
        // The binding is the same as in the Single lookup; a null id binds NULL and matches no
        // row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Persons WHERE personId = ?", 1);
        if (personId == null) {
            // marks the first argument as NULL
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, personId);
        }

        // The table-name array decides which writes cause the query to run again; writes to other
        // tables do not.
        return RxRoom.createFlowable(this.database, new String[]{"Persons"}, new Callable() {

            @Override
            public Object call() throws Exception {
                // The query runs once at subscription and again after each change that Room
                // reports on Persons.
                Cursor _cursor = PersonDaoImpl.this.database.query(_statement);
                GPerson _result;
                try {
                    // Looked up by name as in the Single lookup; a missing column throws.
                    int _cursorIndexOfPersonId = _cursor.getColumnIndexOrThrow("personId");
                    int _cursorIndexOfCivility = _cursor.getColumnIndexOrThrow("civility");
                    int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
                    int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
                    int _cursorIndexOfLastName2 = _cursor.getColumnIndexOrThrow("lastName2");
                    int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("dateOfBirth");
                    int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
                    int _cursorIndexOfModificationDate = _cursor.getColumnIndexOrThrow("modificationDate");
                    int _cursorIndexOfAddresses = _cursor.getColumnIndexOrThrow("addresses");
                    int _cursorIndexOfEmails = _cursor.getColumnIndexOrThrow("emails");
                    int _cursorIndexOfPhones = _cursor.getColumnIndexOrThrow("phones");
                    int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("updateDate");
                    int _cursorIndexOfCommunicationAgreements = _cursor.getColumnIndexOrThrow("communicationAgreements");
                    int _cursorIndexOfAccounts = _cursor.getColumnIndexOrThrow("accounts");
                    int _cursorIndexOfIdpId = _cursor.getColumnIndexOrThrow("idpId");
                    int _cursorIndexOfIdpType = _cursor.getColumnIndexOrThrow("idpType");
                    int _cursorIndexOfIdpStatus = _cursor.getColumnIndexOrThrow("idpStatus");
                    int _cursorIndexOfTermsConditionAcceptance = _cursor.getColumnIndexOrThrow("termsConditionAcceptance");
                    int _cursorIndexOfTermsConditionLastAcceptanceDate = _cursor.getColumnIndexOrThrow("termsConditionLastAcceptanceDate");
                    int _cursorIndexOfTermsConditionLastModificationDate = _cursor.getColumnIndexOrThrow("termsConditionLastModificationDate");
                    int _cursorIndexOfLogin = _cursor.getColumnIndexOrThrow("login");
                    int _cursorIndexOfLoginType = _cursor.getColumnIndexOrThrow("loginType");
                    // Unlike the Single lookup, a missing row makes call return null instead of
                    // throwing.
                    if (_cursor.moveToFirst()) {
                        String _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
                        String _tmpCivility = _cursor.getString(_cursorIndexOfCivility);
                        String _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        String _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        String _tmpLastName2 = _cursor.getString(_cursorIndexOfLastName2);
                        String _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
                        String _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
                        String _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
                        String _tmp = _cursor.getString(_cursorIndexOfAddresses);
                        List<GAddress> _tmpAddresses = PersonDaoImpl.this.converters.fromAddresses(_tmp);

                        _tmp = _cursor.getString(_cursorIndexOfEmails);
                        List<GEmail> _tmpEmails = PersonDaoImpl.this.converters.fromEmails(_tmp);

                        _tmp = _cursor.getString(_cursorIndexOfPhones);
                        List<GPhone> _tmpPhones = PersonDaoImpl.this.converters.fromPhones(_tmp);

                        Date _tmpUpdateDate = DateFormats.toDateTime(_cursor.getString(_cursorIndexOfUpdateDate));

                        _tmp = _cursor.getString(_cursorIndexOfCommunicationAgreements);
                        List _tmpCommunicationAgreements = PersonDaoImpl.this.converters.fromCommunications(_tmp);

                        _tmp = _cursor.getString(_cursorIndexOfAccounts);
                        List<GAccount> _tmpAccounts = PersonDaoImpl.this.converters.fromAccounts(_tmp);

                        GIdp _tmpIdp;
                        // A GIdp is built only when at least one of its eight columns is not NULL,
                        // the same rule as in the Single lookup.
                        if (!_cursor.isNull(_cursorIndexOfIdpId) || !_cursor.isNull(_cursorIndexOfIdpType) || !_cursor.isNull(_cursorIndexOfIdpStatus) || !_cursor.isNull(_cursorIndexOfTermsConditionAcceptance) || !_cursor.isNull(_cursorIndexOfTermsConditionLastAcceptanceDate) || !_cursor.isNull(_cursorIndexOfTermsConditionLastModificationDate) || !_cursor.isNull(_cursorIndexOfLogin) || !_cursor.isNull(_cursorIndexOfLoginType)) {
                            String _tmpIdpId = _cursor.getString(_cursorIndexOfIdpId);
                            String _tmpIdpType = _cursor.getString(_cursorIndexOfIdpType);
                            String _tmpIdpStatus = _cursor.getString(_cursorIndexOfIdpStatus);
                            Integer _tmp_1;
                            // The NULL check keeps an unknown acceptance distinct from false.
                            if (_cursor.isNull(_cursorIndexOfTermsConditionAcceptance)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfTermsConditionAcceptance);
                            }

                            Boolean _tmpTermsConditionAcceptance;
                            if (_tmp_1 == null) {
                                _tmpTermsConditionAcceptance = null;
                            } else {
                                _tmpTermsConditionAcceptance = _tmp_1 != 0;
                            }

                            String _tmpTermsConditionLastAcceptanceDate = _cursor.getString(_cursorIndexOfTermsConditionLastAcceptanceDate);
                            String _tmpTermsConditionLastModificationDate = _cursor.getString(_cursorIndexOfTermsConditionLastModificationDate);
                            String _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
                            String _tmpLoginType = _cursor.getString(_cursorIndexOfLoginType);
                            _tmpIdp = new GIdp(_tmpIdpId, _tmpIdpType, _tmpIdpStatus, _tmpTermsConditionAcceptance, _tmpTermsConditionLastAcceptanceDate, _tmpTermsConditionLastModificationDate, _tmpLogin, _tmpLoginType);
                        } else {
                            _tmpIdp = null;
                        }

                        // Same argument order as the Single lookup, with the GIdp ninth.
                        _result = new GPerson(_tmpPersonId, _tmpCivility, _tmpFirstName, _tmpLastName, _tmpLastName2, _tmpDateOfBirth, _tmpCreationDate, _tmpModificationDate, _tmpIdp, _tmpAddresses, _tmpEmails, _tmpPhones, _tmpUpdateDate, _tmpCommunicationAgreements, _tmpAccounts);
                    } else {
                        _result = null;
                    }
                } finally {
                    // Closed on every run, so a cursor does not outlive the emission that read it.
                    _cursor.close();
                }

                return _result;
            }

            @Override
            protected final void finalize() {
                // Returns the query to Room's pool once the callable is garbage-collected, after
                // which it can no longer be rerun.
                _statement.release();
            }
        });
    }
}
