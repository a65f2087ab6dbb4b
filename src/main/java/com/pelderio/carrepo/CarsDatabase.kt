/*
 * Holds one lazily built database instance for cars and exposes four DAOs through it. getInstance
 * builds the database once through the supplied factory, passing the file name "car.db" and eleven
 * migration objects. Each migration moves the schema up one version, from 10 to 21, by adding
 * columns, creating tables or dropping tables, so the steps chain in version order.
 */
package com.pelderio.carrepo

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import unnamed.CarDao
import unnamed.CarsDatabaseFactory
import unnamed.CharacteristicsDao
import unnamed.RecordDao
import unnamed.DynamicMileageDao

abstract class CarsDatabase : RoomDatabase() {

    abstract fun carDao(): CarDao
    abstract fun charDao(): CharacteristicsDao
    abstract fun dynamicMileageDao(): DynamicMileageDao
    abstract fun dealerDao() : RecordDao

    companion object {
        /**
         * Volatile makes a value written inside the lock visible to threads that read INSTANCE
         * without taking the lock.
         */
        @Volatile
        private var INSTANCE: CarsDatabase? = null

        /**
         * Uses double-checked locking. The outer check skips the lock once the instance exists.
         * The inner check stops two threads that both saw null from each building a database.
         * After the first call, the context and factory passed on later calls are ignored.
         */
        @JvmStatic
        fun getInstance(context: Context, carsDatabaseFactory: CarsDatabaseFactory): CarsDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context, carsDatabaseFactory).also { INSTANCE = it }
            }

        /**
         * The migrations are listed in version order, and each covers one consecutive step, so
         * together they span every version from 10 to 21 without gaps.
         */
        private fun buildDatabase(context: Context, carsDatabaseFactory: CarsDatabaseFactory) =
            carsDatabaseFactory.build(context,
                "car.db",
                MIGRATION_10_11,
                MIGRATION_11_12,
                MIGRATION_12_13,
                MIGRATION_13_14,
                MIGRATION_14_15,
                MIGRATION_15_16,
                MIGRATION_16_17,
                MIGRATION_17_18,
                MIGRATION_18_19,
                MIGRATION_19_20,
                MIGRATION_20_21)

        @JvmStatic
        val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // ADD COLUMN without NOT NULL leaves the new column NULL in every existing cars
                // row.
                database.execSQL("ALTER TABLE cars ADD COLUMN dealerName TEXT")
                database.execSQL("ALTER TABLE cars ADD COLUMN createdDate TEXT")
                database.execSQL("ALTER TABLE cars ADD COLUMN lastModifiedDate TEXT")
                database.execSQL("ALTER TABLE cars ADD COLUMN dealerId TEXT")
            }
        }

        @JvmStatic
        val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE cars ADD COLUMN connected INTEGER")
                database.execSQL("ALTER TABLE cars ADD COLUMN carGateway TEXT")
                database.execSQL("ALTER TABLE cars ADD COLUMN pairingMethod TEXT")
                database.execSQL("ALTER TABLE cars ADD COLUMN role TEXT")
            }
        }

        @JvmStatic
        val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS keeps this step from failing when the table is already present.
                // With vin as the primary key, the table holds at most one row per vin.
                database.execSQL("CREATE TABLE IF NOT EXISTS `dynamic_mileage` (`vin` TEXT NOT NULL, `data` TEXT, `lastUpdateDate` TEXT, PRIMARY KEY(`vin`))")
            }
        }

        @JvmStatic
        val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE cars ADD COLUMN serviceStatus TEXT")
                database.execSQL("ALTER TABLE cars ADD COLUMN serviceEndDate TEXT")
            }
        }

        @JvmStatic
        val MIGRATION_14_15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF EXISTS lets the drop succeed even when the table was never created.
                database.execSQL("DROP TABLE  IF EXISTS static_maintenance")
                database.execSQL("DROP TABLE  IF EXISTS dynamic_maintenance")
            }
        }

        @JvmStatic
        val MIGRATION_15_16 = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE cars ADD COLUMN privacyModeStatus TEXT")
            }
        }

        @JvmStatic
        val MIGRATION_16_17 = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE cars ADD COLUMN serviceMapping TEXT")
            }
        }

        @JvmStatic
        val MIGRATION_17_18 = object : Migration(17, 18) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE cars ADD COLUMN privacyModeLastUpdate TEXT")
            }
        }


        @JvmStatic
        val MIGRATION_18_19 = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE cars ADD COLUMN isPboActivated INTEGER")
            }
        }

        @JvmStatic
        val MIGRATION_19_20 = object : Migration(19, 20) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Rows inserted without receiveLead get 0 through the column default.
                database.execSQL("CREATE TABLE IF NOT EXISTS `dealer` (`id` TEXT NOT NULL, `name` TEXT, `renaultGlobalOpeningHours` TEXT, `daciaGlobalOpeningHours` TEXT, `telephone` TEXT, `address` TEXT, `receiveLead` INTEGER DEFAULT 0, PRIMARY KEY(`id`))")

            }
        }

        @JvmStatic
        val MIGRATION_20_21 = object : Migration(20, 21) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite only accepts adding a NOT NULL column when it has a non-null default, and
                // every existing dealer row takes that default.
                database.execSQL("ALTER TABLE dealer ADD COLUMN birdId TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE dealer ADD COLUMN lastUpdateCacheInMilli INTEGER NOT NULL DEFAULT 0")
            }
        }

    }
}
