package unnamed;

import java.util.concurrent.TimeUnit;

public final class DayDifference {
    /**
     * converts a time difference in millis to days
     */
    static int daysBetween(long olderTime, long newerTime) {
        // Truncating division: a 36-hour difference returns 1, and an older time later than the
        // newer one gives a negative count.
        return (int) TimeUnit.DAYS.convert(newerTime - olderTime, TimeUnit.MILLISECONDS);
    }

    DayDifference() {

    }
}
