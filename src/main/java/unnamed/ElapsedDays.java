/*
 * Counts whole days from a past instant up to the current clock, with the start given in
 * milliseconds or in seconds.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ElapsedDays {

    public static int daysSinceMillis(long pastTimeMillis) {
        long nowMillis = System.currentTimeMillis();
        long timeDifferenceMillis = nowMillis - pastTimeMillis;
        // toDays truncates, so a start 36 hours ago yields 1.
        return (int) TimeUnit.MILLISECONDS.toDays(timeDifferenceMillis);
    }

    public static int daysSinceSeconds(long startTimeInSeconds) {
        long endTimeInSeconds = System.currentTimeMillis() / 1000;
        long duration = endTimeInSeconds - startTimeInSeconds;
        return (int) TimeUnit.SECONDS.toDays(duration);
    }
}
