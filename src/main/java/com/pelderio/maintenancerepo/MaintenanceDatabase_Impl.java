/*
 * Implements a Room database with four tables: static maintenance keyed by vin, dynamic
 * maintenances, contracts and service history. createOpenHelper wires in a RoomOpenHelper delegate
 * that creates, drops and validates these tables and relays open and create events to the
 * registered callbacks. createInvalidationTracker names the same four tables so that observers
 * learn of writes, and clearAllTables empties them in one transaction. Each DAO getter builds one
 * DAO over this database on first use and caches it in a volatile field using double-checked
 * locking.
 */
package com.pelderio.maintenancerepo;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.ContractDao;
import unnamed.ContractDao2;
import androidx.room.DatabaseConfiguration;
import unnamed.DynamicMaintenanceDao;
import unnamed.DynamicMaintenanceDao2;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import unnamed.ServiceHistoryDao;
import unnamed.ServiceHistoryDaoImpl;
import unnamed.StaticMaintenanceDao;
import unnamed.StaticMaintenanceDaoImpl;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

@SuppressWarnings("ALL")
public final class MaintenanceDatabase_Impl extends MaintenanceDatabase {
  /**
   * Each DAO field is volatile, so a DAO assigned inside the synchronized block is seen fully
   * built by threads that read the field without taking the lock.
   */
  private volatile StaticMaintenanceDao _staticMaintenanceDao;

  private volatile DynamicMaintenanceDao _dynamicMaintenanceDao;

  private volatile ServiceHistoryDao _serviceHistoryDao;

  private volatile ContractDao _contractDao;

