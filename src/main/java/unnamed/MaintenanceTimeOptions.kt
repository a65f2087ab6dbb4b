/*
 * Builds the values for a start-time picker and a list of task durations in 15-minute steps. Call
 * setMaxDuration with the start time, then fillDurations to rebuild the durations list. The index
 * methods and formatDuration all read that shared list, so it must be filled first.
 */
package unnamed

class MaintenanceTimeOptions {
    companion object {
        const val TIME_PICKER_STEP = 15 // Durées qui se suivent par tranche de 15 minutes
    }

    var durations: MutableList<String> = mutableListOf()
    /**
     * The default equals setMaxDuration(0, 0): 1440 - 0 + 480 = 1920.
     */
    var maxDuration: Int = 1920 // 24h + 8h, en minutes

    fun getStartTime(hour: Int, minute: Int): String {
        val startTime = String.format("%02d%02d", hour, minute)
        return DateUtils2.formatTimeHHmm(startTime, null, null)
    }

    fun getTimePickerValues(): ArrayList<String> {
        val list = ArrayList<String>()
        // Yields "00", "15", "30" and "45".
        for (i in 0..59 step 15) {
            list.add(String.format("%02d", i))
        }
        return list
    }

    /**
     * Evaluates to 24 - 21 = 3.
     */
    fun getTimePickerMaxValue() = 1440 / 60 - 21

    /**
     * A null value becomes 15, and other values round down to a multiple of 15, so 50 becomes 45.
     * If that value is missing from the list, the result is 0 for one entry, 1 for more entries,
     * and -1 for an empty list.
     */
    fun getFirstIndexDuration(durationValue: Int?): Int {
        val value = durationValue ?: TIME_PICKER_STEP
        val roundedDuration =
            if (value % TIME_PICKER_STEP != 0) value / TIME_PICKER_STEP * TIME_PICKER_STEP else value
        val indexOf = durations.indexOf(roundedDuration.toString())
        if (indexOf == -1) {
            if (durations.size == 1) {
                return 0
            } else if (durations.size > 1) {
                return 1
            }
        }
        return indexOf
    }

    /**
     * Clamps to the last index; with an empty list this returns -1.
     */
    fun getUpdatedIndexDuration(index: Int): Int {
        return if (index < durations.size)
            index
        else
            durations.size - 1
    }

    /**
     * Example: 18:30 gives a start of 1110 minutes and a maximum of 1440 - 1110 + 480 = 810
     * minutes.
     */
    fun setMaxDuration(hourOfDay: Int, minute: Int) {
        val startTime = hourOfDay * 60 + minute;
        val standardWorkday = 8 * 60;
        maxDuration = (24 * 60) - startTime + standardWorkday
    }

    fun fillDurations() {
        val minDuration = TIME_PICKER_STEP // 15 jusqu'à maxDuration avec un step de 15
        // Clamping to 1440 limits the list to 15, 30, … 1440 even when maxDuration is larger.
        val limitMaxDuration = if (this.maxDuration > 24 * 60) 24 * 60 else this.maxDuration // 24h au maximum

        this.durations.clear()
        (minDuration..limitMaxDuration step TIME_PICKER_STEP).forEach { durations.add(it.toString()) }
    }

    /**
     * Example: "90" formats as " 1h30", because %2d pads one-digit hours with a space. A
     * non-numeric entry formats as " 0h00", and an out-of-range index gives "".
     */
    fun formatDuration(index: Int, separator: String = "h"): String {
        if (index < durations.size) {
            val duration = durations[index]
            val intDuration = duration.toIntOrNull() ?: 0
            val hours = (intDuration) / 60
            val minutes = intDuration % 60
            return String.format("%2d$separator%02d", hours, minutes)
        }
        return ""
    }
}
