package unnamed

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Helpers build a new SimpleDateFormat on each call, so no formatter instance is shared between
 * threads.
 */
object DateUtils3 {
    /**
     * Returns null only if formatting throws a ParseException; other exceptions from a bad pattern
     * propagate.
     */
    fun dateToString(date: Date, pattern: String): String? {
        var dateStr: String? = null
        try {
            val sdf = SimpleDateFormat(pattern, Locale.getDefault())
            dateStr = sdf.format(date)
        } catch (e: ParseException) {
            // Do nothing
        }
        return dateStr
    }

    /**
     * Returns null when the text cannot be parsed with the pattern; the parse uses the default
     * locale and time zone.
     */
    fun stringToDate(strDate: String?, pattern: String): Date? {
        var date: Date? = null
        try {
            val sdf = SimpleDateFormat(pattern, Locale.getDefault())
            date = strDate?.let { sdf.parse(it) }
        } catch (e: ParseException) {
            // Do nothing
        }
        return date
    }

    /**
     * Offset an hour and minutes for the current date.
     *
     * Example : now is 2019/01/01 15:43:12,
     * hour = 2 and minutes = 12.
     *
     * Result :
     * The date 2019/01/01 00:00:00 plus 2 hours 12 minutes,
     *  give a date equal to 2019/01/01 02:12:00.
     *
     * The hour and minutes give,
     * will be added to the date 00:00:00, only if you use the current date,
     * not to the real date now.
     *
     * @param hour the hour to add to the begin day.
     * @param minutes the minutes to add to the begin day.
     *
     * @return the date needed. eg : "2019/01/01 02:12:00" as a Date type.
     */
    fun offsetHourWithCurrentDate(hour: Int?, minutes: Int?): Date {
        // Hours and minutes are turned into milliseconds as Int, then added to the start of today
        // in the default zone; null counts as zero.
        val hourMillis = hour?.let { Integer.valueOf(hour * 60 * 60 * 1000) } ?: 0
        val minutesMillis = minutes?.let { Integer.valueOf(minutes * 60 * 1000) } ?: 0

        // The offset is applied to today's midnight, not to the current time, so 2 and 12 give
        // 02:12 today whatever the hour now.
        val TODAY_BEGIN = DateUtils3.roundBeginDay(Date())

        return Date(TODAY_BEGIN.time + (hourMillis + minutesMillis))
    }

    /**
     * Check if a test date (or now by default) is inside or equal to a range of today.
     *
     * @param hourBegin the hour start.
     * @param minutesBegin the minutes start.
     * @param hourEnd the hour end.
     * @param minutesEnd the minutes end.
     * @param testDate the date tested.
     */
    fun checkInsideRangeFacade(
        hourBegin: Int?,
        minutesBegin: Int?,
        hourEnd: Int?,
        minutesEnd: Int?,
        testDate: Date = Date()
    ): Boolean? {
        // Both bounds are built on today's date, so a range that crosses midnight has end before
        // start and never matches.
        val start = offsetHourWithCurrentDate(hourBegin, minutesBegin)
        val end = offsetHourWithCurrentDate(hourEnd, minutesEnd)
        return DateUtils3.isWithinRange(start, end, testDate)
    }

    /**
     * Check if a test date is inside or equal to a range date.
     *
     * @param startDate the start .
     * @param endDate the end.
     * @param testDate the date tested.
     */
    fun isWithinRange(startDate: Date?, endDate: Date?, testDate: Date): Boolean? {
        // A null bound yields null rather than false, so callers can tell a missing range from a
        // date outside it.
        if (startDate == null) return null
        if (endDate == null) return null
        // Both bounds are inclusive: a test date equal to start or end counts as inside.
        return !testDate.before(startDate) && !testDate.after(endDate)
    }

    /**
     * Reset hours, minutes, seconds and millis to 0.
     *
     * @param date to round.
     */
    fun roundBeginDay(date: Date): Date {
        // Works on a copy in the default time zone, so the start of day is local midnight.
        val instance = Calendar.getInstance().clone() as Calendar
        instance.timeInMillis = date.time
        // HOUR_OF_DAY is set rather than cleared so the hour is reset whether AM or PM.
        instance[Calendar.HOUR_OF_DAY] = 0
        instance.clear(Calendar.MINUTE)
        instance.clear(Calendar.SECOND)
        instance.clear(Calendar.MILLISECOND)
        return Date(instance.timeInMillis)
    }


    @JvmStatic
    @JvmOverloads
    fun getUtcCalendar(
        time: String,
        format: String,
        locale: Locale = Locale.getDefault()
    ): Calendar? {
        var calendar: Calendar? = null
        try {
            // The calendar and the parser share the UTC zone so a pattern without an offset is
            // read as UTC.
            val instance = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"))
            val formatServer = SimpleDateFormat(format, locale)
            formatServer.timeZone = instance.timeZone
            instance.time = formatServer.parse(time)
            calendar = instance
        } catch (e: ParseException) {
            e.localizedMessage
        } catch (e1: IllegalArgumentException) {
            e1.localizedMessage
        }
        return calendar
    }

