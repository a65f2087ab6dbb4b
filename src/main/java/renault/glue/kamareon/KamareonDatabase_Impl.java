/*
 * Implements the Room database on top of SQLite for ten data tables, each keyed by a vehicle
 * `vin`, either alone or together with a second key column. createOpenHelper wraps a delegate that
 * creates, drops and checks these tables in a RoomOpenHelper, then builds the SupportSQLite helper
 * through the factory supplied in the configuration. When the database is opened, the delegate
 * stores the connection and starts invalidation tracking before any registered callbacks run.
 * createInvalidationTracker and clearAllTables name the same ten tables, and the DAO getters each
 * create one DAO lazily behind a lock on this instance. The table names, column types and key
 * positions are repeated in several places, and they must agree everywhere.
 */
package renault.glue.kamareon;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.BatteryInhibitorDao;
import unnamed.BatteryInhibitorDaoImpl;
import unnamed.BatteryStatusDao;
import unnamed.BatteryStatusDaoImpl;
import unnamed.ChargeDao;
import unnamed.ChargeDaoImpl;
import unnamed.ChargeDayDao;
import unnamed.ChargeDayDaoImpl;
import unnamed.ChargeModeDao;
import unnamed.ChargeModeDaoImpl;
import unnamed.ChargeScheduleDao;
import unnamed.ChargeScheduleDaoImpl;
import unnamed.ChargeSummaryDao;
import unnamed.ChargeSummaryDaoImpl;
import unnamed.CarLocationDao;
import unnamed.CarLocationDaoImpl;
import unnamed.HvacScheduleDao;
import unnamed.HvacScheduleDaoImpl;
import unnamed.HvacStatusDao;
import unnamed.HvacStatusDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Concrete database whose DAO instances are cached per database object; each DAO is built with a
 * reference back to this instance.
 */
public final class KamareonDatabase_Impl extends KamareonDatabase {
  /**
   * Each DAO field starts null and is set at most once, inside synchronized(this); volatile
   * ensures that a thread reading a non-null value outside the lock also sees the fully
   * constructed object.
   */
  private volatile CarLocationDao _carLocationDao;

  private volatile ChargeDao _chargeDao;

  private volatile ChargeSummaryDao _chargeSummaryDao;

  private volatile BatteryStatusDao _batteryStatusDao;

  private volatile HvacStatusDao _hvacStatusDao;

  private volatile ChargeDayDao _chargeDayDao;

  private volatile ChargeModeDao _chargeModeDao;

  private volatile ChargeScheduleDao _chargeScheduleDao;

  private volatile HvacScheduleDao _hvacScheduleDao;

  private volatile BatteryInhibitorDao _batteryInhibitorDao;

