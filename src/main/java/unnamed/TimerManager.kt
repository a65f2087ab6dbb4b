/*
 * Stores a start timestamp for each VIN in preferences under "timer_<vin>". From it, the code
 * works out whether the timer still runs: it runs until start + TIMEOUT_AC_DELAY has passed, and
 * the time left becomes the delay. convertDate formats durations as minutes and seconds.
 */
package unnamed

import java.util.concurrent.TimeUnit

class TimerManager(var prefs: PreferencesManager) {

    fun storeTimer(vin: String, startTime: Long?) {
        "CountDownTimer storeTimer startTime = $startTime for vin $vin = ${convertDate(startTime ?: 0)}}"
        val key = "timer_$vin"
        // A null start time removes the stored key, so no timer is kept.
        startTime?.let {
            prefs.setLong(key, it)
        } ?: prefs.remove(key)
    }

    fun getTimer(vin: String): Long {
        val key = "timer_$vin"
        return prefs.getLong(key)
    }

    /**
     * A null VIN gives a stopped timer.
     */
    fun toTimerStatus(vin: String?) = vin?.let {
        makeTimerStatus(getTimer(it))
    } ?: TimerStatus(false, null)

    /**
     * Example: a start time 120000 ms ago gives 120000 + 300000 − 120000... that is, start +
     * 300000 − now = 180000 ms left.
     */
    private fun calculateRemainingMillis(timerValueinMillis: Long) =
        timerValueinMillis + TIMEOUT_AC_DELAY - System.currentTimeMillis()

    fun makeTimerStatus(timerValue: Long): TimerStatus {
        val calculateRemainingMillis = calculateRemainingMillis(timerValue)
        convertDate(calculateRemainingMillis)
        // Only a negative value counts as expired, so exactly 0 still reports running with a delay
        // of 0.
        return when (calculateRemainingMillis < 0) {
            true -> TimerStatus(false, null)
            false -> TimerStatus(
                isRunning = true,
                delay = calculateRemainingMillis
            )
        }
    }

    /**
     * Example: 185000 ms gives min = 3 and sec = 185 − 180 = 5, formatted as " 3min05".
     */
    fun convertDate(dateInMilliseconds: Long): String {
        val min = TimeUnit.MILLISECONDS.toMinutes(dateInMilliseconds)
        val sec = TimeUnit.MILLISECONDS.toSeconds(dateInMilliseconds) -
                TimeUnit.MINUTES.toSeconds(min)
        val converted = String.format(
            " %dmin%02d",
            min,
            sec
        )
        "CountDownTimer makeTimerStatus remaining time = $dateInMilliseconds  converted $converted"
        return converted
    }

    companion object {
        /**
         * Delay added to a stored timer's start time before the timer counts as expired.
         */
        val TIMEOUT_AC_DELAY by lazy(TimeoutDelayProvider)
    }
}
