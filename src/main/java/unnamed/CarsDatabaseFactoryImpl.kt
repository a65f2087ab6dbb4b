/*
 * Builds the CarsDatabase through RoomDatabaseBuilder.buildAndRekeyIfNeeded, passing the
 * encryption key from EncryptionKeys and the injected preferences.
 */
package unnamed

import androidx.room.migration.Migration

import android.content.Context
import com.pelderio.carrepo.CarsDatabase

class CarsDatabaseFactoryImpl(private val preferencesManager: PreferencesManager) : CarsDatabaseFactory {
    override fun build(context: Context, bddFile: String, vararg migrations: Migration): CarsDatabase {
        return RoomDatabaseBuilder.buildAndRekeyIfNeeded(
                context,
                preferencesManager,
                CarsDatabase::class.java,
                bddFile,
                EncryptionKeys.getEncryptionKey(context),
                migrations = *migrations)
    }
}
