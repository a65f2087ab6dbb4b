/*
 * Lets callers get a CarsDatabase from a file name and migrations without knowing how it is built.
 */
package unnamed

import androidx.room.migration.Migration

import android.content.Context
import com.pelderio.carrepo.CarsDatabase

/**
 * Abstraction around [CarsDatabase] creation.
 */
interface CarsDatabaseFactory {
    fun build(context: Context, bddFile: String, vararg migrations: Migration): CarsDatabase
}
