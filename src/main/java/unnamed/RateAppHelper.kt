/*
 * Static entry point that builds the rate dialog through MainActivity's shared builder and shows
 * it at once. A null configuration is passed through unchanged.
 */
package unnamed

import android.app.Activity
import com.accenture.myrenault.activities.MainActivity
import com.bradeza.configurator.central.model.configuration.Konfig

/**
 * Asks the user to rate the app (the settings page's "your opinion" row): the same dialog as the
 * main screen's, which opens the store, sends a mail or asks again later.
 */
object RateAppHelper {

    @JvmStatic
    fun rateApp(activity: Activity, wording: Map<String, String>, konfig: Konfig?) {
        MainActivity.setUpRateDialog(activity, konfig, wording).show()
    }
}
