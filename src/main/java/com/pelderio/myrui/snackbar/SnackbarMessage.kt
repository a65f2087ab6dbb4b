/*
 * Carries the data for one snackbar, with each message type mapped to its color resource.
 */
package com.pelderio.myrui.snackbar

import androidx.annotation.ColorRes
import com.pelderio.myrui.R
import java.util.UUID

/**
 * When left at its default, requestChangeId is a new random UUID for each instance, so messages
 * with otherwise equal content still compare unequal.
 */
data class SnackbarMessage(
    val wordingKey: String,
    val type: SnackBarMessageTypeEnum,
    val actionWordingKey: String? = null,
    val longDuration: Boolean = false,
    val requestChangeId: String? = UUID.randomUUID().toString()
) {
    enum class SnackBarMessageTypeEnum(@ColorRes val colorResId: Int) {
        SUCCESS(R.color.colorSuccess),
        WARNING(R.color.colorWarning),
        ERROR(R.color.error_color)
    }
}
