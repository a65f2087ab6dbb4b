/*
 * Holds a day number with optional morning and afternoon periods and renders them as opening-hours
 * text. Each period becomes a zero-padded "HH:MM-HH:MM" range, and the two ranges are joined by a
 * comma.
 */
package unnamed

data class DayUiModel(
    val numOfDay: Int? = null,
    val morning: MorningTimeSlot? = null,
    val afternoon: AfternoonTimeSlot? = null
) {
    /**
     * Example: morning 9:00-12:30 and afternoon 14:00-18:00 give "09:00-12:30,14:00-18:00"; if
     * only the morning range is built, the result ends in a comma.
     */
    fun openCloseHoursFormatted(): String {
        val fromOpeningHoursToClosingHours: String =
            if (morning?.openingTime?.hour != null && morning.openingTime.minutes != null) {
                String.format(
                    "%02d:%02d-%02d:%02d",
                    morning.openingTime.hour,
                    morning.openingTime.minutes,
                    morning.closingTime.hour,
                    morning.closingTime.minutes,
                )
            } else {
                ""
            }

        val fromAfternoonOpeningToClosingTimes: String =
            if (afternoon?.closingTime?.hour != null && afternoon.closingTime.minutes != null) {
                String.format(
                    "%02d:%02d-%02d:%02d",
                    afternoon.openingTime.hour,
                    afternoon.openingTime.minutes,
                    afternoon.closingTime.hour,
                    afternoon.closingTime.minutes,
                )
            } else {
                ""
            }

        // A dash stands in when neither range was produced.
        if (fromOpeningHoursToClosingHours.isEmpty() && fromAfternoonOpeningToClosingTimes.isEmpty()) return "-"

        return "$fromOpeningHoursToClosingHours,$fromAfternoonOpeningToClosingTimes"
    }

    companion object
}
