/*
 * Ends the user session: logout signs out and clears local data on a background thread, and
 * logoutAndFinish also restarts on the login screen.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.accenture.myrenault.features.unloggedhome.LoginActivity
import com.gigya.socialize.android.GSAPI
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect
import java.util.concurrent.Executors

object SessionHelper {
    @JvmStatic
    fun logoutAndFinish(gigyaApi: GigyaApiConnect, appCleaner: AppDatabases, activity: Activity) {
        logout(gigyaApi, appCleaner, activity)
        val intent = Intent(activity, LoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the existing back stack, so Back from login
        // cannot reach logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    @JvmStatic
    fun isLogged(): Boolean {
        // A missing session counts as not logged in.
        return GSAPI.getInstance().session?.isValid ?: false
    }

    @JvmStatic
    fun logout(gigyaApi: GigyaApiConnect, appCleaner: AppDatabases, context: Context) {
        GigyaLogoutHelper.logOut(gigyaApi, context)
        // shutdown lets the queued clearAll run and then ends the thread, so logout returns before
        // the data is cleared.
        Executors.newSingleThreadExecutor().apply {
            execute {
                appCleaner.clearAll()
            }
            shutdown()
        }
    }
}
