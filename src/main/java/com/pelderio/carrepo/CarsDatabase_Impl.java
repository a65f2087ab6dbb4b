/*
 * Implements CarsDatabase with Room over four tables: cars, characteristics, dynamic_mileage and
 * dealer. createOpenHelper attaches a RoomOpenHelper delegate that creates, drops and validates
 * those tables. Its onOpen stores the live connection and starts the invalidation tracker, which
 * watches the same four tables. clearAllTables empties all four in one transaction off the main
 * thread, then checkpoints and vacuums the file. Each DAO getter builds its implementation lazily,
 * once per database object, under a lock on this, so every caller shares a single DAO per type.
 */
package com.pelderio.carrepo;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.CarDao;
import unnamed.CarDaoImpl;
import unnamed.CharacteristicsDao;
import unnamed.CharacteristicsDaoImpl;
import androidx.room.DatabaseConfiguration;
import unnamed.RecordDao;
import unnamed.DealerDaoImpl;
import unnamed.DynamicMileageDao;
import unnamed.RoomDynamicMileageDao;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

public final class CarsDatabase_Impl extends CarsDatabase {
  /**
   * The cached DAOs stay null until first requested. They are volatile so that the unlocked first
   * read in each getter sees a fully built object that was published under the lock.
   */
  private volatile CarDao carDaoInstance;

  private volatile CharacteristicsDao charDaoInstance;

  private volatile DynamicMileageDao dynamicMileageDaoInstance;