  /**
   * Builds the open helper but does not open the database; the connection is opened later through
   * the returned helper, and the delegate below is called back during that open.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Besides the delegate, RoomOpenHelper receives two hash strings. The first must be the same
    // string that createAllTables writes into room_master_table, because RoomOpenHelper compares
    // the stored value against it when the database is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      // Runs on a fresh database; every statement uses IF NOT EXISTS, so running it against tables
      // that already exist does not fail.
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // Column flags here must mirror validateMigration exactly: NOT NULL maps to notNull true,
        // and PRIMARY KEY order maps to key position, so for car_locations `vin` is (TEXT, true,
        // 1) and `gpsLatitude` is (REAL, false, 0).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `car_locations` (`vin` TEXT NOT NULL, `lastUpdateTime` TEXT, `gpsLongitude` REAL, `gpsLatitude` REAL, `lastUpdateCacheInMilli` INTEGER NOT NULL, PRIMARY KEY(`vin`))");
        // Composite key: `vin` is position 1 and `startDate` is position 2, so one row exists per
        // vehicle and start date, and a second charge with the same pair collides on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `charges` (`vin` TEXT NOT NULL, `duration` INTEGER, `endBatteryLevel` INTEGER, `endDate` TEXT, `endStatus` TEXT, `chargePower` TEXT, `startBatteryLevel` INTEGER, `startDate` TEXT NOT NULL, `startInstantaneousPower` INTEGER, `startDateTimeStamp` INTEGER NOT NULL, PRIMARY KEY(`vin`, `startDate`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `charge_summaries` (`vin` TEXT NOT NULL, `month` TEXT NOT NULL, `totalChargesDuration` INTEGER, `totalChargesErrors` INTEGER, `totalChargesNumber` INTEGER, PRIMARY KEY(`vin`, `month`))");
        // One row per vin; the data columns are nullable and only `updateTime` is NOT NULL, so a
        // status row may hold just the vin and the update time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `battery_statuses2` (`vin` TEXT NOT NULL, `batteryLevel` INTEGER, `chargingStatus` REAL, `chargingRemainingTime` INTEGER, `timestamp` TEXT, `plugStatus` INTEGER, `batteryAutonomy` INTEGER, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`vin`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `charge_days` (`vin` TEXT NOT NULL, `day` INTEGER NOT NULL, `startTime` TEXT, `duration` INTEGER, `activationState` INTEGER, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`vin`, `day`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hvac_statuses` (`vin` TEXT NOT NULL, `hvacStatus` TEXT, `nextHvacStartDate` TEXT, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`vin`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `charge_mode` (`vin` TEXT NOT NULL, `chargeMode` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`vin`))");
        // Keyed by (vin, id), so each vehicle can hold several schedules told apart by `id`;
        // `activated` and `dayInts` are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `charge_schedules` (`vin` TEXT NOT NULL, `id` INTEGER NOT NULL, `activated` INTEGER NOT NULL, `startTime` TEXT, `duration` INTEGER, `dayInts` INTEGER NOT NULL, `lastUpdateCacheInMilli` INTEGER NOT NULL, PRIMARY KEY(`vin`, `id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hvac_schedules` (`vin` TEXT NOT NULL, `id` INTEGER NOT NULL, `activated` INTEGER NOT NULL, `readyAtTime` TEXT, `dayInts` INTEGER NOT NULL, `lastUpdateCacheInMilli` INTEGER NOT NULL, PRIMARY KEY(`vin`, `id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `battteryinhibitor` (`vin` TEXT NOT NULL, `lastUpdateTime` TEXT, `batteryInhibitorStatus` INTEGER, `lastUpdateCacheInMilli` INTEGER NOT NULL, PRIMARY KEY(`vin`))");
        // Bookkeeping table read by the Room library; it sits outside the ten data tables and is
        // not listed in dropAllTables, clearAllTables or the invalidation tracker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so rerunning creation
        // overwrites the stored hash instead of adding a duplicate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"57c1f6b87c4f2db6b4adde172d04492a\")");
      }

      // Drops the ten data tables in the same order they are created; IF EXISTS keeps the call
      // from throwing when a table is already gone. room_master_table is left alone, and a later
      // createAllTables replaces its single row.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `car_locations`");
        _db.execSQL("DROP TABLE IF EXISTS `charges`");
        _db.execSQL("DROP TABLE IF EXISTS `charge_summaries`");
        _db.execSQL("DROP TABLE IF EXISTS `battery_statuses2`");
        _db.execSQL("DROP TABLE IF EXISTS `charge_days`");
        _db.execSQL("DROP TABLE IF EXISTS `hvac_statuses`");
        _db.execSQL("DROP TABLE IF EXISTS `charge_mode`");
        _db.execSQL("DROP TABLE IF EXISTS `charge_schedules`");
        _db.execSQL("DROP TABLE IF EXISTS `hvac_schedules`");
        _db.execSQL("DROP TABLE IF EXISTS `battteryinhibitor`");
      }

      // Each registered callback is notified once the tables are created.
      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is inherited and may be null when no callbacks were registered, so it is
        // checked before looping; the loop walks the list by index in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Open-time hook: the order of steps matters here.
      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored, and the tracker is initialized on it, before any callback
        // runs, so a callback's onOpen can already query through this database and be observed by
        // the tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Checks each data table in turn against the schema this class expects: it builds a
      // TableInfo from a column map plus empty foreign-key and index sets, reads the real table,
      // and compares the two with equals. The first mismatch throws IllegalStateException with
      // both descriptions, and later tables are not checked.
      @Override
      public final void validateMigration(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count. Column arguments are name, type affinity,
        // notNull, and primary-key position, where 0 means the column is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsCarLocations = new HashMap<String, TableInfo.Column>(5);
        _columnsCarLocations.put("vin", new TableInfo.Column("vin", "TEXT", true, 1));
        _columnsCarLocations.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "TEXT", false, 0));
        _columnsCarLocations.put("gpsLongitude", new TableInfo.Column("gpsLongitude", "REAL", false, 0));
        _columnsCarLocations.put("gpsLatitude", new TableInfo.Column("gpsLatitude", "REAL", false, 0));
        _columnsCarLocations.put("lastUpdateCacheInMilli", new TableInfo.Column("lastUpdateCacheInMilli", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarLocations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarLocations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarLocations = new TableInfo("car_locations", _columnsCarLocations, _foreignKeysCarLocations, _indicesCarLocations);
        // TableInfo.read reads the live schema from _db. Any difference from the expected info in
        // columns, types, nullability, key positions, foreign keys or indices makes equals fail.
        final TableInfo _existingCarLocations = TableInfo.read(_db, "car_locations");
        if (! _infoCarLocations.equals(_existingCarLocations)) {
          // The message carries both the expected and the found descriptions, so the failure shows
          // exactly which column or flag differs.
          throw new IllegalStateException("Migration didn't properly handle car_locations(renault.glue.kamareon.models.location.CarLocationEntity).\n"
                  + " Expected:\n" + _infoCarLocations + "\n"
                  + " Found:\n" + _existingCarLocations);
        }
        // Ten columns; `vin` (1) and `startDate` (2) form the key, while `startDateTimeStamp` is
        // NOT NULL but sits outside the key at position 0.
        final HashMap<String, TableInfo.Column> _columnsCharges = new HashMap<String, TableInfo.Column>(10);
        _columnsCharges.put("vin", new TableInfo.Column("vin", "TEXT", true, 1));
        _columnsCharges.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
        _columnsCharges.put("endBatteryLevel", new TableInfo.Column("endBatteryLevel", "INTEGER", false, 0));
        _columnsCharges.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0));
        _columnsCharges.put("endStatus", new TableInfo.Column("endStatus", "TEXT", false, 0));
        _columnsCharges.put("chargePower", new TableInfo.Column("chargePower", "TEXT", false, 0));
        _columnsCharges.put("startBatteryLevel", new TableInfo.Column("startBatteryLevel", "INTEGER", false, 0));
        _columnsCharges.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 2));
        _columnsCharges.put("startInstantaneousPower", new TableInfo.Column("startInstantaneousPower", "INTEGER", false, 0));
        _columnsCharges.put("startDateTimeStamp", new TableInfo.Column("startDateTimeStamp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCharges = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCharges = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCharges = new TableInfo("charges", _columnsCharges, _foreignKeysCharges, _indicesCharges);
        final TableInfo _existingCharges = TableInfo.read(_db, "charges");
        if (! _infoCharges.equals(_existingCharges)) {
          throw new IllegalStateException("Migration didn't properly handle charges(renault.glue.kamareon.models.battery.ChargeEntity).\n"
                  + " Expected:\n" + _infoCharges + "\n"
                  + " Found:\n" + _existingCharges);
        }
        // Key is (vin, month) with both columns TEXT, so each month label holds one summary row
        // per vehicle.
        final HashMap<String, TableInfo.Column> _columnsChargeSummaries = new HashMap<String, TableInfo.Column>(5);
        _columnsChargeSummaries.put("vin", new TableInfo.Column("vin", "TEXT", true, 1));
        _columnsChargeSummaries.put("month", new TableInfo.Column("month", "TEXT", true, 2));
        _columnsChargeSummaries.put("totalChargesDuration", new TableInfo.Column("totalChargesDuration", "INTEGER", false, 0));
        _columnsChargeSummaries.put("totalChargesErrors", new TableInfo.Column("totalChargesErrors", "INTEGER", false, 0));
        _columnsChargeSummaries.put("totalChargesNumber", new TableInfo.Column("totalChargesNumber", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChargeSummaries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChargeSummaries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChargeSummaries = new TableInfo("charge_summaries", _columnsChargeSummaries, _foreignKeysChargeSummaries, _indicesChargeSummaries);
        final TableInfo _existingChargeSummaries = TableInfo.read(_db, "charge_summaries");
        if (! _infoChargeSummaries.equals(_existingChargeSummaries)) {
          throw new IllegalStateException("Migration didn't properly handle charge_summaries(renault.glue.kamareon.models.battery.ChargeSummaryEntity).\n"
                  + " Expected:\n" + _infoChargeSummaries + "\n"
                  + " Found:\n" + _existingChargeSummaries);
        }
        // The table name `battery_statuses2` must match the CREATE, DROP, DELETE and tracker
        // strings exactly; `chargingStatus` is expected as REAL while the other numeric columns
        // are INTEGER.
        final HashMap<String, TableInfo.Column> _columnsBatteryStatuses = new HashMap<String, TableInfo.Column>(8);
        _columnsBatteryStatuses.put("vin", new TableInfo.Column("vin", "TEXT", true, 1));
        _columnsBatteryStatuses.put("batteryLevel", new TableInfo.Column("batteryLevel", "INTEGER", false, 0));
        _columnsBatteryStatuses.put("chargingStatus", new TableInfo.Column("chargingStatus", "REAL", false, 0));
        _columnsBatteryStatuses.put("chargingRemainingTime", new TableInfo.Column("chargingRemainingTime", "INTEGER", false, 0));
        _columnsBatteryStatuses.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0));
        _columnsBatteryStatuses.put("plugStatus", new TableInfo.Column("plugStatus", "INTEGER", false, 0));
        _columnsBatteryStatuses.put("batteryAutonomy", new TableInfo.Column("batteryAutonomy", "INTEGER", false, 0));
        _columnsBatteryStatuses.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBatteryStatuses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBatteryStatuses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBatteryStatuses = new TableInfo("battery_statuses2", _columnsBatteryStatuses, _foreignKeysBatteryStatuses, _indicesBatteryStatuses);
        final TableInfo _existingBatteryStatuses = TableInfo.read(_db, "battery_statuses2");
        if (! _infoBatteryStatuses.equals(_existingBatteryStatuses)) {
          throw new IllegalStateException("Migration didn't properly handle battery_statuses2(renault.glue.kamareon.models.battery.entity.BatteryStatusEntity).\n"
                  + " Expected:\n" + _infoBatteryStatuses + "\n"
                  + " Found:\n" + _existingBatteryStatuses);
        }
        // `day` is an INTEGER key column at position 2, so a vehicle holds one row per distinct
        // day value.
        final HashMap<String, TableInfo.Column> _columnsChargeDays = new HashMap<String, TableInfo.Column>(6);
        _columnsChargeDays.put("vin", new TableInfo.Column("vin", "TEXT", true, 1));
        _columnsChargeDays.put("day", new TableInfo.Column("day", "INTEGER", true, 2));
        _columnsChargeDays.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0));
        _columnsChargeDays.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
        _columnsChargeDays.put("activationState", new TableInfo.Column("activationState", "INTEGER", false, 0));
        _columnsChargeDays.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChargeDays = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChargeDays = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChargeDays = new TableInfo("charge_days", _columnsChargeDays, _foreignKeysChargeDays, _indicesChargeDays);
        final TableInfo _existingChargeDays = TableInfo.read(_db, "charge_days");
        if (! _infoChargeDays.equals(_existingChargeDays)) {
          throw new IllegalStateException("Migration didn't properly handle charge_days(renault.glue.kamareon.models.battery.entity.ChargeDayEntity).\n"
                  + " Expected:\n" + _infoChargeDays + "\n"
                  + " Found:\n" + _existingChargeDays);
        }
        // Four columns, only `vin` and `updateTime` NOT NULL, matching the hvac_statuses CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsHvacStatuses = new HashMap<String, TableInfo.Column>(4);
        _columnsHvacStatuses.put("vin", new TableInfo.Column("vin", "TEXT", true, 1));
        _columnsHvacStatuses.put("hvacStatus", new TableInfo.Column("hvacStatus", "TEXT", false, 0));
        _columnsHvacStatuses.put("nextHvacStartDate", new TableInfo.Column("nextHvacStartDate", "TEXT", false, 0));
        _columnsHvacStatuses.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHvacStatuses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHvacStatuses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHvacStatuses = new TableInfo("hvac_statuses", _columnsHvacStatuses, _foreignKeysHvacStatuses, _indicesHvacStatuses);
        final TableInfo _existingHvacStatuses = TableInfo.read(_db, "hvac_statuses");
        if (! _infoHvacStatuses.equals(_existingHvacStatuses)) {
          throw new IllegalStateException("Migration didn't properly handle hvac_statuses(renault.glue.kamareon.models.hvac.HvacStatusEntity).\n"
                  + " Expected:\n" + _infoHvacStatuses + "\n"
                  + " Found:\n" + _existingHvacStatuses);
        }
        // Unlike most payload columns here, `chargeMode` is NOT NULL, so an existing table that
        // allows nulls there fails validation.
        final HashMap<String, TableInfo.Column> _columnsChargeMode = new HashMap<String, TableInfo.Column>(3);
        _columnsChargeMode.put("vin", new TableInfo.Column("vin", "TEXT", true, 1));
        _columnsChargeMode.put("chargeMode", new TableInfo.Column("chargeMode", "TEXT", true, 0));
        _columnsChargeMode.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChargeMode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChargeMode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChargeMode = new TableInfo("charge_mode", _columnsChargeMode, _foreignKeysChargeMode, _indicesChargeMode);
        final TableInfo _existingChargeMode = TableInfo.read(_db, "charge_mode");
        if (! _infoChargeMode.equals(_existingChargeMode)) {
          throw new IllegalStateException("Migration didn't properly handle charge_mode(renault.glue.kamareon.models.battery.entity.ChargeModeEntity).\n"
                  + " Expected:\n" + _infoChargeMode + "\n"
                  + " Found:\n" + _existingChargeMode);
        }
        // Seven columns keyed by (vin, id); the NOT NULL flags on `activated`, `dayInts` and
        // `lastUpdateCacheInMilli` must match the CREATE statement's NOT NULL clauses.
        final HashMap<String, TableInfo.Column> _columnsChargeSchedules = new HashMap<String, TableInfo.Column>(7);
        _columnsChargeSchedules.put("vin", new TableInfo.Column("vin", "TEXT", true, 1));
        _columnsChargeSchedules.put("id", new TableInfo.Column("id", "INTEGER", true, 2));
        _columnsChargeSchedules.put("activated", new TableInfo.Column("activated", "INTEGER", true, 0));
        _columnsChargeSchedules.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0));
        _columnsChargeSchedules.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
        _columnsChargeSchedules.put("dayInts", new TableInfo.Column("dayInts", "INTEGER", true, 0));
        _columnsChargeSchedules.put("lastUpdateCacheInMilli", new TableInfo.Column("lastUpdateCacheInMilli", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChargeSchedules = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChargeSchedules = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChargeSchedules = new TableInfo("charge_schedules", _columnsChargeSchedules, _foreignKeysChargeSchedules, _indicesChargeSchedules);
        final TableInfo _existingChargeSchedules = TableInfo.read(_db, "charge_schedules");
        if (! _infoChargeSchedules.equals(_existingChargeSchedules)) {
          throw new IllegalStateException("Migration didn't properly handle charge_schedules(renault.glue.kamareon.models.battery.phase2.entity.ChargeScheduleEntity).\n"
                  + " Expected:\n" + _infoChargeSchedules + "\n"
                  + " Found:\n" + _existingChargeSchedules);
        }
        // Same key layout as charge_schedules, but it holds `readyAtTime` in place of `startTime`
        // and `duration`, so it has six columns.
        final HashMap<String, TableInfo.Column> _columnsHvacSchedules = new HashMap<String, TableInfo.Column>(6);
        _columnsHvacSchedules.put("vin", new TableInfo.Column("vin", "TEXT", true, 1));
        _columnsHvacSchedules.put("id", new TableInfo.Column("id", "INTEGER", true, 2));
        _columnsHvacSchedules.put("activated", new TableInfo.Column("activated", "INTEGER", true, 0));
        _columnsHvacSchedules.put("readyAtTime", new TableInfo.Column("readyAtTime", "TEXT", false, 0));
        _columnsHvacSchedules.put("dayInts", new TableInfo.Column("dayInts", "INTEGER", true, 0));
        _columnsHvacSchedules.put("lastUpdateCacheInMilli", new TableInfo.Column("lastUpdateCacheInMilli", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHvacSchedules = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHvacSchedules = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHvacSchedules = new TableInfo("hvac_schedules", _columnsHvacSchedules, _foreignKeysHvacSchedules, _indicesHvacSchedules);
        final TableInfo _existingHvacSchedules = TableInfo.read(_db, "hvac_schedules");
        if (! _infoHvacSchedules.equals(_existingHvacSchedules)) {
          throw new IllegalStateException("Migration didn't properly handle hvac_schedules(renault.glue.kamareon.models.hvac.phase2.entity.HvacScheduleEntity).\n"
                  + " Expected:\n" + _infoHvacSchedules + "\n"
                  + " Found:\n" + _existingHvacSchedules);
        }
        // Last table checked; its name string is spelled the same way in every statement in this
        // class, and it must keep matching in all of them.
        final HashMap<String, TableInfo.Column> _columnsBatteryInhibitor = new HashMap<String, TableInfo.Column>(4);
        _columnsBatteryInhibitor.put("vin", new TableInfo.Column("vin", "TEXT", true, 1));
        _columnsBatteryInhibitor.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "TEXT", false, 0));
        _columnsBatteryInhibitor.put("batteryInhibitorStatus", new TableInfo.Column("batteryInhibitorStatus", "INTEGER", false, 0));
        _columnsBatteryInhibitor.put("lastUpdateCacheInMilli", new TableInfo.Column("lastUpdateCacheInMilli", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBatteryInhibitor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBatteryInhibitor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBatteryInhibitor = new TableInfo("battteryinhibitor", _columnsBatteryInhibitor, _foreignKeysBatteryInhibitor, _indicesBatteryInhibitor);
        final TableInfo _existingBatteryInhibitor = TableInfo.read(_db, "battteryinhibitor");
        if (! _infoBatteryInhibitor.equals(_existingBatteryInhibitor)) {
          throw new IllegalStateException("Migration didn't properly handle battteryinhibitor(renault.glue.kamareon.charge.data.models.BatteryInhibitor).\n"
                  + " Expected:\n" + _infoBatteryInhibitor + "\n"
                  + " Found:\n" + _existingBatteryInhibitor);
        }
      }
    }, "57c1f6b87c4f2db6b4adde172d04492a", "b2c897e960e8007acd32e7e29e693992");
    // Builds the SupportSQLite configuration from the Room configuration: its context, its
    // database name, and the RoomOpenHelper as the open callback.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory comes from the configuration, so the concrete SQLite helper implementation is
    // decided by whoever built that configuration, not by this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Only the tables named here are tracked, so a new table has to be added to this list as well as
   * to the CREATE, DROP, validation and DELETE code.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "car_locations", "charges", "charge_summaries", "battery_statuses2", "charge_days", "hvac_statuses", "charge_mode", "charge_schedules", "hvac_schedules", "battteryinhibitor");
  }

  @Override
  public final void clearAllTables() {
    // Refuses to run on the main thread unless the base class allows it, because the deletes and
    // the VACUUM below are blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten deletes share one transaction. setTransactionSuccessful is reached only after the
      // last delete, so a failure part way through rolls back every earlier delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `car_locations`");
      _db.execSQL("DELETE FROM `charges`");
      _db.execSQL("DELETE FROM `charge_summaries`");
      _db.execSQL("DELETE FROM `battery_statuses2`");
      _db.execSQL("DELETE FROM `charge_days`");
      _db.execSQL("DELETE FROM `hvac_statuses`");
      _db.execSQL("DELETE FROM `charge_mode`");
      _db.execSQL("DELETE FROM `charge_schedules`");
      _db.execSQL("DELETE FROM `hvac_schedules`");
      _db.execSQL("DELETE FROM `battteryinhibitor`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits or rolls back depending on whether success was marked. The steps
      // after it run in both cases, because they are inside finally.
      super.endTransaction();
      // A full WAL checkpoint writes the log back into the main database file. The returned cursor
      // is closed at once, since only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If this call ran inside a caller's outer
      // transaction, endTransaction ends only the inner one, inTransaction stays true, and VACUUM
      // is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lazily creates the DAO with double-checked locking: the unsynchronized read serves the common
   * case, and the second null check under the lock makes two racing first callers share a single
   * instance.
   */
  @Override
  public final CarLocationDao carLocationDao() {
    if (_carLocationDao != null) {
      return _carLocationDao;
    } else {
      // The lock is this database object, so it is shared by every DAO getter and by any other
      // code that synchronizes on the database.
      synchronized(this) {
        if(_carLocationDao == null) {
          // The DAO receives this database, so it runs its queries through the same open helper
          // and invalidation tracker.
          _carLocationDao = new CarLocationDaoImpl(this);
        }
        // Returns inside the lock, so the value returned is the one this thread either created or
        // found after the re-check.
        return _carLocationDao;
      }
    }
  }

