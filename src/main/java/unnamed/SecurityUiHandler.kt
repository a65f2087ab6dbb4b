package unnamed

import android.app.Activity
import com.google.android.gms.common.GoogleApiAvailability
import com.bradeza.configurator.central.model.configuration.gigya.GigyaApiConnect
import com.pelderio.security.safetynet.models.SecurityInfo
import com.pelderio.security.safetynet.models.TimedSecurityInfo

/***
 * UI handling of the phone security state
 */
class SecurityUiHandler(
    val gigyaApi: GigyaApiConnect,
    val appCleaner: AppDatabases,
    private val securityFacade: PhoneVerificationManager,
    val wording: Map<String, String>,
    val renaultSecurity: ErrorDialogHelper,
) {
    /***
     * UI-level security resolution
     * @param[activity] caller Activity of the method
     */
    fun handleSecurity(
        activity: Activity,
    ) {
        // Only Play services unavailability and rooted phones trigger UI; a rooted phone ends in
        // logout once the popup action runs.
        val timedSecurityInfo = securityFacade.checkPhoneState()
        when (timedSecurityInfo.securityInfo) {
            SecurityInfo.GOOGLE_PLAY_UNAVAILABLE -> {
                handleGoogleServicesError(activity, timedSecurityInfo)
            }

            SecurityInfo.ROOTED_PHONE -> {
                renaultSecurity.popUpStandardError(
                    activity,
                    wording.getOrKey("security_alert_title"),
                    wording.getOrKey("anti_root_body"),
                ) {
                    cleanAccount(activity)
                }
            }

            else -> {
                // DEBUG, UNVERIFIED and other states are not handled here
            }
        }
    }

    /**
     * Logs the user out, clears app data and finishes the given activity.
     */
    fun <T : Activity> cleanAccount(activity: T) {
        SessionHelper.logoutAndFinish(gigyaApi, appCleaner, activity)
    }

    /***
     * Try to resolve the Google Play services error and print proper error if necessary.
     *
     * @param[activity] caller Activity
     * @param[timedSecurityInfo] security state holding the connection result code
     */
    private fun handleGoogleServicesError(activity: Activity, timedSecurityInfo: TimedSecurityInfo) {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        // Without a connection result code nothing is shown.
        timedSecurityInfo.connectionResult?.let {
            if (googleApiAvailability.isUserResolvableError(it)) {
                // 1972: request code of the resolution dialog
                googleApiAvailability.getErrorDialog(activity, it, 1972, null).apply {
                    this.setCancelable(false)
                }.show()
            } else {
                // Unresolvable errors show Google's error text and then log out.
                val errorText = googleApiAvailability.getErrorString(it)
                renaultSecurity.popUpStandardError(
                    activity,
                    null,
                    errorText,
                ) { cleanAccount(activity) }
            }
        }
    }
}
