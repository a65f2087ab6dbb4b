/*
 * Captures List<Maintenance> at runtime so Gson can deserialize into it.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.pelderio.maintenancerepo.models.db.Maintenance

class MaintenanceListType : TypeToken<List<Maintenance>>()