  /**
   * Same lazy, locked creation; once _chargeDao is non-null, later calls return it without taking
   * the lock.
   */
  @Override
  public final ChargeDao chargeDao() {
    if (_chargeDao != null) {
      return _chargeDao;
    } else {
      synchronized(this) {
        if(_chargeDao == null) {
          _chargeDao = new ChargeDaoImpl(this);
        }
        return _chargeDao;
      }
    }
  }

  /**
   * Same double-checked pattern; the re-check on the next lines stops a second
   * ChargeSummaryDaoImpl from being built when two threads both saw null.
   */
  @Override
  public final ChargeSummaryDao chargeSummaryDao() {
    if (_chargeSummaryDao != null) {
      return _chargeSummaryDao;
    } else {
      synchronized(this) {
        if(_chargeSummaryDao == null) {
          _chargeSummaryDao = new ChargeSummaryDaoImpl(this);
        }
        return _chargeSummaryDao;
      }
    }
  }

  /**
   * The field holds a BatteryStatusDao, while the instance created is BatteryStatusDaoImpl.
   */
  @Override
  public final BatteryStatusDao batteryStatusDao() {
    if (_batteryStatusDao != null) {
      return _batteryStatusDao;
    } else {
      synchronized(this) {
        if(_batteryStatusDao == null) {
          _batteryStatusDao = new BatteryStatusDaoImpl(this);
        }
        return _batteryStatusDao;
      }
    }
  }

