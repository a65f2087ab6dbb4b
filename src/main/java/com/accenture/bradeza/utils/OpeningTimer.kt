/*
 * Maps day numbers 1 to 7, Monday first, to weekday constants, with UNKNOWN as 8, and formats an
 * opening slot's time range.
 */
package com.accenture.bradeza.utils

import renault.glue.kamareon.models.chargingspot.OpeningSlot

enum class OpeningTimer(val dayOfWeek: Int) {
    MONDAY(1),
    TUESDAY(2),
    WEDNESDAY(3),
    THURSDAY(4),
    FRIDAY(5),
    SATURDAY(6),
    SUNDAY(7),
    UNKNOWN(8);

    fun hours(item: OpeningSlot): String {
        // Does not depend on the constant it is called on; a start of 09:00 and an end of 18:00
        // give "09:00 - 18:00".
        return "${item.startTime} - ${item.endTime}"
    }

    companion object {
        /**
         * Built once from values(); numbers outside 1 to 8, such as 0, make fromInt return null,
         * not UNKNOWN.
         */
        private val intToEnum: MutableMap<Int, OpeningTimer> = mutableMapOf<Int, OpeningTimer>().apply {
            val arrayOpeningTimer: Array<out OpeningTimer> = OpeningTimer.values()
            for (openingTimer: OpeningTimer in arrayOpeningTimer) {
                this[openingTimer.dayOfWeek] = openingTimer
            }
        }

        @JvmStatic
        fun fromInt(dayOfWeek: Int): OpeningTimer? {
            return intToEnum[dayOfWeek]
        }
    }
}
