/*
 * Implements the Room database behind three DAOs, which are stored in the tables persons,
 * communication_preferences and searches. The open helper's delegate creates the tables and a
 * master row holding the schema identity hash, and drops the three tables. After a migration it
 * also checks that the live schema matches what the code expects. The invalidation tracker watches
 * the same three tables. clearAllTables empties them in one transaction and then compacts the
 * file. Each DAO accessor creates a single instance on first use, sharing this object as its lock.
 */
package com.pelderio.personrepo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import unnamed.CommunicationPreferenceDao;
import unnamed.CommunicationPreferenceDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import unnamed.PersonDao;
import unnamed.PersonDaoImpl;
import androidx.room.RoomOpenHelper;
import unnamed.SearchDao;
import unnamed.SearchDaoImpl;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

/**
 * Database in charge for storing person data
 */

public final class PersonsDatabase_Impl extends PersonsDatabase {
  /**
   * Each DAO field is volatile so the unlocked null check in its accessor sees a fully built
   * instance once another thread has published it.
   */
  private volatile PersonDao _personDao;

  private volatile SearchDao _searchDao;

  private volatile CommunicationPreferenceDao _communicationPreferenceDao;

  /**
   * Wraps a RoomOpenHelper as the callback of a SupportSQLiteOpenHelper made by the configured
   * factory, so create, open and migration events reach the delegate below.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 11. Any change to a table must be made in
    // createAllTables and validateMigration together, because validateMigration compares the live
    // schema against hand-written expectations.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // personId is the only key column. updateDate is the only other NOT NULL column, and
        // termsConditionAcceptance is the only INTEGER column, which may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `persons` (`personId` TEXT NOT NULL, `civility` TEXT, `firstName` TEXT, `lastName` TEXT, `lastName2` TEXT, `dateOfBirth` TEXT, `creationDate` TEXT, `modificationDate` TEXT, `addresses` TEXT, `emails` TEXT, `phones` TEXT, `updateDate` TEXT NOT NULL, `communicationAgreements` TEXT, `accounts` TEXT, `idpId` TEXT, `idpType` TEXT, `idpStatus` TEXT, `termsConditionAcceptance` INTEGER, `termsConditionLastAcceptanceDate` TEXT, `termsConditionLastModificationDate` TEXT, `login` TEXT, `loginType` TEXT, PRIMARY KEY(`personId`))");
        // id is AUTOINCREMENT without NOT NULL, and no foreign key ties personId to persons. This
        // matches the empty foreign-key set that validateMigration expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `communication_preferences` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `personId` TEXT NOT NULL, `purposeType` TEXT NOT NULL, `scopeType` TEXT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, `displayValue` TEXT, `isActive` INTEGER NOT NULL, `lastUpdateTimeInMilli` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `searches` (`id` TEXT NOT NULL, `accountId` TEXT NOT NULL, `lastUpdateTimeInMilli` INTEGER NOT NULL, `primaryText` TEXT, `secondaryText` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `googlePlaceId` TEXT, PRIMARY KEY(`id`))");
        // This is the only index across the three tables, and validateMigration expects it under
        // the same name.
        _db.execSQL("CREATE  INDEX `index_searches_lastUpdateTimeInMilli` ON `searches` (`lastUpdateTimeInMilli`)");
        // room_master_table keeps one row. INSERT OR REPLACE on the fixed id overwrites it instead
        // of adding a second row, and its hash equals the first hash string passed to
        // RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"455a24541cddc7b163ef55e3c87176fe\")");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped. SQLite removes the searches index along with
        // its table, and room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `persons`");
        _db.execSQL("DROP TABLE IF EXISTS `communication_preferences`");
        _db.execSQL("DROP TABLE IF EXISTS `searches`");
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when none are registered. Otherwise every callback runs in list
        // order.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the callbacks run, so a callback
        // that queries or observes tables finds them ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void validateMigration(SupportSQLiteDatabase _db) {
        // Column takes name, type, notNull and primary-key position, where 0 means not part of the
        // key. For example, personId becomes ("TEXT", true, 1) to mirror `personId TEXT NOT NULL`
        // with PRIMARY KEY(personId).
        final HashMap<String, TableInfo.Column> _columnsPersons = new HashMap<String, TableInfo.Column>(22);
        _columnsPersons.put("personId", new TableInfo.Column("personId", "TEXT", true, 1));
        _columnsPersons.put("civility", new TableInfo.Column("civility", "TEXT", false, 0));
        _columnsPersons.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        _columnsPersons.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsPersons.put("lastName2", new TableInfo.Column("lastName2", "TEXT", false, 0));
        _columnsPersons.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", false, 0));
        _columnsPersons.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, 0));
        _columnsPersons.put("modificationDate", new TableInfo.Column("modificationDate", "TEXT", false, 0));
        _columnsPersons.put("addresses", new TableInfo.Column("addresses", "TEXT", false, 0));
        _columnsPersons.put("emails", new TableInfo.Column("emails", "TEXT", false, 0));
        _columnsPersons.put("phones", new TableInfo.Column("phones", "TEXT", false, 0));
        _columnsPersons.put("updateDate", new TableInfo.Column("updateDate", "TEXT", true, 0));
        _columnsPersons.put("communicationAgreements", new TableInfo.Column("communicationAgreements", "TEXT", false, 0));
        _columnsPersons.put("accounts", new TableInfo.Column("accounts", "TEXT", false, 0));
        _columnsPersons.put("idpId", new TableInfo.Column("idpId", "TEXT", false, 0));
        _columnsPersons.put("idpType", new TableInfo.Column("idpType", "TEXT", false, 0));
        _columnsPersons.put("idpStatus", new TableInfo.Column("idpStatus", "TEXT", false, 0));
        _columnsPersons.put("termsConditionAcceptance", new TableInfo.Column("termsConditionAcceptance", "INTEGER", false, 0));
        _columnsPersons.put("termsConditionLastAcceptanceDate", new TableInfo.Column("termsConditionLastAcceptanceDate", "TEXT", false, 0));
        _columnsPersons.put("termsConditionLastModificationDate", new TableInfo.Column("termsConditionLastModificationDate", "TEXT", false, 0));
        _columnsPersons.put("login", new TableInfo.Column("login", "TEXT", false, 0));
        _columnsPersons.put("loginType", new TableInfo.Column("loginType", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersons = new TableInfo("persons", _columnsPersons, _foreignKeysPersons, _indicesPersons);
        final TableInfo _existingPersons = TableInfo.read(_db, "persons");
        // TableInfo.read takes the live table. Any difference in columns, keys or indices throws,
        // and the message shows both schemas. Tables are checked in order, so the first mismatch
        // stops the check.
        if (! _infoPersons.equals(_existingPersons)) {
          throw new IllegalStateException("Migration didn't properly handle persons(com.pelderio.personrepo.models.GPerson).\n"
                  + " Expected:\n" + _infoPersons + "\n"
                  + " Found:\n" + _existingPersons);
        }
        final HashMap<String, TableInfo.Column> _columnsCommunicationPreferences = new HashMap<String, TableInfo.Column>(9);
        // id is expected with notNull false even though it is the key, because its CREATE
        // statement has no NOT NULL.
        _columnsCommunicationPreferences.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsCommunicationPreferences.put("personId", new TableInfo.Column("personId", "TEXT", true, 0));
        _columnsCommunicationPreferences.put("purposeType", new TableInfo.Column("purposeType", "TEXT", true, 0));
        _columnsCommunicationPreferences.put("scopeType", new TableInfo.Column("scopeType", "TEXT", true, 0));
        _columnsCommunicationPreferences.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        _columnsCommunicationPreferences.put("value", new TableInfo.Column("value", "TEXT", true, 0));
        _columnsCommunicationPreferences.put("displayValue", new TableInfo.Column("displayValue", "TEXT", false, 0));
        _columnsCommunicationPreferences.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
        _columnsCommunicationPreferences.put("lastUpdateTimeInMilli", new TableInfo.Column("lastUpdateTimeInMilli", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommunicationPreferences = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommunicationPreferences = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommunicationPreferences = new TableInfo("communication_preferences", _columnsCommunicationPreferences, _foreignKeysCommunicationPreferences, _indicesCommunicationPreferences);
        final TableInfo _existingCommunicationPreferences = TableInfo.read(_db, "communication_preferences");
        if (! _infoCommunicationPreferences.equals(_existingCommunicationPreferences)) {
          throw new IllegalStateException("Migration didn't properly handle communication_preferences(com.pelderio.personrepo.models.CommunicationPreference).\n"
                  + " Expected:\n" + _infoCommunicationPreferences + "\n"
                  + " Found:\n" + _existingCommunicationPreferences);
        }
        final HashMap<String, TableInfo.Column> _columnsSearches = new HashMap<String, TableInfo.Column>(8);
        _columnsSearches.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsSearches.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0));
        _columnsSearches.put("lastUpdateTimeInMilli", new TableInfo.Column("lastUpdateTimeInMilli", "INTEGER", true, 0));
        _columnsSearches.put("primaryText", new TableInfo.Column("primaryText", "TEXT", false, 0));
        _columnsSearches.put("secondaryText", new TableInfo.Column("secondaryText", "TEXT", false, 0));
        _columnsSearches.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsSearches.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsSearches.put("googlePlaceId", new TableInfo.Column("googlePlaceId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearches = new HashSet<TableInfo.ForeignKey>(0);
        // The capacity of 1 is for the single index. It is non-unique (false) and covers only
        // lastUpdateTimeInMilli.
        final HashSet<TableInfo.Index> _indicesSearches = new HashSet<TableInfo.Index>(1);
        _indicesSearches.add(new TableInfo.Index("index_searches_lastUpdateTimeInMilli", false, Arrays.asList("lastUpdateTimeInMilli")));
        final TableInfo _infoSearches = new TableInfo("searches", _columnsSearches, _foreignKeysSearches, _indicesSearches);
        final TableInfo _existingSearches = TableInfo.read(_db, "searches");
        if (! _infoSearches.equals(_existingSearches)) {
          throw new IllegalStateException("Migration didn't properly handle searches(com.pelderio.personrepo.models.SearchEntity).\n"
                  + " Expected:\n" + _infoSearches + "\n"
                  + " Found:\n" + _existingSearches);
        }
      }
    }, "455a24541cddc7b163ef55e3c87176fe", "0ac0e2487023fdcb35c16e31a241eae5");
    // The file name comes from the Room configuration. The RoomOpenHelper is the callback, so the
    // helper built by the factory forwards its lifecycle to the delegate.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openHelper);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // The tracker lists the same three tables as createAllTables. A table missing here would raise
    // no change notifications for observers.
    return new InvalidationTracker(this, "persons","communication_preferences","searches");
  }

  @Override
  public final void clearAllTables() {
    // Blocks calls from the main thread before any database work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs share one transaction, so either all tables are emptied or none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `persons`");
      _db.execSQL("DELETE FROM `communication_preferences`");
      _db.execSQL("DELETE FROM `searches`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run in the finally block, whether or not the deletes succeeded. The
      // checkpoint's cursor is closed at once. VACUUM runs only outside a transaction because
      // SQLite rejects it inside one, for example when the caller already holds an outer
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final PersonDao personDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. The recheck inside
    // the lock makes concurrent first callers all receive the same instance.
    if (_personDao != null) {
      return _personDao;
    } else {
      synchronized(this) {
        if(_personDao == null) {
          _personDao = new PersonDaoImpl(this);
        }
        return _personDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as personDao, sharing the lock on this.
   */
  @Override
  public final SearchDao searchDao() {
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchDaoImpl(this);
        }
        return _searchDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, and the same lock on this as the other two accessors.
   */
  @Override
  public final CommunicationPreferenceDao communicationPreferenceDao() {
    if (_communicationPreferenceDao != null) {
      return _communicationPreferenceDao;
    } else {
      synchronized(this) {
        if(_communicationPreferenceDao == null) {
          _communicationPreferenceDao = new CommunicationPreferenceDaoImpl(this);
        }
        return _communicationPreferenceDao;
      }
    }
  }
}