  /**
   * Same pattern; a thread blocked on the lock while another creates a DAO returns that DAO after
   * its own re-check.
   */
  @Override
  public final HvacStatusDao hvacStatusDao() {
    if (_hvacStatusDao != null) {
      return _hvacStatusDao;
    } else {
      synchronized(this) {
        if(_hvacStatusDao == null) {
          _hvacStatusDao = new HvacStatusDaoImpl(this);
        }
        return _hvacStatusDao;
      }
    }
  }

  /**
   * Same pattern for the day-based charge DAO, cached in _chargeDayDao for the life of this
   * database object.
   */
  @Override
  public final ChargeDayDao chargeDayDao() {
    if (_chargeDayDao != null) {
      return _chargeDayDao;
    } else {
      synchronized(this) {
        if(_chargeDayDao == null) {
          _chargeDayDao = new ChargeDayDaoImpl(this);
        }
        return _chargeDayDao;
      }
    }
  }

  /**
   * Same pattern; the ChargeModeDaoImpl is constructed at most once per database instance.
   */
  @Override
  public final ChargeModeDao chargeModeDao() {
    if (_chargeModeDao != null) {
      return _chargeModeDao;
    } else {
      synchronized(this) {
        if(_chargeModeDao == null) {
          _chargeModeDao = new ChargeModeDaoImpl(this);
        }
        return _chargeModeDao;
      }
    }
  }

