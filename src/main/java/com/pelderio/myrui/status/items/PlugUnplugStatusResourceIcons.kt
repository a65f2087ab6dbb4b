/*
 * Icons for the charging-plug status, with separate drawables for default, error, plugged and
 * unplugged states.
 */
package com.pelderio.myrui.status.items

import androidx.annotation.DrawableRes
import com.pelderio.myrui.R

enum class PlugUnplugStatusResourceIcons(@DrawableRes val iconRes: Int) {
    DEFAULT(R.drawable.ic_unplugged_default),
    ERROR(R.drawable.ic_unplugged_error),
    PLUGGED(R.drawable.ic_plugged),
    UNPLUGGED(R.drawable.ic_unplugged)
}
