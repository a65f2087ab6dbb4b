/*
 * Merges the day entries of a list of schedules, orders them by weekday, hour and minute, and
 * picks the next one due from the calendar's current time. It returns the total entry count
 * together with that pick.
 */
package unnamed

import java.util.Calendar
import java.util.GregorianCalendar

fun List<ChargeScheduleItem>.findNextScheduleInfo(calendar: Calendar = GregorianCalendar()): Pair<Int, ScheduleInfo?> {
    val minute = calendar[Calendar.MINUTE]
    val hour = calendar[Calendar.HOUR_OF_DAY]
    val day = calendar[Calendar.DAY_OF_WEEK]

    val scheduleInfos = mutableListOf<ScheduleInfo>()
    for (item in this) scheduleInfos.addAll(item.getScheduleInfos(calendar))
    val orderedInfos = scheduleInfos.sorted()

    // Takes an entry later today, counting the current minute, or on a later weekday. If none
    // exists, it wraps to the week's first entry, so with Saturday 20:00 and entries Mon 08:00 and
    // Sat 18:00 it returns Monday. The result is null only when the list is empty.
    val nextSchedule = orderedInfos.firstOrNull { info ->
        // We should be today
        (info.day == day && ((info.hour ?: 0) * 60 + (info.minute ?: 0)) >= (hour * 60 + minute))
                // or the next days
                || info.day > day
    } ?: orderedInfos.firstOrNull()

    return orderedInfos.size to nextSchedule
}
