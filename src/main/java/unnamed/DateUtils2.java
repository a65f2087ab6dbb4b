/*
 * Static date and time helpers built on SimpleDateFormat and DateFormat, creating a fresh
 * formatter on each call in the default locale unless a locale is passed. Parse failures return
 * null instead of throwing, so callers must check for null. A bare HHmm time is turned into a full
 * date by prefixing today's yyMMdd in a given zone, then reformatted or wrapped in a Calendar for
 * a target zone. Kamereon device time strings go through parseUtcCalendar, which tries a primary
 * pattern and then a fallback. formatDateAndTime renders the parsed result as short date and time
 * texts.
 */
package unnamed;

import android.text.TextUtils;

import com.pelderio.core.utils.time.KamereonTimeFormat;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public final class DateUtils2 {
    /**
     * Shared zone for output that must print UTC whatever the device zone is; formatHourMinute and
     * formatCalendarWith use it.
     */
    public static final TimeZone UTC_TIME_ZONE = TimeZone.getTimeZone("UTC");

    /**
     * Parses with the given pattern in the default locale. A null timeZone keeps the device zone,
     * and a ParseException returns null rather than propagating.
     */
    public static Date parseDate(String input, String pattern, TimeZone timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        if (timeZone != null) {
            sdf.setTimeZone(timeZone);
        }
        try {
            return sdf.parse(input);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDate(Date d, String format) {
        Locale defaultLocale = Locale.getDefault();
        return new SimpleDateFormat(format, defaultLocale).format(d);
    }

    /**
     * Formats milliseconds as hours and minutes. For example, 5,400,000 ms gives 1 hour, and the
     * 1,800,000 ms remainder gives 30 minutes, so the result is "01h30". Hours are not capped, so
     * 100 hours prints "100h00".
     */
    public static String formatDuration(long duration) {
        long hours = TimeUnit.MILLISECONDS.toHours(duration);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration % TimeUnit.HOURS.toMillis(1L));

        return padTwoDigits(hours) + "h" + padTwoDigits(minutes);
    }

    private static String padTwoDigits(long i) {
        // Pads only single-digit values: 7 becomes "07", while 42 stays "42".
        String tmp = (i < 10 ? "0" : "") + i;
        return tmp;
    }

    public static String formatHourMinute(long date) {
        // The long is formatted as an instant in UTC, so a millisecond duration prints as hours
        // and minutes: 5,400,000 gives "01 h 30". Values of 24 hours or more wrap, so 90,000,000
        // (25 hours) gives "01 h 00".
        SimpleDateFormat formatter = new SimpleDateFormat("HH' h 'mm", Locale.getDefault());
        formatter.setTimeZone(UTC_TIME_ZONE);
        return formatter.format(date);
    }

    /**
     * Finds the next hour:minute today or tomorrow on the device calendar and formats it with the
     * given pattern, in timeZone when that is not null. At 14:30 with hour 9, minute 0, 14 > 9, so
     * the date moves to tomorrow at 09:00. At exactly 09:00 the current time is not past the
     * target, so today is kept.
     */
    public static String formatNextOccurrence(final int hour, final int minute, final String format, final TimeZone timeZone) {
        final Calendar calendar = Calendar.getInstance();

        final int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        final int currentMinute = calendar.get(Calendar.MINUTE);

        if (currentHour > hour || (currentHour == hour && currentMinute > minute)) {
            // Add one day.
            calendar.add(Calendar.DATE, 1);
        }
        // Seconds and milliseconds keep the current time's values.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        final Date nextOccurrence = calendar.getTime();

        final SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        if (timeZone != null) {
            formatter.setTimeZone(timeZone);
        }
        return formatter.format(nextOccurrence);
    }

    /**
     * Reads an HHmm time on today's date in dateTimeZone and prints it as HHmm in targetTimeZone.
     * For "0930" with dateTimeZone GMT+02:00 and a UTC target, the instant is 07:30 UTC, giving
     * "0730". Null, empty or unparseable input returns null.
     */
    public static String formatTimeHHmm(String yyDDmm, TimeZone dateTimeZone, TimeZone targetTimeZone) {
        final Locale defaultLocale = Locale.getDefault();

        if (!TextUtils.isEmpty(yyDDmm)) {
            final String yyDDmmHHmm = formatDateYyMmDd(dateTimeZone, defaultLocale) + " " + yyDDmm;
            final Date date = parseDateTime(yyDDmmHHmm, dateTimeZone, defaultLocale);
            if (date != null) {
                final SimpleDateFormat formatter = new SimpleDateFormat("HHmm", defaultLocale);
                if (targetTimeZone != null) {
                    formatter.setTimeZone(targetTimeZone);
                }
                return formatter.format(date);
            }
        }

        return null;
    }

    /**
     * Parses the same way as formatTimeHHmm but returns a Calendar for that instant in
     * targetTimeZone, or the device zone when that is null. Returns null on empty or unparseable
     * input.
     */
    public static Calendar toCalendar(String yyDDmm, TimeZone dateTimeZone, TimeZone targetTimeZone, Locale defaultLocale) {
        if (!TextUtils.isEmpty(yyDDmm)) {
            final String yyDDmmHHmm = formatDateYyMmDd(dateTimeZone, defaultLocale) + " " + yyDDmm;
            final Date date = parseDateTime(yyDDmmHHmm, dateTimeZone, defaultLocale);
            if (date != null) {
                final Calendar cal = Calendar.getInstance();
                if (targetTimeZone != null) {
                    cal.setTimeZone(targetTimeZone);
                }
                cal.setTime(date);

                return cal;
            }
        }

        return null;
    }

    /**
     * Today's date as yyMMdd, read in timeZone or in the device zone when it is null. The Calendar
     * and the formatter share that zone, so the printed day matches it.
     */
    private static String formatDateYyMmDd(TimeZone timeZone, Locale defaultLocale) {
        final Calendar c = timeZone != null ? Calendar.getInstance(timeZone, defaultLocale) : Calendar.getInstance(defaultLocale);
        final SimpleDateFormat formatter = new SimpleDateFormat("yyMMdd", defaultLocale);
        if (timeZone != null) {
            formatter.setTimeZone(timeZone);
        }
        return formatter.format(c.getTime());
    }

    private static Date parseDateTime(String yyddHHmm, TimeZone timeZone, Locale defaultLocale) {
        final SimpleDateFormat formatter = new SimpleDateFormat("yyMMdd HHmm", defaultLocale);
        if (timeZone != null) {
            formatter.setTimeZone(timeZone);
        }
        try {
            return formatter.parse(yyddHHmm);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Parses deviceTimeString through parseUtcCalendar and returns the date and time texts in the
     * locale's SHORT style. Returns null when the string is null or when no pattern matches.
     */
    public static Pair<String, String> formatDateAndTime(
            String deviceTimeString, Calendar calendar, KamereonTimeFormat kamereonTimeFormat,
            Locale defaultLocale) {
        if (deviceTimeString == null) {
            return null;
        }

        Calendar calUtc = parseUtcCalendar(deviceTimeString, kamereonTimeFormat, defaultLocale);

        if (calUtc != null) {
            // The caller's calendar is overwritten with the parsed instant but keeps its own zone,
            // and both formatters then use that zone, so a calendar in another zone shifts the
            // printed date and time.
            calendar.setTimeInMillis(calUtc.getTimeInMillis());

            String dateText;
            String timeText;
            final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, defaultLocale);
            dateFormat.setTimeZone(calendar.getTimeZone());
            final DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, defaultLocale);
            timeFormat.setTimeZone(calendar.getTimeZone());
            dateText = dateFormat.format(calendar.getTime());
            timeText = timeFormat.format(calendar.getTime());

            return new Pair<>(dateText, timeText);
        }

        return null;
    }

    public static Pair<String, String> formatDateAndTimeWithDefault(String deviceTimeString, Calendar
            calendarBuffer, Locale defaultLocale) {
        return formatDateAndTime(deviceTimeString, calendarBuffer, KamereonTimeFormat.DATE_TIME_FORMAT, defaultLocale);
    }

    public static Calendar parseCalendar(String deviceTimeString) {
        Locale defaultLocale = Locale.getDefault();
        return parseUtcCalendar(deviceTimeString, KamereonTimeFormat.DATE_TIME_FORMAT, defaultLocale);
    }

    /**
     * Tries the format's primary pattern, then its fallback, through DateUtils3.getUtcCalendar,
     * and returns null when both attempts give null.
     */
    public static Calendar parseUtcCalendar(String deviceTimeString, KamereonTimeFormat
            kamereonTimeFormat, Locale defaultLocale) {
        if (deviceTimeString == null)
            return null;

        Calendar cal;

        cal = DateUtils3.getUtcCalendar(deviceTimeString, kamereonTimeFormat.getTimeFormat(), defaultLocale);

        // Fall back to the alternative format:
        if (cal == null) {
            cal = DateUtils3.getUtcCalendar(deviceTimeString, kamereonTimeFormat.getTimeFormatFallback(), defaultLocale);
        }

        // For a time-only value, take the current date from the device:
        if (cal != null && kamereonTimeFormat.isTimeOnly()) {
            // Only year, month and day are replaced, with today's values read from a Calendar in
            // the device zone. The parsed hour and minute are kept.
            Calendar calNow = Calendar.getInstance();
            cal.set(Calendar.YEAR, calNow.get(Calendar.YEAR));
            cal.set(Calendar.MONTH, calNow.get(Calendar.MONTH));
            cal.set(Calendar.DAY_OF_MONTH, calNow.get(Calendar.DAY_OF_MONTH));
        }

        return cal;
    }

    /**
     * Returns the date and time texts in the short style of the default locale.
     */
    public static Pair<String, String> formatDateAndTimeNow(String deviceTimeString) {
        return formatDateAndTimeWithDefault(deviceTimeString, Calendar.getInstance(), Locale.getDefault());
    }

    private static String formatCalendarWith(final Calendar calendar, String format, Locale locale) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
        // Always formats in UTC, whatever zone the calendar itself carries.
        sdf.setTimeZone(UTC_TIME_ZONE);
        return sdf.format(calendar.getTime());
    }

    public static String formatCalendar(final Calendar calendar, String format) {
        return formatCalendarWith(calendar, format, Locale.getDefault());
    }

    public static String formatIso8601(final Calendar calendar) {
        // Because formatting runs in UTC, the Z pattern always prints the offset as +0000.
        return formatCalendarWith(calendar, "yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
    }
}
