/*
 * Declares a Room database exposing four DAOs and hands out one lazily built shared instance,
 * created through the supplied DatabaseBuilder with file Maintenance.db and the 10-to-11
 * migration.
 */
package com.pelderio.maintenancerepo

import android.content.Context
import androidx.room.RoomDatabase
import unnamed.ContractDao
import unnamed.DatabaseBuilder
import unnamed.DynamicMaintenanceDao
import androidx.room.migration.Migration
import unnamed.ServiceHistoryDao
import unnamed.StaticMaintenanceDao
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class MaintenanceDatabase : RoomDatabase() {

    abstract fun staticMaintenanceDao(): StaticMaintenanceDao
    abstract fun dynamicMaintenanceDao(): DynamicMaintenanceDao
    abstract fun contractDao(): ContractDao
    abstract fun serviceHistoryDao(): ServiceHistoryDao

    companion object {

        /**
         * Volatile so that an instance published inside the lock is seen by threads taking the
         * unlocked fast path.
         */
        @Volatile
        private var instance: MaintenanceDatabase? = null

        @JvmStatic
        val MIGRATION_10_11: Migration = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing contract rows get NULL in the new nullable conditions column.
                database.execSQL("ALTER TABLE contracts ADD COLUMN conditions TEXT")
            }
        }

        @JvmStatic
        fun getInstance(context: Context, factory: DatabaseBuilder): MaintenanceDatabase =
            instance
                ?: synchronized(this) {
                    // Rechecked under the lock so a thread that waited while another built the
                    // database reuses that instance. Later calls ignore their context and factory
                    // arguments.
                    instance
                        ?: buildDatabase(
                            context,
                            factory
                        ).also { instance = it }
                }

        private fun buildDatabase(
            context: Context,
            factory: DatabaseBuilder
        ): MaintenanceDatabase =
            factory.build(context, "Maintenance.db", MIGRATION_10_11)
    }
}
