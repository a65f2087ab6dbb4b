/*
 * Converts a DynamicMaintenanceDTO into the DynamicMaintenance entity, attaching the given vin.
 */
package unnamed

import com.pelderio.maintenancerepo.models.db.DynamicMaintenance
import com.pelderio.maintenancerepo.models.dto.DynamicMaintenanceDTO

fun DynamicMaintenanceDTO.toMaintenance(vin: String): DynamicMaintenance {
    // Arguments are positional, so their order must match the entity constructor.
    return DynamicMaintenance (
        code,
        label,
        group,
        date,
        vin
    )
}