  /**
   * Builds the Room open callback around the schema delegate and the two identity hashes, then
   * asks the configured factory for the helper. On open, Room compares the stored hash with these
   * two and throws if it matches neither.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries version 11, which the open callback compares with the version stored in
    // the file to decide whether to create, upgrade or simply open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets these statements run against a file that already has the tables.
        // static_maintenance holds one row per vin, which is its text primary key. Every table
        // here has a non-null lastUpdateCacheInMilli column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `static_maintenance` (`vin` TEXT NOT NULL, `heading` TEXT, `vinLabel` TEXT, `mileageUnit` TEXT, `yearsOfMaintenance` INTEGER, `maintenancesHeading` TEXT, `serviceCopy` TEXT, `maintenance` TEXT NOT NULL, `operationsHeading` TEXT, `operations` TEXT NOT NULL, `notes` TEXT NOT NULL, `fluidsHeading` TEXT, `fluidRecommendations` TEXT NOT NULL, `disclaimer` TEXT, `fluidsDisclaimer` TEXT, `lastUpdateCacheInMilli` INTEGER NOT NULL, PRIMARY KEY(`vin`))");
        // Backticks let the reserved word group serve as a column name, here and in contracts.
        // maintenanceId autoincrements, so rows inserted without an id get a new one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dynamic_maintenances` (`maintenanceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `label` TEXT, `group` TEXT, `date` TEXT, `vin` TEXT, `lastUpdateCacheInMilli` INTEGER NOT NULL)");
        // contracts.id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, and
        // validateMigration mirrors this with notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contracts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `vin` TEXT, `type` TEXT, `contractId` TEXT, `code` TEXT NOT NULL, `group` TEXT, `durationMonths` INTEGER, `startDate` TEXT, `endDate` TEXT, `status` TEXT, `statusLabel` TEXT, `description` TEXT, `imageUrl` TEXT, `marketingTeaser` TEXT, `conditions` TEXT, `lastUpdateCacheInMilli` INTEGER NOT NULL)");
        // vin is NOT NULL here but nullable in dynamic_maintenances and contracts, and
        // validateMigration expects exactly these flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `service_history` (`historyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vin` TEXT NOT NULL, `date` TEXT, `origin` TEXT, `title` TEXT, `subTitle` TEXT, `items` TEXT, `mileage` INTEGER, `dealerId` TEXT, `underWarranty` INTEGER, `lastUpdateCacheInMilli` INTEGER NOT NULL)");
        // room_master_table holds a single fixed row whose identity_hash Room checks on later
        // opens. The hash inserted below equals the first hash passed to RoomOpenHelper, so a
        // newly created file passes that check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"11a73d2a8f1f2e9af79fd8307f5cc113\")");
      }

      // Drops only the four entity tables and keeps room_master_table. On a destructive migration
      // Room calls this and then createAllTables, whose INSERT OR REPLACE rewrites the hash row.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `static_maintenance`");
        _db.execSQL("DROP TABLE IF EXISTS `dynamic_maintenances`");
        _db.execSQL("DROP TABLE IF EXISTS `contracts`");
        _db.execSQL("DROP TABLE IF EXISTS `service_history`");
      }

      // Notifies each registered callback once the tables are created.
      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the opened database and starts invalidation tracking before the registered
      // callbacks run, so a callback that queries already has a working tracker.
      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // After a migration, this rebuilds the expected shape of each table and compares it with
      // what TableInfo.read finds in the file. The first mismatch throws an IllegalStateException
      // whose message prints both shapes. Each Column takes a name, a type, a not-null flag and a
      // primary key position, where 0 means the column is not in the key.
      @Override
      public final void validateMigration(SupportSQLiteDatabase _db) {
        // The map's initial capacity equals the column count, 16 here. A column that is missing,
        // extra, renamed, or differs in type affinity or null flag makes equals fail.
        final HashMap<String, TableInfo.Column> _columnsStaticMaintenance = new HashMap<String, TableInfo.Column>(16);
        // vin is not null with key position 1, so it alone forms the primary key, as in the CREATE
        // TABLE statement.
        _columnsStaticMaintenance.put("vin", new TableInfo.Column("vin", "TEXT", true, 1));
        _columnsStaticMaintenance.put("heading", new TableInfo.Column("heading", "TEXT", false, 0));
        _columnsStaticMaintenance.put("vinLabel", new TableInfo.Column("vinLabel", "TEXT", false, 0));
        _columnsStaticMaintenance.put("mileageUnit", new TableInfo.Column("mileageUnit", "TEXT", false, 0));
        _columnsStaticMaintenance.put("yearsOfMaintenance", new TableInfo.Column("yearsOfMaintenance", "INTEGER", false, 0));
        _columnsStaticMaintenance.put("maintenancesHeading", new TableInfo.Column("maintenancesHeading", "TEXT", false, 0));
        _columnsStaticMaintenance.put("serviceCopy", new TableInfo.Column("serviceCopy", "TEXT", false, 0));
        _columnsStaticMaintenance.put("maintenance", new TableInfo.Column("maintenance", "TEXT", true, 0));
        _columnsStaticMaintenance.put("operationsHeading", new TableInfo.Column("operationsHeading", "TEXT", false, 0));
        _columnsStaticMaintenance.put("operations", new TableInfo.Column("operations", "TEXT", true, 0));
        _columnsStaticMaintenance.put("notes", new TableInfo.Column("notes", "TEXT", true, 0));
        _columnsStaticMaintenance.put("fluidsHeading", new TableInfo.Column("fluidsHeading", "TEXT", false, 0));
        _columnsStaticMaintenance.put("fluidRecommendations", new TableInfo.Column("fluidRecommendations", "TEXT", true, 0));
        _columnsStaticMaintenance.put("disclaimer", new TableInfo.Column("disclaimer", "TEXT", false, 0));
        _columnsStaticMaintenance.put("fluidsDisclaimer", new TableInfo.Column("fluidsDisclaimer", "TEXT", false, 0));
        _columnsStaticMaintenance.put("lastUpdateCacheInMilli", new TableInfo.Column("lastUpdateCacheInMilli", "INTEGER", true, 0));
        // The expected foreign key and index sets are empty, matching the CREATE statement, which
        // declares neither.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStaticMaintenance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStaticMaintenance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStaticMaintenance = new TableInfo("static_maintenance", _columnsStaticMaintenance, _foreignKeysStaticMaintenance, _indicesStaticMaintenance);
        final TableInfo _existingStaticMaintenance = TableInfo.read(_db, "static_maintenance");
        if (! _infoStaticMaintenance.equals(_existingStaticMaintenance)) {
          throw new IllegalStateException("Migration didn't properly handle static_maintenance(com.pelderio.maintenancerepo.models.db.StaticMaintenance).\n"
                  + " Expected:\n" + _infoStaticMaintenance + "\n"
                  + " Found:\n" + _existingStaticMaintenance);
        }
        // There are seven columns. maintenanceId is the only key column and is not null, while vin
        // is nullable in this table.
        final HashMap<String, TableInfo.Column> _columnsDynamicMaintenances = new HashMap<String, TableInfo.Column>(7);
        _columnsDynamicMaintenances.put("maintenanceId", new TableInfo.Column("maintenanceId", "INTEGER", true, 1));
        _columnsDynamicMaintenances.put("code", new TableInfo.Column("code", "TEXT", true, 0));
        _columnsDynamicMaintenances.put("label", new TableInfo.Column("label", "TEXT", false, 0));
        _columnsDynamicMaintenances.put("group", new TableInfo.Column("group", "TEXT", false, 0));
        _columnsDynamicMaintenances.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsDynamicMaintenances.put("vin", new TableInfo.Column("vin", "TEXT", false, 0));
        _columnsDynamicMaintenances.put("lastUpdateCacheInMilli", new TableInfo.Column("lastUpdateCacheInMilli", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDynamicMaintenances = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDynamicMaintenances = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDynamicMaintenances = new TableInfo("dynamic_maintenances", _columnsDynamicMaintenances, _foreignKeysDynamicMaintenances, _indicesDynamicMaintenances);
        final TableInfo _existingDynamicMaintenances = TableInfo.read(_db, "dynamic_maintenances");
        if (! _infoDynamicMaintenances.equals(_existingDynamicMaintenances)) {
          throw new IllegalStateException("Migration didn't properly handle dynamic_maintenances(com.pelderio.maintenancerepo.models.db.DynamicMaintenance).\n"
                  + " Expected:\n" + _infoDynamicMaintenances + "\n"
                  + " Found:\n" + _existingDynamicMaintenances);
        }
        // id is expected to be nullable with key position 1, matching its declaration without NOT
        // NULL. Apart from lastUpdateCacheInMilli, code is the only required column.
        final HashMap<String, TableInfo.Column> _columnsContracts = new HashMap<String, TableInfo.Column>(16);
        _columnsContracts.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsContracts.put("vin", new TableInfo.Column("vin", "TEXT", false, 0));
        _columnsContracts.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsContracts.put("contractId", new TableInfo.Column("contractId", "TEXT", false, 0));
        _columnsContracts.put("code", new TableInfo.Column("code", "TEXT", true, 0));
        _columnsContracts.put("group", new TableInfo.Column("group", "TEXT", false, 0));
        _columnsContracts.put("durationMonths", new TableInfo.Column("durationMonths", "INTEGER", false, 0));
        _columnsContracts.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0));
        _columnsContracts.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0));
        _columnsContracts.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsContracts.put("statusLabel", new TableInfo.Column("statusLabel", "TEXT", false, 0));
        _columnsContracts.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsContracts.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsContracts.put("marketingTeaser", new TableInfo.Column("marketingTeaser", "TEXT", false, 0));
        _columnsContracts.put("conditions", new TableInfo.Column("conditions", "TEXT", false, 0));
        _columnsContracts.put("lastUpdateCacheInMilli", new TableInfo.Column("lastUpdateCacheInMilli", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContracts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContracts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContracts = new TableInfo("contracts", _columnsContracts, _foreignKeysContracts, _indicesContracts);
        final TableInfo _existingContracts = TableInfo.read(_db, "contracts");
        if (! _infoContracts.equals(_existingContracts)) {
          throw new IllegalStateException("Migration didn't properly handle contracts(com.pelderio.maintenancerepo.models.db.Contract).\n"
                  + " Expected:\n" + _infoContracts + "\n"
                  + " Found:\n" + _existingContracts);
        }
        // There are eleven columns, with historyId as the key. Here vin is required, unlike in
        // dynamic_maintenances and contracts.
        final HashMap<String, TableInfo.Column> _columnsServiceHistory = new HashMap<String, TableInfo.Column>(11);
        _columnsServiceHistory.put("historyId", new TableInfo.Column("historyId", "INTEGER", true, 1));
        _columnsServiceHistory.put("vin", new TableInfo.Column("vin", "TEXT", true, 0));
        _columnsServiceHistory.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsServiceHistory.put("origin", new TableInfo.Column("origin", "TEXT", false, 0));
        _columnsServiceHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsServiceHistory.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0));
        _columnsServiceHistory.put("items", new TableInfo.Column("items", "TEXT", false, 0));
        _columnsServiceHistory.put("mileage", new TableInfo.Column("mileage", "INTEGER", false, 0));
        _columnsServiceHistory.put("dealerId", new TableInfo.Column("dealerId", "TEXT", false, 0));
        _columnsServiceHistory.put("underWarranty", new TableInfo.Column("underWarranty", "INTEGER", false, 0));
        _columnsServiceHistory.put("lastUpdateCacheInMilli", new TableInfo.Column("lastUpdateCacheInMilli", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServiceHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServiceHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServiceHistory = new TableInfo("service_history", _columnsServiceHistory, _foreignKeysServiceHistory, _indicesServiceHistory);
        final TableInfo _existingServiceHistory = TableInfo.read(_db, "service_history");
        if (! _infoServiceHistory.equals(_existingServiceHistory)) {
          throw new IllegalStateException("Migration didn't properly handle service_history(com.pelderio.maintenancerepo.models.db.ServiceHistory).\n"
                  + " Expected:\n" + _infoServiceHistory + "\n"
                  + " Found:\n" + _existingServiceHistory);
        }
      }
    }, "11a73d2a8f1f2e9af79fd8307f5cc113", "02b9a4162e4cf403484443200e5647bb");
    // The open configuration takes the context and file name from Room's configuration and
    // attaches the callback above, so table creation, checks and event relays all run through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration builds the helper that Room uses for every
    // readable and writable database it obtains.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose writes Room tracks. Observers are told when any of these four change,
   * so the names must match the created tables.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "static_maintenance","dynamic_maintenances","contracts","service_history");
  }

  /**
   * Empties all four tables inside one transaction. If a DELETE throws, setTransactionSuccessful
   * is skipped and endTransaction rolls back, leaving every table as it was.
   */
  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `static_maintenance`");
      _db.execSQL("DELETE FROM `dynamic_maintenances`");
      _db.execSQL("DELETE FROM `contracts`");
      _db.execSQL("DELETE FROM `service_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the logged pages back into the main file. The cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped when this call is nested
      // in an outer transaction that endTransaction left open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The unsynchronized read serves the common case. The second null check, under the lock, makes
   * sure that only one StaticMaintenanceDaoImpl is built even when two threads race here.
   */
  @Override
  public final StaticMaintenanceDao staticMaintenanceDao() {
    if (_staticMaintenanceDao != null) {
      return _staticMaintenanceDao;
    } else {
      synchronized(this) {
        if(_staticMaintenanceDao == null) {
          _staticMaintenanceDao = new StaticMaintenanceDaoImpl(this);
        }
        return _staticMaintenanceDao;
      }
    }
  }

  /**
   * Follows the same lazy, locked pattern, building a DynamicMaintenanceDao2 over this database.
   */
  @Override
  public final DynamicMaintenanceDao dynamicMaintenanceDao() {
    if (_dynamicMaintenanceDao != null) {
      return _dynamicMaintenanceDao;
    } else {
      synchronized(this) {
        if(_dynamicMaintenanceDao == null) {
          _dynamicMaintenanceDao = new DynamicMaintenanceDao2(this);
        }
        return _dynamicMaintenanceDao;
      }
    }
  }

  /**
   * Follows the same pattern with a ServiceHistoryDaoImpl. After the first call, every caller
   * shares that one instance.
   */
  @Override
  public final ServiceHistoryDao serviceHistoryDao() {
    if (_serviceHistoryDao != null) {
      return _serviceHistoryDao;
    } else {
      synchronized(this) {
        if(_serviceHistoryDao == null) {
          _serviceHistoryDao = new ServiceHistoryDaoImpl(this);
        }
        return _serviceHistoryDao;
      }
    }
  }

  /**
   * Follows the same pattern, building a ContractDao2. Once created, the instance is kept in the
   * field and returned on every later call.
   */
  @Override
  public final ContractDao contractDao() {
    if (_contractDao != null) {
      return _contractDao;
    } else {
      synchronized(this) {
        if(_contractDao == null) {
          _contractDao = new ContractDao2(this);
        }
        return _contractDao;
      }
    }
  }
}
