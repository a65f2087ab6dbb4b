/*
 * Defines the Room database that caches vehicle data: nine entity tables, ten DAO accessors, and a
 * chain of migrations that carries an on-disk database step by step from schema version 4 up to
 * the current version 13. getInstance builds one shared instance on its first call by handing the
 * context and all nine migrations, in version order, to the supplied DatabaseFactory, and returns
 * that same object afterwards.
 */
package renault.glue.kamareon

import android.content.Context

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import renault.glue.kamareon.charge.data.models.BatteryInhibitor

import unnamed.BatteryInhibitorDao
import unnamed.BatteryStatusDao
import unnamed.BatteryStatusEntity
import unnamed.ChargeDao
import unnamed.ChargeDayDao
import unnamed.ChargeModeDao
import unnamed.ChargeScheduleDao
import unnamed.ChargeSummaryDao
import unnamed.CarLocationDao
import unnamed.CarLocationEntity
import unnamed.ChargeDayEntity
import unnamed.ChargeModeEntity
import unnamed.ChargeScheduleEntity
import unnamed.ChargeSummaryEntity
import unnamed.DatabaseFactory
import unnamed.HvacScheduleDao
import unnamed.HvacScheduleEntity
import unnamed.HvacStatusDao
import unnamed.HvacStatusEntity

/**
 * Version 13 has to equal the end version of the last migration, which is MIGRATION_12_13. A
 * further schema change means raising this number and adding a 13-to-14 migration to the list in
 * getInstance.
 */
@Database(
    entities = [BatteryStatusEntity::class,
        CarLocationEntity::class,
        HvacStatusEntity::class,
        HvacScheduleEntity::class,
        ChargeDayEntity::class,
        ChargeModeEntity::class,
        ChargeScheduleEntity::class,
        ChargeSummaryEntity::class,
        BatteryInhibitor::class],
    version = 13
)
abstract class KamareonDatabase : RoomDatabase() {
    /**
     * Room generates the bodies of these abstract getters in its implementation subclass.
     */
    abstract fun batteryStatusDao(): BatteryStatusDao
    abstract fun carLocationDao(): CarLocationDao
    abstract fun hvacStatusDao(): HvacStatusDao
    abstract fun hvacScheduleDao(): HvacScheduleDao
    abstract fun chargeSummaryDao(): ChargeSummaryDao
    abstract fun chargeDayDao(): ChargeDayDao
    abstract fun chargeModeDao(): ChargeModeDao
    abstract fun chargeScheduleDao(): ChargeScheduleDao
    abstract fun chargeDao(): ChargeDao
    abstract fun batteryInhibitorDao(): BatteryInhibitorDao

