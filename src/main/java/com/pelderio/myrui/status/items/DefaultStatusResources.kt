/*
 * Maps each StatusItemType to the icon and placeholder text shown before real data arrives, and
 * hands them out as StatusResource objects.
 */
package com.pelderio.myrui.status.items

import androidx.annotation.DrawableRes
import com.pelderio.myrui.R
import unnamed.StatusResource

enum class DefaultStatusResources(
    val statusItemType: StatusItemType,
    @DrawableRes val iconRes: Int,
    val textStatus: String
) {
    DYNAMIC_MILEAGE_DEFAULT_RESOURCES(
        statusItemType = StatusItemType.DYNAMIC_MILEAGE_STATUS,
        iconRes = R.drawable.ic_dynamic_milleage,
        textStatus = "--"
    ),
    FUEL_AUTONOMY_DEFAULT_RESOURCES(
        statusItemType =  StatusItemType.FUEL_AUTONOMY_STATUS,
        iconRes = R.drawable.ic_fuel_pump,
        textStatus = "--"
    ),
    MANUAL_MILEAGE_DEFAULT_RESOURCES(
        statusItemType =  StatusItemType.MANUAL_MILEAGE_STATUS,
        iconRes = R.drawable.ic_edit_pen,
        textStatus = "--"
    ),
    LOCK_UNLOCK_DEFAULT_RESOURCES(
        statusItemType =  StatusItemType.LOCK_UNLOCK_STATUS,
        iconRes = R.drawable.ic_unlock,
        textStatus = "--"
    ),
    PLUG_UNPLUG_DEFAULT_RESOURCES(
        statusItemType =  StatusItemType.PLUG_UNPLUG_STATUS,
        iconRes = R.drawable.ic_unplugged_default,
        textStatus = "--"
    );

    /**
     * Builds a new StatusResource on every call, so callers such as StatusItem can overwrite its
     * icon or text without touching the enum's values.
     */
    private fun toStatusResource() = StatusResource(iconRes, textStatus)

    companion object {
        // Searches the five entries in order; every current StatusItemType has one, so the
        // exception only fires if a type is added without a matching entry here.
        fun getDefaultStatusResourceFromItem(statusItemType: StatusItemType):StatusResource =
            values().firstOrNull { it.statusItemType == statusItemType }?.toStatusResource()
                ?: throw IllegalArgumentException("unknown statusItemType $statusItemType")
    }
}
