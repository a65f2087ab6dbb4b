/*
 * Declares the Room database for persons, searches and communication preferences, with one DAO
 * accessor per group, and keeps a single shared instance per process. Two migrations each add one
 * column, moving the schema from version 9 to 10 and then to 11.
 */
package com.pelderio.personrepo

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import unnamed.CommunicationPreferenceDao
import unnamed.PersonDao
import unnamed.PersonsDatabaseBuilder
import unnamed.SearchDao

abstract class PersonsDatabase : RoomDatabase() {
    companion object {
        // For Singleton instantiation
        @Volatile
        private var instance: PersonsDatabase? = null

        /**
         * Rows that existed before this migration get isActive = 1, which matches the model's
         * default of true.
         */
        @JvmStatic
        val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE communication_preferences ADD COLUMN isActive INTEGER NOT NULL DEFAULT 1")
            }
        }

        /**
         * The new column is nullable TEXT, so existing search rows keep null.
         */
        @JvmStatic
        val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                        "ALTER TABLE searches ADD COLUMN `googlePlaceId` TEXT"
                )
            }
        }

        /**
         * Uses double-checked locking. The volatile read skips the lock once the database is
         * built, and the second check inside synchronized stops two threads from both building it.
         * Only the first call's context and factory are used.
         */
        @JvmStatic
        fun getInstance(context: Context, personsDatabaseFactory: PersonsDatabaseBuilder): PersonsDatabase =
                instance ?: synchronized(this) {
                    instance
                            ?: personsDatabaseFactory.build(context).also { instance = it }
                }
    }

    abstract fun personDao(): PersonDao

    abstract fun searchDao(): SearchDao

    abstract fun communicationPreferenceDao(): CommunicationPreferenceDao
}
