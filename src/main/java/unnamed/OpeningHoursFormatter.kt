/*
 * Groups opening slots by day and joins each day's hours into one text block, one line per slot.
 */
package unnamed

import com.accenture.bradeza.utils.OpeningTimer
import renault.glue.kamareon.models.chargingspot.OpeningSlot

class OpeningHoursFormatter {

    companion object {
        @JvmStatic
        fun getAllDaysOpeningTime(openingTime: List<OpeningSlot>?): Map<OpeningTimer, StringBuilder?> {

            // Slots without a day are skipped, and unknown day numbers fall under UNKNOWN. A null
            // input gives an empty map.
            return openingTime?.asSequence()
                ?.filter { it.dayOfWeek != null }
                ?.groupingBy { OpeningTimer.fromInt(it.dayOfWeek ?: 1) ?: OpeningTimer.UNKNOWN }
                ?.aggregate { timerOfDay, accumulator: StringBuilder?, element, first ->
                    if (first) {
                        // The first slot of a day starts a new builder, and later slots append
                        // after a newline, in input order.
                        StringBuilder()
                            .append(timerOfDay.hours(element))
                    } else {
                        accumulator?.append("\n" + timerOfDay.hours(element))
                    }
                } ?: LinkedHashMap()
        }
    }
}
