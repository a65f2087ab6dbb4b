package com.pelderio.myrui.status.items

/**
 * Every value needs an entry in DefaultStatusResources, or creating a StatusItem of that type
 * throws.
 */
enum class StatusItemType {
    DYNAMIC_MILEAGE_STATUS,
    FUEL_AUTONOMY_STATUS,
    MANUAL_MILEAGE_STATUS,
    LOCK_UNLOCK_STATUS,
    PLUG_UNPLUG_STATUS
}
