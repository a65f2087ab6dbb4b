/*
 * Common contract for building the MaintenanceDatabase from a context, a database file name and
 * Room migrations.
 */
package unnamed

import android.content.Context
import androidx.room.migration.Migration
import com.pelderio.maintenancerepo.MaintenanceDatabase

public interface DatabaseBuilder {

    fun build(context: Context, bddFile: String, vararg migrations: Migration): MaintenanceDatabase

}
