/*
 * Reports whether a StaticMaintenance has no content: every heading and text field must be null
 * and all three lists empty, so even a blank non-null heading counts as content.
 */
package unnamed

import com.pelderio.maintenancerepo.models.db.StaticMaintenance

fun StaticMaintenance.isEmpty(): Boolean =
    heading == null &&
            fluidsHeading == null &&
            maintenancesHeading == null &&
            operationsHeading == null &&
            operations.isEmpty() &&
            fluidRecommendations.isEmpty() &&
            maintenance.isEmpty() &&
            disclaimer == null &&
            serviceCopy == null &&
            fluidsDisclaimer == null
