/*
 * Five item states, each carrying a fixed integer status from 0 to 4.
 */
package com.pelderio.kamereonui.features.battery.history.models

enum class HistoryItemState(val status: Int) {
    EXPANDED(0), COLLAPSED(1), NO_DATA(2), LOADING(3), ERROR(4)
}
