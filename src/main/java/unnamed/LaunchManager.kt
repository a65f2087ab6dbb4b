/*
 * Each checkShowRate call counts one launch and records the first launch time in private
 * preferences, then shows the rate dialog once both thresholds are met.
 */
package unnamed

import android.content.Context
import com.accenture.myrenault.activities.MainActivity
import com.bradeza.configurator.central.model.configuration.Konfig
import javax.inject.Inject

/**
 * Counts the app's launches and, once it has been used often and long enough, invites the user
 * to rate it (MainActivity.setUpRateDialog). The dialog's answers are kept in the same
 * "apprate_prefs" preferences: "dont_show_again" stops it, "later" restarts the count.
 */
class LaunchManager @Inject constructor(
    private val konfig: Konfig,
    private val wording: Map<String, String>
) {

    fun checkShowRate(context: Context) {
        val prefs = context.getSharedPreferences("apprate_prefs", Context.MODE_PRIVATE)
        if (prefs.getBoolean("dont_show_again", false)) return

        // Counting starts from 1, so the first call stores 1.
        val launchCount = prefs.getLong("launch_count", 0) + 1
        var firstLaunch = prefs.getLong("date_firstlaunch", 0)
        // A stored 0 means no first launch has been recorded yet, so this call's time becomes it.
        if (firstLaunch == 0L) firstLaunch = System.currentTimeMillis()
        prefs.edit().putLong("launch_count", launchCount).putLong("date_firstlaunch", firstLaunch).apply()

        // For example, the seventh call made at least 3 days (259 200 000 ms) after the first
        // shows the dialog, and so does every later call that meets both tests.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT &&
            System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000L) {
            MainActivity.setUpRateDialog(context, konfig, wording).show()
        }
    }

    companion object {
        const val LAUNCHES_UNTIL_PROMPT = 7L
        const val DAYS_UNTIL_PROMPT = 3L
    }
}
