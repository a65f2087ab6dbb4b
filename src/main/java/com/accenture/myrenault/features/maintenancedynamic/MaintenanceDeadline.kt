package com.accenture.myrenault.features.maintenancedynamic

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * How a maintenance row of the timeline is drawn for its deadline: the marker, the line above it
 * and the row background.
 */
class MaintenanceDeadline(
        @DrawableRes val mMarkerRes: Int,
        @ColorRes val mDividerColorRes: Int,
        @ColorRes val mBackgroundColorRes: Int
)
