/*
 * Formats a NextChargeInfo for display as a day label taken from the wording map, a locale short
 * start time, and an hours:minutes duration. The day label and the start time both depend on
 * dayOfWeek.
 */
package unnamed

import java.text.DateFormat
import java.util.Calendar
import java.util.Locale

/**
 * isToday wins over dayOfWeek. The keys are offset by one: 1 reads generic_day_7, 2 reads
 * generic_day_1, up to 7, which reads generic_day_6. Any other value yields an empty string.
 */
internal fun NextChargeInfo.formatDayOfWeek(wording: Map<String, String>): String = when {

    this.isToday -> wording.getOrKey("charge_car_page_today")
    this.dayOfWeek == 1 -> wording.getOrKey("generic_day_7")
    this.dayOfWeek == 2 -> wording.getOrKey("generic_day_1")
    this.dayOfWeek == 3 -> wording.getOrKey("generic_day_2")
    this.dayOfWeek == 4 -> wording.getOrKey("generic_day_3")
    this.dayOfWeek == 5 -> wording.getOrKey("generic_day_4")
    this.dayOfWeek == 6 -> wording.getOrKey("generic_day_5")
    this.dayOfWeek == 7 -> wording.getOrKey("generic_day_6")
    else -> ""
}

/**
 * JvmOverloads gives Java callers overloads that use the current calendar and default locale.
 */
@JvmOverloads
internal fun NextChargeInfo.formatStartTime(defaultCalendar: Calendar = Calendar.getInstance(),
                                     defaultLocale: Locale = Locale.getDefault()): String =
        DateFormat.getTimeInstance(DateFormat.SHORT, defaultLocale).also {
            // The formatter uses the supplied calendar's zone, so the text is rendered in that
            // zone and not the JVM default.
            it.timeZone = defaultCalendar.timeZone
        }
                .format (
                        (chargeDay.toLocalCalendar(dayOfWeek, defaultCalendar)?.time) ?: 0
                )

/**
 * The duration is split into quotient and remainder by 60, and a null duration counts as 0. For
 * example, 125 gives "2:05", or "02:05" with padHours. Minutes are always two digits, and hours of
 * two or more digits are left as they are.
 */
internal fun NextChargeInfo.formatDuration(padHours: Boolean): String  =
    ((this.chargeDay.duration)?.toLong() ?: 0L).let { chargeTemps ->

        (chargeTemps/60).toString().let { hours ->
            (if (hours.length == 1 && padHours) "0$hours" else hours) }.let { nbHour ->

            (chargeTemps%60).toString().let { minutes ->
                (if (minutes.length == 1) "0$minutes" else minutes) }.let { nbMinute ->

                "$nbHour:$nbMinute"
            }

        }

    }
