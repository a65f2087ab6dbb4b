package unnamed

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration

object RoomDatabaseBuilder {

    fun <T : RoomDatabase> buildRoomDatabase(
            context: Context,
            databaseClass: Class<T>,
            bddFileName: String,
            encryptionKey: String?,
            vararg migrations: Migration): T {

        // The application context is used so the database does not hold an activity.
        val roomBuilder = Room.databaseBuilder(
            context.applicationContext,
            databaseClass,
            bddFileName).fallbackToDestructiveMigration()

        // Gérer le chiffrement si une clé est présente
        if (encryptionKey != null) {
            // A null key builds an unencrypted database.
            val supportFactory = CipherOpenHelperFactory(encryptionKey.toCharArray())
            roomBuilder.openHelperFactory(supportFactory)
        }

        //On ajoute si nécéssaire les script de migration
        if (migrations.isNotEmpty()) {
            // The spread operator is needed to pass the vararg on as an array.
            roomBuilder.addMigrations(*migrations)
        }

        //On construit l'instanc de la BDD
        val roomInstance: T = roomBuilder.build()

        return roomInstance
    }

    @JvmStatic
    fun <T : RoomDatabase> buildAndRekeyIfNeeded(
        context: Context,
        prefs: PreferencesManager,
        databaseClass: Class<T>,
        bddFileName: String,
        encryptionKey: String,
        vararg migrations: Migration): T {

        //On construit l'instance de la BDD
        var roomInstance = buildRoomDatabase(context, databaseClass, bddFileName, encryptionKey, *migrations)
        try {
            // Test simple : vérifier que la base s'ouvre
            roomInstance.openHelper.writableDatabase
        } catch (e: net.sqlcipher.database.SQLiteException) {
            // Toujours fermer avant toute opération système
            roomInstance.close()
            try {
                // Supprimer la base qui ne s'ouvre pas
                context.deleteDatabase(bddFileName)
                // The flag is set only when deleteDatabase does not throw.
                prefs.setBoolean("bdd_deleted", true)
            } finally {
                // Recréer une nouvelle base chiffrée vide
                roomInstance = buildRoomDatabase(context, databaseClass, bddFileName, encryptionKey, *migrations)
            }
        }

        return roomInstance
    }
}
