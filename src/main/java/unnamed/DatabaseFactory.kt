/*
 * Turns a context and migrations into the database, so the code that holds the database depends
 * only on this method.
 */
package unnamed

import android.content.Context
import androidx.room.migration.Migration
import renault.glue.kamareon.KamareonDatabase

/**
 * Builds the [KamareonDatabase]; KamareonDatabase.getInstance passes its migration chain.
 */
interface DatabaseFactory {
    fun build(context: Context, vararg migrations: Migration): KamareonDatabase
}
