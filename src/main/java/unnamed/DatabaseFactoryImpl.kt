/*
 * The whole build is handed to RoomDatabaseBuilder.buildAndRekeyIfNeeded, with the preferences
 * manager, the database class, the file name and the key from EncryptionKeys.
 */
package unnamed

import android.content.Context
import androidx.room.migration.Migration
import renault.glue.kamareon.KamareonDatabase

/**
 * Builds the encrypted Kamareon.db with the migrations KamareonDatabase.getInstance passes, as
 * the other databases are built (CarsDatabaseFactoryImpl).
 */
class DatabaseFactoryImpl(private val preferencesManager: PreferencesManager) : DatabaseFactory {

    override fun build(context: Context, vararg migrations: Migration): KamareonDatabase {
        // A named vararg argument needs the spread operator, which passes the array on as separate
        // migrations.
        return RoomDatabaseBuilder.buildAndRekeyIfNeeded(
                context,
                preferencesManager,
                KamareonDatabase::class.java,
                "Kamareon.db",
                EncryptionKeys.getEncryptionKey(context),
                migrations = *migrations)
    }
}
