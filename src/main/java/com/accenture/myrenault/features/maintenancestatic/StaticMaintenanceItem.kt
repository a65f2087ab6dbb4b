/*
 * Names the expandable maintenance sections; NONE (-1) means every section is collapsed.
 */
package com.accenture.myrenault.features.maintenancestatic

enum class StaticMaintenanceItem(val position: Int) {
    NONE(-1),
    SERVICES(0),
    OPERATIONS(1),
    FLUIDS(2)
}
