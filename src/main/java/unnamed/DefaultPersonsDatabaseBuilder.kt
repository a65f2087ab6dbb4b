/*
 * Implements PersonsDatabaseBuilder by passing all of the work to
 * RoomDatabaseBuilder.buildAndRekeyIfNeeded, along with the preferences manager given at
 * construction.
 */
package unnamed

import android.content.Context

import com.pelderio.personrepo.PersonsDatabase

class DefaultPersonsDatabaseBuilder(
    val prefs: PreferencesManager
) : PersonsDatabaseBuilder {
    override fun build(context: Context): PersonsDatabase {
        // Opens Persons.db with the context's encryption key, and the two migrations follow the
        // named arguments positionally.
        return RoomDatabaseBuilder.buildAndRekeyIfNeeded(
            context = context,
            prefs = prefs,
            databaseClass = PersonsDatabase::class.java,
            bddFileName = "Persons.db",
            encryptionKey = EncryptionKeys.getEncryptionKey(context),
            PersonsDatabase.MIGRATION_9_10,
            PersonsDatabase.MIGRATION_10_11
        )
    }
}
