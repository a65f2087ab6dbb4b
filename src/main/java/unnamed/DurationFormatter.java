/*
 * Writes a signed duration to a PrintWriter as day, hour, minute, second and millisecond fields,
 * such as "+1h2m3s4ms". formatDuration splits the value, and appendValueWithUnit writes each field
 * into one static char buffer. LOCK guards that buffer so concurrent callers don't overwrite each
 * other's output. printDeltaDuration prints the difference from a reference value, or "--" when
 * the time is 0.
 */
package unnamed;

import java.io.PrintWriter;

/**
 * Prints durations given in milliseconds, e.g. +1h2m3s4ms.
 */
public final class DurationFormatter {
  private static final Object LOCK = new Object();

  private static final int SECONDS_PER_MINUTE = 60;
  private static final int SECONDS_PER_HOUR = 3600;
  private static final int SECONDS_PER_DAY = 86400;

  /**
   * Shared by all calls, and written only inside formatDuration while LOCK is held.
   */
  private static char[] buffer = new char[24];

  /**
   * Writes up to three digits of unitValue and then the prefix char at pos, and returns the
   * position after it. With always false, a value of zero or less writes nothing. Once a hundreds
   * digit is written, the tens digit follows even if it is zero, so 105 becomes "105" rather than
   * "15".
   */
  private static int appendValueWithUnit(char[] out, int unitValue, char prefix, int pos,
      boolean always) {
    int leftWithUnit = unitValue;
    if (!always && unitValue <= 0) {
      return pos;
    }

    int nextPos = pos;
    if (leftWithUnit > 99) {
      final int hundreds = leftWithUnit / 100;
      out[nextPos] = (char) (hundreds + '0');
      nextPos++;
      leftWithUnit -= hundreds * 100;
    }

    if (leftWithUnit > 9 || nextPos != pos) {
      final int tens = leftWithUnit / 10;
      out[nextPos] = (char) (tens + '0');
      nextPos++;
      leftWithUnit -= tens * 10;
    }

    out[nextPos] = (char) (leftWithUnit + '0');
    nextPos++;

    out[nextPos] = prefix;
    nextPos++;

    return nextPos;
  }

  public static void printDuration(final long duration, final PrintWriter pw) {
    formatDuration(duration, pw);
  }

  public static void printDeltaDuration(final long whenNanos, final long ref, final PrintWriter pw) {
    if (whenNanos == 0L) {
      pw.print("--");
    } else {
      formatDuration(whenNanos - ref, pw);
    }
  }

  private static void formatDuration(long nanos, PrintWriter pw) {
    synchronized (LOCK) {
      if (buffer.length < 0) {
        buffer = new char[0];
      }

      char suffix;
      long nano = nanos;
      // Zero prints a lone "0" with no sign or unit.
      if (nanos == 0) {
        buffer[0] = '0';
        pw.print(new String(buffer, 0, 1));
        return;
      } else if (nanos > 0) {
        suffix = '+';
      } else {
        suffix = '-';
        nano = -nanos;
      }

      // The value is split as milliseconds: the remainder modulo 1000 gives milliseconds and the
      // quotient gives whole seconds.
      int millis = (int) (nano % 1000);

      int seconds = (int) Math.floor(nano / 1000);

      int days = 0;
      int hours = 0;
      int minutes = 0;

      // Trace for 3723004: 4 ms and 3723 s; 3723 s gives 1 h and 123 s left, then 2 m and 3 s,
      // printed as "+1h2m3s4ms".
      if (seconds > SECONDS_PER_DAY) {
        days = seconds / SECONDS_PER_DAY;
        seconds -= days * SECONDS_PER_DAY;
      }

      if (seconds > SECONDS_PER_HOUR) {
        hours = seconds / SECONDS_PER_HOUR;
        seconds -= hours * SECONDS_PER_HOUR;
      }

      if (seconds > SECONDS_PER_MINUTE) {
        minutes = seconds / SECONDS_PER_MINUTE;
        seconds -= minutes * SECONDS_PER_MINUTE;
      }

      int pos = 0;
      buffer[pos] = suffix;
      pos += 1;

      // curPos marks the spot after the sign. Once any field is written, every smaller field is
      // forced, so 7200500 prints "+2h0m0s500ms".
      int curPos = pos;
      pos = appendValueWithUnit(buffer, days, 'd', pos, false);
      pos = appendValueWithUnit(buffer, hours, 'h', pos, pos != curPos);
      pos = appendValueWithUnit(buffer, minutes, 'm', pos, pos != curPos);
      pos = appendValueWithUnit(buffer, seconds, 's', pos, pos != curPos);
      // Milliseconds are always printed; their unit is written as 'm' here, and the following 's'
      // completes "ms".
      pos = appendValueWithUnit(buffer, millis, 'm', pos, true);

      buffer[pos] = 's';
      pos += 1;

      pw.print(new String(buffer, 0, pos));
    }
  }
}
