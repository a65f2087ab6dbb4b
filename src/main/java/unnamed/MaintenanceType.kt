/*
 * Captures the Maintenance type as a Gson deserialization target.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.pelderio.maintenancerepo.models.db.Maintenance

class MaintenanceType : TypeToken<Maintenance>()
