/*
 * Describes one weekday occurrence of a schedule and renders it as styled text for the status
 * screen. Ordering compares day, then hour, then minute, so sorted lists run from Calendar SUNDAY
 * to SATURDAY. Both formatters build a sentence from wording keys, day label, optional time and,
 * for charging, the duration. They return an empty builder when no Context is given.
 */
package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateFormat
import android.text.style.CharacterStyle
import com.pelderio.core.utils.time.KamereonTimeFormat
import com.pelderio.help.R
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

data class ScheduleInfo(
    /**
     * See [GregorianCalendar.SUNDAY], [GregorianCalendar.MONDAY], ...
     */
    val day: Int,
    val hour: Int? = null,
    val minute: Int? = null,
    val duration: Int? = null,
    val startTime: String? = null,
    val isToday: Boolean = false,
) : Comparable<ScheduleInfo> {

    /**
     * Null hour or minute compare as 0, so an entry without a parsed time sorts first within its
     * day.
     */
    override fun compareTo(other: ScheduleInfo): Int {
        var result = day - other.day
        if (result == 0) {
            result = (hour ?: 0) - (other.hour ?: 0)
            if (result == 0) result = (minute ?: 0) - (other.minute ?: 0)
        }
        return result
    }

    /**
     * Builds the phrase "programmed, day, at time, during duration". The time and duration are
     * highlighted with the same font span. The "at" part is skipped when startTime cannot be
     * formatted, but the duration part is always added.
     */
    fun formatNextChargeInfo(context: Context?, wording: Map<String, String>): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        if (null != context) {
            val span = FontTextAppearanceSpan(
                context,
                R.style.OneTextAppearance_MYZE_StatusItem_Blue,
                R.font.renaultlife_regular
            )

            builder.apply {
                append(wording.getOrKey("charge_car_page_programmed"))
                builder.append(' ')

                append(formatDayOfWeek(wording))
                builder.append(' ')
            }

            // Only the time half of the formatted pair is used. A null result from formatting
            // becomes (null, null), which drops the "at" phrase.
            val (_, time) =
                DateUtils2.formatDateAndTime(
                    startTime,
                    GregorianCalendar(DateUtils2.UTC_TIME_ZONE),
                    KamereonTimeFormat.SCHEDULE_PHASE2_TIME_FORMAT,
                    Locale.getDefault()
                ) ?: Pair(null, null)
            if (time != null) {
                with(builder) {
                    append(wording.getOrKey("charge_car_page_at"))
                    append(' ')

                    val start = length
                    append(time)
                    // CharacterStyle.wrap gives each range its own span object. Setting the same
                    // span instance twice would move it instead of styling both ranges.
                    setSpan(CharacterStyle.wrap(span), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(' ')
                }
            }

            with(builder) {
                append(wording.getOrKey("charge_car_page_during"))
                append(' ')

                val start = length
                append(formatDuration(DateFormat.is24HourFormat(context)))
                setSpan(CharacterStyle.wrap(span), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return builder
    }

    /**
     * Same layout as the charge text but ends after the time, with no duration phrase. The time
     * keeps its trailing space.
     */
    fun formatNextHvacInfo(context: Context?, wording: Map<String, String>): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        if (null != context) {
            val span = FontTextAppearanceSpan(
                context,
                R.style.OneTextAppearance_MYZE_StatusItem_Blue,
                R.font.renaultlife_regular
            )

            builder.apply {
                append(wording.getOrKey("climate_ze_programmed"))
                builder.append(' ')

                append(formatDayOfWeek(wording))
                builder.append(' ')
            }

            val (_, time) =
                DateUtils2.formatDateAndTime(
                    startTime,
                    GregorianCalendar(DateUtils2.UTC_TIME_ZONE),
                    KamereonTimeFormat.SCHEDULE_PHASE2_TIME_FORMAT,
                    Locale.getDefault()
                ) ?: Pair(null, null)
            if (time != null) with(builder) {
                append(wording.getOrKey("charge_car_page_at"))
                append(' ')

                val start = length
                append(time)
                setSpan(CharacterStyle.wrap(span), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(' ')
            }
        }

        return builder
    }

    /**
     * Splits minutes into hours and minutes. Minutes are always two digits, while hours are
     * zero-padded only in 24-hour mode. For example, 90 minutes gives "01:30" in 24-hour mode and
     * "1:30" otherwise, and a null duration gives "00:00" or "0:00".
     */
    private fun formatDuration(is24hFormat: Boolean): String {
        val minutes = duration?.toLong() ?: 0L
        val hours = (minutes / 60).toString().let { if (it.length == 1 && is24hFormat) "0$it" else it }
        val min = (minutes % 60).toString().let { if (it.length == 1) "0$it" else it }
        return "$hours$DURATION_SEPARATOR$min"
    }

    /**
     * The today label takes priority over the weekday. Weekday keys number Monday 1 through Sunday
     * 7, not Calendar's numbering, and an unknown day yields an empty string.
     */
    private fun formatDayOfWeek(wording: Map<String, String>) = if (isToday) {
        wording.getOrKey("charge_car_page_today")
    } else {
        when (day) {
            Calendar.MONDAY -> wording.getOrKey("generic_day_1")
            Calendar.TUESDAY -> wording.getOrKey("generic_day_2")
            Calendar.WEDNESDAY -> wording.getOrKey("generic_day_3")
            Calendar.THURSDAY -> wording.getOrKey("generic_day_4")
            Calendar.FRIDAY -> wording.getOrKey("generic_day_5")
            Calendar.SATURDAY -> wording.getOrKey("generic_day_6")
            Calendar.SUNDAY -> wording.getOrKey("generic_day_7")
            else -> ""
        }
    }

    private companion object {
        const val DURATION_SEPARATOR = ':'
    }

}
