/*
 * Provides one shared Room database for Offer rows, stored in the file Offers.db. getInstance
 * builds it on the first call through RoomDatabaseBuilder.buildAndRekeyIfNeeded and returns that
 * same instance afterwards.
 */
package torvaza

import android.content.Context

import androidx.room.Database
import androidx.room.RoomDatabase
import com.bradeza.torvaza.models.Offer

import unnamed.EncryptionKeys
import unnamed.OfferDao
import unnamed.PreferencesManager
import unnamed.RoomDatabaseBuilder

/**
 * Schema version 1 with the single Offer entity. Changing Offer's columns means raising this
 * version.
 */
@Database(entities = [Offer::class], version = 1)
abstract class OffersDatabase : RoomDatabase() {
    abstract fun offerDao(): OfferDao

    companion object {
        @Volatile
        private var sInstance: OffersDatabase? = null

        /**
         * The re-check inside synchronized keeps racing threads from building twice; context and
         * prefs are used only by the call that builds.
         */
        @JvmStatic
        fun getInstance(context: Context, prefs: PreferencesManager): OffersDatabase =
            sInstance ?: synchronized(this) {
                sInstance ?: buildDatabase(context, prefs).also { sInstance = it }
            }

        /**
         * Passes the context, the prefs, the class, the file name and the value from
         * EncryptionKeys.getEncryptionKey to the builder.
         */
        private fun buildDatabase(context: Context, prefs: PreferencesManager): OffersDatabase {
            return RoomDatabaseBuilder.buildAndRekeyIfNeeded(
                context,
                prefs,
                OffersDatabase::class.java,
                "Offers.db",
                EncryptionKeys.getEncryptionKey(context)
            )
        }
    }
}