  /**
   * Typed as RecordDao, but dealerDao() fills it with a DealerDaoImpl.
   */
  private volatile RecordDao dealerDaoInstance;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 21 is the schema version that RoomOpenHelper compares with the version stored in the file.
    // The first hash at the end of this call must equal the one written into room_master_table in
    // createAllTables, or the stored identity will not match on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(21) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every identifier is quoted in backticks, which matters for `group`, an SQL keyword. vin
        // is the primary key, and only vin and updateDate are NOT NULL, so every other column
        // accepts null. IF NOT EXISTS keeps the statement harmless if the table is already
        // present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cars` (`vin` TEXT NOT NULL, `brand` TEXT, `garageBrand` TEXT, `linkType` TEXT, `country` TEXT, `annualMileage` TEXT, `mileage` TEXT, `mileageDate` TEXT, `startDate` TEXT, `ownershipSartDate` TEXT, `ownershipEndDate` TEXT, `updateDate` TEXT NOT NULL, `connected` INTEGER, `serviceStatus` TEXT, `serviceEndDate` TEXT, `serviceMapping` TEXT, `privacyModeStatus` TEXT, `isPboActivated` INTEGER, `privacyModeLastUpdate` TEXT, `vehicleDetails` TEXT, `carGateway` TEXT, `pairingMethod` TEXT, `role` TEXT, `dealerName` TEXT, `createdDate` TEXT, `lastModifiedDate` TEXT, `dealerId` TEXT, `code` TEXT, `label` TEXT, `group` TEXT, PRIMARY KEY(`vin`))");
        // One characteristics row per vin. yearsOfMaintenance, modelYear, code, label and group
        // are NOT NULL, so an insert without them fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `characteristics` (`vin` TEXT NOT NULL, `harmony` TEXT, `mileageUnit` TEXT, `notes` TEXT, `maintenancesHeading` TEXT, `serviceCopy` TEXT, `operations` TEXT, `vinLabel` TEXT, `commercialModel` TEXT, `colorMarketing` TEXT, `vcd` TEXT, `fluidsHeading` TEXT, `registrationDate` TEXT, `disclaimer` TEXT, `energy` TEXT, `yearsOfMaintenance` INTEGER NOT NULL, `heading` TEXT, `fluidsDisclaimer` TEXT, `modelYear` INTEGER NOT NULL, `equipments` TEXT, `options` TEXT, `gearbox` TEXT, `trim` TEXT, `operationsHeading` TEXT, `registrationNumber` TEXT, `assets` TEXT, `model_code` TEXT, `model_label` TEXT, `model_group` TEXT, `brand_code` TEXT, `brand_label` TEXT, `brand_group` TEXT, `brakesLiquid` TEXT, `recommendation` TEXT, `coolingLiquid` TEXT, `code` TEXT NOT NULL, `label` TEXT NOT NULL, `group` TEXT NOT NULL, `maintenances_label` TEXT, `maintenances_years` TEXT, `maintenances_mileage` INTEGER, PRIMARY KEY(`vin`))");
        // One mileage row per vin; data and lastUpdateDate may both be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dynamic_mileage` (`vin` TEXT NOT NULL, `data` TEXT, `lastUpdateDate` TEXT, PRIMARY KEY(`vin`))");
        // dealer is keyed on id rather than vin. lastUpdateCacheInMilli and birdId are also
        // required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dealer` (`lastUpdateCacheInMilli` INTEGER NOT NULL, `id` TEXT NOT NULL, `birdId` TEXT NOT NULL, `name` TEXT, `renaultGlobalOpeningHours` TEXT, `daciaGlobalOpeningHours` TEXT, `telephone` TEXT, `address` TEXT, `receiveLead` INTEGER, PRIMARY KEY(`id`))");
        // Room's own bookkeeping table. It is created alongside the entity tables so the schema
        // identity is stored in the same file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single row has the fixed id 42. INSERT OR REPLACE overwrites that row when the
        // tables are recreated, instead of failing on the duplicate primary key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b30eb00476062d091e6acd447cc3c64c\")");
      }

      // Drops only the four entity tables. room_master_table survives, and its row is rewritten
      // the next time createAllTables runs.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `cars`");
        _db.execSQL("DROP TABLE IF EXISTS `characteristics`");
        _db.execSQL("DROP TABLE IF EXISTS `dynamic_mileage`");
        _db.execSQL("DROP TABLE IF EXISTS `dealer`");
      }

      // Forwards first-time creation to each callback registered on the database. mCallbacks can
      // be null when none were added, hence the guard.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (CarsDatabase_Impl.this.mCallbacks != null) {
          int _size = CarsDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            CarsDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first so that the tracker set up next, and the callbacks after
        // it, work against the open database.
        CarsDatabase_Impl.this.mDatabase = _db;
        // Starts change tracking on this connection, so observers of the four tables get notified
        // of writes.
        CarsDatabase_Impl.this.internalInitInvalidationTracker(_db);
        // Registered callbacks run last, once the database field and the tracker are ready.
        if (CarsDatabase_Impl.this.mCallbacks != null) {
          int _size = CarsDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            CarsDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations. It rebuilds the expected shape of each table, reads the actual
      // shape with TableInfo.read, and compares them in the order cars, characteristics,
      // dynamic_mileage, dealer. It stops at the first table that differs.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column takes a name, a type, a not-null flag and a primary-key position. Position 1
        // marks the sole key column, and 0 means the column is not part of the key. The capacity
        // of 30 equals the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsCars = new HashMap<String, TableInfo.Column>(30);
        _columnsCars.put("vin", new TableInfo.Column("vin", "TEXT", true, 1));
        _columnsCars.put("brand", new TableInfo.Column("brand", "TEXT", false, 0));
        _columnsCars.put("garageBrand", new TableInfo.Column("garageBrand", "TEXT", false, 0));
        _columnsCars.put("linkType", new TableInfo.Column("linkType", "TEXT", false, 0));
        _columnsCars.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsCars.put("annualMileage", new TableInfo.Column("annualMileage", "TEXT", false, 0));
        _columnsCars.put("mileage", new TableInfo.Column("mileage", "TEXT", false, 0));
        _columnsCars.put("mileageDate", new TableInfo.Column("mileageDate", "TEXT", false, 0));
        _columnsCars.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0));
        _columnsCars.put("ownershipSartDate", new TableInfo.Column("ownershipSartDate", "TEXT", false, 0));
        _columnsCars.put("ownershipEndDate", new TableInfo.Column("ownershipEndDate", "TEXT", false, 0));
        // updateDate is the only non-key cars column flagged as not null, mirroring its NOT NULL
        // in createAllTables.
        _columnsCars.put("updateDate", new TableInfo.Column("updateDate", "TEXT", true, 0));
        _columnsCars.put("connected", new TableInfo.Column("connected", "INTEGER", false, 0));
        _columnsCars.put("serviceStatus", new TableInfo.Column("serviceStatus", "TEXT", false, 0));
        _columnsCars.put("serviceEndDate", new TableInfo.Column("serviceEndDate", "TEXT", false, 0));
        _columnsCars.put("serviceMapping", new TableInfo.Column("serviceMapping", "TEXT", false, 0));
        _columnsCars.put("privacyModeStatus", new TableInfo.Column("privacyModeStatus", "TEXT", false, 0));
        _columnsCars.put("isPboActivated", new TableInfo.Column("isPboActivated", "INTEGER", false, 0));
        _columnsCars.put("privacyModeLastUpdate", new TableInfo.Column("privacyModeLastUpdate", "TEXT", false, 0));
        _columnsCars.put("vehicleDetails", new TableInfo.Column("vehicleDetails", "TEXT", false, 0));
        _columnsCars.put("carGateway", new TableInfo.Column("carGateway", "TEXT", false, 0));
        _columnsCars.put("pairingMethod", new TableInfo.Column("pairingMethod", "TEXT", false, 0));
        _columnsCars.put("role", new TableInfo.Column("role", "TEXT", false, 0));
        _columnsCars.put("dealerName", new TableInfo.Column("dealerName", "TEXT", false, 0));
        _columnsCars.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0));
        _columnsCars.put("lastModifiedDate", new TableInfo.Column("lastModifiedDate", "TEXT", false, 0));
        _columnsCars.put("dealerId", new TableInfo.Column("dealerId", "TEXT", false, 0));
        _columnsCars.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsCars.put("label", new TableInfo.Column("label", "TEXT", false, 0));
        _columnsCars.put("group", new TableInfo.Column("group", "TEXT", false, 0));
        // Empty sets mean this table is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCars = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCars = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCars = new TableInfo("cars", _columnsCars, _foreignKeysCars, _indicesCars);
        final TableInfo _existingCars = TableInfo.read(_db, "cars");
        // A difference in any column's name, type affinity, nullability or key position throws. A
        // schema change therefore has to be matched both here and in createAllTables, with a
        // migration that produces the same shape.
        if (! _infoCars.equals(_existingCars)) {
          // The message prints both the expected and the found shape, so the diverging column can
          // be spotted in the log.
          throw new IllegalStateException("Migration didn't properly handle cars(com.pelderio.carrepo.models.cars.Car).\n"
                  + " Expected:\n" + _infoCars + "\n"
                  + " Found:\n" + _existingCars);
        }
        // The capacity of 41 matches the column count. The model_, brand_ and maintenances_
        // prefixed columns all live in this one table.
        final HashMap<String, TableInfo.Column> _columnsCharacteristics = new HashMap<String, TableInfo.Column>(41);
        _columnsCharacteristics.put("vin", new TableInfo.Column("vin", "TEXT", true, 1));
        _columnsCharacteristics.put("harmony", new TableInfo.Column("harmony", "TEXT", false, 0));
        _columnsCharacteristics.put("mileageUnit", new TableInfo.Column("mileageUnit", "TEXT", false, 0));
        _columnsCharacteristics.put("notes", new TableInfo.Column("notes", "TEXT", false, 0));
        _columnsCharacteristics.put("maintenancesHeading", new TableInfo.Column("maintenancesHeading", "TEXT", false, 0));
        _columnsCharacteristics.put("serviceCopy", new TableInfo.Column("serviceCopy", "TEXT", false, 0));
        _columnsCharacteristics.put("operations", new TableInfo.Column("operations", "TEXT", false, 0));
        _columnsCharacteristics.put("vinLabel", new TableInfo.Column("vinLabel", "TEXT", false, 0));
        _columnsCharacteristics.put("commercialModel", new TableInfo.Column("commercialModel", "TEXT", false, 0));
        _columnsCharacteristics.put("colorMarketing", new TableInfo.Column("colorMarketing", "TEXT", false, 0));
        _columnsCharacteristics.put("vcd", new TableInfo.Column("vcd", "TEXT", false, 0));
        _columnsCharacteristics.put("fluidsHeading", new TableInfo.Column("fluidsHeading", "TEXT", false, 0));
        _columnsCharacteristics.put("registrationDate", new TableInfo.Column("registrationDate", "TEXT", false, 0));
        _columnsCharacteristics.put("disclaimer", new TableInfo.Column("disclaimer", "TEXT", false, 0));
        _columnsCharacteristics.put("energy", new TableInfo.Column("energy", "TEXT", false, 0));
        // yearsOfMaintenance and modelYear are required integers, while maintenances_mileage, also
        // an integer, may be null.
        _columnsCharacteristics.put("yearsOfMaintenance", new TableInfo.Column("yearsOfMaintenance", "INTEGER", true, 0));
        _columnsCharacteristics.put("heading", new TableInfo.Column("heading", "TEXT", false, 0));
        _columnsCharacteristics.put("fluidsDisclaimer", new TableInfo.Column("fluidsDisclaimer", "TEXT", false, 0));
        _columnsCharacteristics.put("modelYear", new TableInfo.Column("modelYear", "INTEGER", true, 0));
        _columnsCharacteristics.put("equipments", new TableInfo.Column("equipments", "TEXT", false, 0));
        _columnsCharacteristics.put("options", new TableInfo.Column("options", "TEXT", false, 0));
        _columnsCharacteristics.put("gearbox", new TableInfo.Column("gearbox", "TEXT", false, 0));
        _columnsCharacteristics.put("trim", new TableInfo.Column("trim", "TEXT", false, 0));
        _columnsCharacteristics.put("operationsHeading", new TableInfo.Column("operationsHeading", "TEXT", false, 0));
        _columnsCharacteristics.put("registrationNumber", new TableInfo.Column("registrationNumber", "TEXT", false, 0));
        _columnsCharacteristics.put("assets", new TableInfo.Column("assets", "TEXT", false, 0));
        _columnsCharacteristics.put("model_code", new TableInfo.Column("model_code", "TEXT", false, 0));
        _columnsCharacteristics.put("model_label", new TableInfo.Column("model_label", "TEXT", false, 0));
        _columnsCharacteristics.put("model_group", new TableInfo.Column("model_group", "TEXT", false, 0));
        _columnsCharacteristics.put("brand_code", new TableInfo.Column("brand_code", "TEXT", false, 0));
        _columnsCharacteristics.put("brand_label", new TableInfo.Column("brand_label", "TEXT", false, 0));
        _columnsCharacteristics.put("brand_group", new TableInfo.Column("brand_group", "TEXT", false, 0));
        _columnsCharacteristics.put("brakesLiquid", new TableInfo.Column("brakesLiquid", "TEXT", false, 0));
        _columnsCharacteristics.put("recommendation", new TableInfo.Column("recommendation", "TEXT", false, 0));
        _columnsCharacteristics.put("coolingLiquid", new TableInfo.Column("coolingLiquid", "TEXT", false, 0));
        // code, label and group are required here, although the cars columns with the same names
        // are nullable.
        _columnsCharacteristics.put("code", new TableInfo.Column("code", "TEXT", true, 0));
        _columnsCharacteristics.put("label", new TableInfo.Column("label", "TEXT", true, 0));
        _columnsCharacteristics.put("group", new TableInfo.Column("group", "TEXT", true, 0));
        _columnsCharacteristics.put("maintenances_label", new TableInfo.Column("maintenances_label", "TEXT", false, 0));
        _columnsCharacteristics.put("maintenances_years", new TableInfo.Column("maintenances_years", "TEXT", false, 0));
        _columnsCharacteristics.put("maintenances_mileage", new TableInfo.Column("maintenances_mileage", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCharacteristics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCharacteristics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCharacteristics = new TableInfo("characteristics", _columnsCharacteristics, _foreignKeysCharacteristics, _indicesCharacteristics);
        final TableInfo _existingCharacteristics = TableInfo.read(_db, "characteristics");
        if (! _infoCharacteristics.equals(_existingCharacteristics)) {
          throw new IllegalStateException("Migration didn't properly handle characteristics(com.pelderio.carrepo.models.characteristics.Characteristics).\n"
                  + " Expected:\n" + _infoCharacteristics + "\n"
                  + " Found:\n" + _existingCharacteristics);
        }
        // A three-column table keyed on vin; only vin is required.
        final HashMap<String, TableInfo.Column> _columnsDynamicMileage = new HashMap<String, TableInfo.Column>(3);
        _columnsDynamicMileage.put("vin", new TableInfo.Column("vin", "TEXT", true, 1));
        _columnsDynamicMileage.put("data", new TableInfo.Column("data", "TEXT", false, 0));
        _columnsDynamicMileage.put("lastUpdateDate", new TableInfo.Column("lastUpdateDate", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDynamicMileage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDynamicMileage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDynamicMileage = new TableInfo("dynamic_mileage", _columnsDynamicMileage, _foreignKeysDynamicMileage, _indicesDynamicMileage);
        final TableInfo _existingDynamicMileage = TableInfo.read(_db, "dynamic_mileage");
        // Checked third; a failure here means the cars and characteristics tables already passed.
        if (! _infoDynamicMileage.equals(_existingDynamicMileage)) {
          throw new IllegalStateException("Migration didn't properly handle dynamic_mileage(renault.glue.kamareon.models.mileage.DynamicMileage).\n"
                  + " Expected:\n" + _infoDynamicMileage + "\n"
                  + " Found:\n" + _existingDynamicMileage);
        }
        // Nine columns. Here id, not the first column, holds primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsDealer = new HashMap<String, TableInfo.Column>(9);
        // lastUpdateCacheInMilli is a required INTEGER, matching its NOT NULL in createAllTables.
        _columnsDealer.put("lastUpdateCacheInMilli", new TableInfo.Column("lastUpdateCacheInMilli", "INTEGER", true, 0));
        _columnsDealer.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsDealer.put("birdId", new TableInfo.Column("birdId", "TEXT", true, 0));
        _columnsDealer.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsDealer.put("renaultGlobalOpeningHours", new TableInfo.Column("renaultGlobalOpeningHours", "TEXT", false, 0));
        _columnsDealer.put("daciaGlobalOpeningHours", new TableInfo.Column("daciaGlobalOpeningHours", "TEXT", false, 0));
        _columnsDealer.put("telephone", new TableInfo.Column("telephone", "TEXT", false, 0));
        _columnsDealer.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsDealer.put("receiveLead", new TableInfo.Column("receiveLead", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDealer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDealer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDealer = new TableInfo("dealer", _columnsDealer, _foreignKeysDealer, _indicesDealer);
        final TableInfo _existingDealer = TableInfo.read(_db, "dealer");
        if (! _infoDealer.equals(_existingDealer)) {
          throw new IllegalStateException("Migration didn't properly handle dealer(com.pelderio.carrepo.models.dealers.entity.DealerEntity).\n"
                  + " Expected:\n" + _infoDealer + "\n"
                  + " Found:\n" + _existingDealer);
        }
      }
    }, "b30eb00476062d091e6acd447cc3c64c", "89b73105ce6653afe7a2eb1a48198d9a");
    // Wraps the Room callback in a plain SQLite helper built by the configured factory, using the
    // context and database file name from the configuration.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Observers are notified only for changes to these four table names, the same set that
    // createAllTables builds.
    return new InvalidationTracker(this, "cars","characteristics","dynamic_mileage","dealer");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, the checkpoint and VACUUM all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so a failure partway leaves no table half-cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cars`");
      _db.execSQL("DELETE FROM `characteristics`");
      _db.execSQL("DELETE FROM `dynamic_mileage`");
      _db.execSQL("DELETE FROM `dealer`");
      // Without this mark, endTransaction would roll back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Running in finally ends the transaction even when a delete throws; it commits only if
      // marked successful.
      super.endTransaction();
      // A full WAL checkpoint moves the committed deletions into the main database file. close()
      // releases the cursor the query returns.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when an outer transaction is still
      // open, for example when the caller already holds one, and then freed space is not
      // reclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking. The unsynchronized read serves every call after the first. The second
   * null check under the lock stops two threads that both passed the first check from building two
   * DAOs.
   */
  @Override
  public CarDao carDao() {
    if (carDaoInstance != null) {
      return carDaoInstance;
    } else {
      synchronized(this) {
        if(carDaoInstance == null) {
          // The DAO receives this database object at construction.
          carDaoInstance = new CarDaoImpl(this);
        }
        return carDaoInstance;
      }
    }
  }

  /**
   * Same lazy single-instance scheme as carDao, for CharacteristicsDao.
   */
  @Override
  public CharacteristicsDao charDao() {
    if (charDaoInstance != null) {
      return charDaoInstance;
    } else {
      synchronized(this) {
        if(charDaoInstance == null) {
          charDaoInstance = new CharacteristicsDaoImpl(this);
        }
        return charDaoInstance;
      }
    }
  }

  /**
   * Same scheme again; the implementation class here is RoomDynamicMileageDao.
   */
  @Override
  public DynamicMileageDao dynamicMileageDao() {
    if (dynamicMileageDaoInstance != null) {
      return dynamicMileageDaoInstance;
    } else {
      synchronized(this) {
        if(dynamicMileageDaoInstance == null) {
          dynamicMileageDaoInstance = new RoomDynamicMileageDao(this);
        }
        return dynamicMileageDaoInstance;
      }
    }
  }

  /**
   * Same scheme; callers get a DealerDaoImpl through the RecordDao type.
   */
  @Override
  public RecordDao dealerDao() {
    if (dealerDaoInstance != null) {
      return dealerDaoInstance;
    } else {
      synchronized(this) {
        if(dealerDaoInstance == null) {
          dealerDaoInstance = new DealerDaoImpl(this);
        }
        return dealerDaoInstance;
      }
    }
  }
}