    companion object {
        @Volatile
        private var sInstance: KamareonDatabase? = null

        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // CREATE TABLE IF NOT EXISTS makes the step harmless if the table already exists.
                // Column names, types and NOT NULL flags must match what Room expects, because
                // Room checks the migrated schema and throws when opening if they differ.
                database.execSQL("CREATE TABLE IF NOT EXISTS battery_statuses " +
                        "(`vin` TEXT NOT NULL, `batteryLevel` INTEGER, `temperature` INTEGER, " +
                        "`chargePower` INTEGER, `chargeStatus` INTEGER, `timeRequiredToFullSlow` INTEGER, " +
                        "`timeRequiredToFullNormal` INTEGER, `timeRequiredToFullFast` INTEGER, `lastUpdateTime` TEXT, `plugSatus` INTEGER, " +
                        "`capacity` INTEGER, `rangeHvacOff` INTEGER, `batteryBarLevel` TEXT, " +
                        "`updateTime` INTEGER NOT NULL, PRIMARY KEY(`vin`))")
            }
        }

        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS hvac_statuses " +
                        "(`vin` TEXT NOT NULL, `hvacStatus` TEXT, `nextHvacStartDate` TEXT ," +
                        "`updateTime` INTEGER NOT NULL, PRIMARY KEY(`vin`))")
            }
        }

        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The composite key (vin, day) keeps one row per vehicle per day. charge_mode
                // below is keyed on vin alone, so each vehicle has a single mode row.
                database.execSQL("CREATE TABLE IF NOT EXISTS `charge_days` " +
                        "(`vin` TEXT NOT NULL, `day` INTEGER NOT NULL, " +
                        "`startTime` TEXT, `duration` INTEGER, `activationState` INTEGER, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`vin`, `day`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `charge_mode` " +
                        "(`vin` TEXT NOT NULL, `chargeMode` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`vin`))")

            }
        }

        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The key (vin, id) lets one vehicle hold several schedules, told apart by id.
                database.execSQL("CREATE TABLE IF NOT EXISTS `charge_schedules` " +
                        "(`vin` TEXT NOT NULL, `id` INTEGER NOT NULL, `activated` INTEGER NOT NULL, " +
                        "`startTime` TEXT, " +
                        "`duration` INTEGER, `dayInts` INTEGER NOT NULL, `lastUpdateCacheInMilli` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`vin`, `id`))")
            }
        }

        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `hvac_schedules` " +
                        "(`vin` TEXT NOT NULL, `id` INTEGER NOT NULL, `activated` INTEGER NOT NULL, " +
                        "`readyAtTime` TEXT, " +
                        "`dayInts` INTEGER NOT NULL, `lastUpdateCacheInMilli` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`vin`, `id`))")
            }
        }

        val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Deletes the Cockpits table and all its rows; nothing replaces it in this step.
                database.execSQL("DROP Table Cockpits")
            }
        }
        val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The old table is dropped rather than altered, and battery_statuses2 starts empty
                // with a different column set, so battery rows cached at version 10 do not survive
                // this step.
                database.execSQL("DROP TABLE IF EXISTS `battery_statuses`")
                database.execSQL("CREATE TABLE IF NOT EXISTS `battery_statuses2` " +
                        "(`vin` TEXT NOT NULL, `batteryLevel` INTEGER, `chargingStatus` REAL, " +
                        "`chargingRemainingTime` INTEGER, `timestamp` TEXT, `plugStatus` INTEGER, " +
                        "`batteryAutonomy` INTEGER, `updateTime` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`vin`))")
            }
        }

        val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite only accepts adding a NOT NULL column that has a non-null default, so
                // DEFAULT 0 is needed; every existing location row gets lastUpdateCacheInMilli =
                // 0.
                database.execSQL("ALTER TABLE `car_locations` ADD COLUMN lastUpdateCacheInMilli INTEGER NOT NULL DEFAULT 0")
            }
        }

        val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // One row per vin. batteryInhibitorStatus may be null, but lastUpdateCacheInMilli
                // may not.
                database.execSQL("CREATE TABLE IF NOT EXISTS `battteryinhibitor` " +
                        "(`vin` TEXT NOT NULL, `lastUpdateTime` TEXT, `batteryInhibitorStatus` INTEGER , `lastUpdateCacheInMilli` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`vin`))")
            }
        }
        /**
         * Double-checked locking: the first sInstance read skips the lock once the database
         * exists, and the re-check inside synchronized stops two racing threads from each building
         * one. context and factory are used only by the call that builds; later calls ignore them.
         * The migrations are listed in version order, so, for example, a version 10 database needs
         * 10_11, 11_12 and 12_13 in turn to reach 13.
         */
        @JvmStatic
        fun getInstance(
            context: Context,
            factory: DatabaseFactory
        ): KamareonDatabase {
            return sInstance ?: synchronized(this) {
                sInstance ?: factory.build(
                    context,
                    MIGRATION_4_5,
                    MIGRATION_5_6,
                    MIGRATION_6_7,
                    MIGRATION_7_8,
                    MIGRATION_8_9,
                    MIGRATION_9_10,
                    MIGRATION_10_11,
                    MIGRATION_11_12,
                    MIGRATION_12_13
                ).also { sInstance = it }
            }
        }
    }

}
