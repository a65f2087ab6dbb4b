/*
 * Icons for the lock status; DEFAULT and UNLOCKED share the same unlocked drawable.
 */
package com.pelderio.myrui.status.items

import androidx.annotation.DrawableRes
import com.pelderio.myrui.R

enum class LockUnlockStatusResourceIcons(@DrawableRes val iconRes: Int) {
    DEFAULT(R.drawable.ic_unlock),
    LOCKED(R.drawable.ic_lock),
    UNLOCKED(R.drawable.ic_unlock),
}
