/*
 * Builds the MaintenanceDatabase as an encrypted database by passing the file name, the
 * migrations, the preferences manager and the key from EncryptionKeys.getEncryptionKey(context) to
 * RoomDatabaseBuilder.buildAndRekeyIfNeeded.
 */
package unnamed

import android.content.Context
import androidx.room.migration.Migration
import com.pelderio.maintenancerepo.MaintenanceDatabase

class EncryptedDatabaseBuilder(private val preferencesManager: PreferencesManager) : DatabaseBuilder {

    override fun build(context: Context, bddFile: String, vararg migrations: Migration): MaintenanceDatabase {
        return RoomDatabaseBuilder.buildAndRekeyIfNeeded(
            context,
            preferencesManager,
            MaintenanceDatabase::class.java,
            bddFile,
            EncryptionKeys.getEncryptionKey(context),
            *migrations
        )
    }
}