    /**
     * The minute text is parsed with "mm" only, so values above 59 roll into hours, e.g. "90"
     * gives 01h30.
     */
    fun getHourFromMinute(minute: String): String? {
        val sdf = SimpleDateFormat("mm")
        try {
            val date = sdf.parse(minute)
            return SimpleDateFormat("HH'h'mm").format(date)
        } catch (e: ParseException) {
            e.localizedMessage
        }
        return null
    }

    /**
     * Format a time String for the user.
     *
     * If the time has the same length as the pattern from the server,
     * its first half is read as the hours and its second half as the minutes, on today's date.
     * Otherwise the current time is used.
     * The result follows getPatternHourMinute, e.g. 19:30 in the 24 hour format.
     */
    @JvmStatic
    fun getUserFormatTime(
        is24HourFormat: Boolean,
        time: String,
        patternServer: String
    ): String {
        val now = Calendar.getInstance()

        try {
            val timeLenght = time.length
            // A length mismatch keeps the current time; for "1930" with pattern "HHmm" the split
            // gives hours 19 and minutes 30.
            if (timeLenght == patternServer.length) {
                val hours = time.substring(0, timeLenght / 2)
                val hoursInt = Integer.parseInt(hours)
                val minutes = time.substring(timeLenght / 2, timeLenght)
                val minutesInt = Integer.parseInt(minutes)
                // Out-of-range values are not rejected here; the lenient calendar rolls them over
                // into the next hour or day.
                now[Calendar.HOUR_OF_DAY] = hoursInt
                now[Calendar.MINUTE] = minutesInt
            }
        } catch (e: NumberFormatException) {
            /* Do Nothing */
        }

        return getFormattedHourMinute(is24HourFormat, now)
    }

    fun getFormattedHourMinute(is24HourFormat: Boolean, date: Date?): String? {
        if (date == null) return null
        val nowUpdate = Calendar.getInstance()
        nowUpdate.time = date
        return getFormattedHourMinute(is24HourFormat, nowUpdate)
    }

    private fun getFormattedHourMinute(is24HourFormat: Boolean, cal: Calendar): String {
        val patternHourMinute = getPatternHourMinute(is24HourFormat)
        return SimpleDateFormat(patternHourMinute, Locale.getDefault()).format(cal.time)
    }

    /**
     * dur is in minutes: 135 gives "02h15min", 45 gives "45min".
     */
    fun getUserDuration(dur: Int): String {
        val h = dur / 60
        val min = dur % 60

        return if (h == 0) String.format(Locale.getDefault(), "%02dmin", min)
        else String.format(Locale.getDefault(), "%02dh%02dmin", h, min)
    }

    fun getTimestampNow(): Long = System.currentTimeMillis()

    fun daysBetween(firstTimestamp: Long, secondTimestamp: Long): Long {
        // The difference is truncated toward zero to whole days, and is negative when the second
        // timestamp is earlier.
        return TimeUnit.MILLISECONDS.toDays(secondTimestamp - firstTimestamp)
    }

    fun formatDate(
        datetime: String?,
        format: String? = null,
        locale: Locale = Locale.getDefault()
    ): String {
        if (datetime == null || datetime.isEmpty()) {
            return ""
        }

        // With no format, an offset like +0100 is tried first, then a literal Z suffix as a
        // fallback.
        val importDate: Calendar? = when {
            format.isNullOrEmpty() -> {
                DateUtils3.getUtcCalendar(
                    datetime,
                    "yyyy-MM-dd'T'HH:mm:ssZ",
                    locale
                )
                    ?: DateUtils3.getUtcCalendar(
                        datetime,
                        "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        locale
                    )
            }
            else -> DateUtils3.getUtcCalendar(datetime, format!!, locale)
        }

        if (importDate != null) {
            // The UTC instant is shown in the default zone as the locale's short date.
            val defaultcal = Calendar.getInstance(locale)
            val dateFormat =
                DateFormat.getDateInstance(DateFormat.SHORT, locale)
            defaultcal.timeInMillis = importDate.timeInMillis
            return dateFormat.format(defaultcal.time)
        }

        return ""
    }

    fun formatDateWithWord(lastUpdateTime: String, word: String): String? {
        val importDate = DateUtils3.getUtcCalendar(
            lastUpdateTime,
            "yyyy-MM-dd'T'HH:mm:ssZ",
            Locale.getDefault()
        )
            ?: DateUtils3.getUtcCalendar(
                lastUpdateTime,
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                Locale.getDefault()
            )

        if (importDate != null) {
            val defaultcal = Calendar.getInstance()
            defaultcal.timeInMillis = importDate.timeInMillis
            val dateFormat =
                DateFormat.getDateInstance(DateFormat.SHORT)
            val timeFormat =
                DateFormat.getTimeInstance(DateFormat.SHORT)
            // Date and time are joined by the given word, e.g. date, "at", time, using
            // default-locale short styles.
            return "${dateFormat.format(defaultcal.time)} $word ${timeFormat.format(defaultcal.time)}"
        }
        return null
    }

    /**
     * Get the pattern use by SimpleDateFormat.
     *
     * If is24HourFormat is true,
     * It will return "HH:mm", for example 8 in the morning will be 08:00.
     * If is24HourFormat is false,
     * It will return "hh:mm aa", for example 8 in the morning will be 08:00 AM.
     */
    fun getPatternHourMinute(is24HourFormat: Boolean): String {
        return if (is24HourFormat) "HH:mm"
        else "hh:mm aa"
    }
}