  /**
   * Same pattern for the schedule DAO; callers can keep the returned reference because the field
   * is never reset to null.
   */
  @Override
  public final ChargeScheduleDao chargeScheduleDao() {
    if (_chargeScheduleDao != null) {
      return _chargeScheduleDao;
    } else {
      synchronized(this) {
        if(_chargeScheduleDao == null) {
          _chargeScheduleDao = new ChargeScheduleDaoImpl(this);
        }
        return _chargeScheduleDao;
      }
    }
  }

  /**
   * Same pattern for the hvac schedule DAO, sharing the this-lock with every other getter.
   */
  @Override
  public final HvacScheduleDao hvacScheduleDao() {
    if (_hvacScheduleDao != null) {
      return _hvacScheduleDao;
    } else {
      synchronized(this) {
        if(_hvacScheduleDao == null) {
          _hvacScheduleDao = new HvacScheduleDaoImpl(this);
        }
        return _hvacScheduleDao;
      }
    }
  }

  /**
   * Last of the ten getters; like the rest, it builds its Impl with this database and caches it in
   * the matching volatile field.
   */
  @Override
  public final BatteryInhibitorDao batteryInhibitorDao() {
    if (_batteryInhibitorDao != null) {
      return _batteryInhibitorDao;
    } else {
      synchronized(this) {
        if(_batteryInhibitorDao == null) {
          _batteryInhibitorDao = new BatteryInhibitorDaoImpl(this);
        }
        return _batteryInhibitorDao;
      }
    }
  }
}
