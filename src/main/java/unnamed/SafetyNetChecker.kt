/*
 * Determines the device's security state and stores it through cruSupport. launchPhoneVerification
 * checks Google Play services availability first, then builds a SafetyNet client and verifier and
 * passes both to processResponse. processResponse either records the Play failure or runs the
 * SafetyNet test. checkPhoneState only reads the stored state and seeds UNVERIFIED_PHONE on first
 * use.
 */
package unnamed

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.pelderio.security.safetynet.models.SecurityInfo
import com.pelderio.security.safetynet.models.TimedSecurityInfo

class SafetyNetChecker(
    val context: Context,
    val cruSupport: SecurityInfoRepository
) {

    private fun runGooglePlayCheck(): Int {
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context)
    }

    fun processResponse(
        statusCode: Int,
        rootDetector: SafetyNetVerifier
    ): TimedSecurityInfo {
        // Any status other than SUCCESS skips SafetyNet entirely, and the result is always stored
        // together with that status code.
        return if (statusCode != ConnectionResult.SUCCESS) {
            TimedSecurityInfo(
                SecurityInfo.GOOGLE_PLAY_UNAVAILABLE,
                true,
                statusCode
            )
                .also {
                    cruSupport.createOrUpdate(it)
                }
        } else {
            val safetyNetSevurityInfo = rootDetector.runSafetyNetTest()
            TimedSecurityInfo(safetyNetSevurityInfo)
                .also { securityInfo: TimedSecurityInfo ->
                    // Only a final SafetyNet state is stored
                    if (safetyNetSevurityInfo.isFinalState) {
                        cruSupport.createOrUpdate(securityInfo)
                    }
                }
        }
    }

    fun launchPhoneVerification(): TimedSecurityInfo {
        val playServiceStatusCode = runGooglePlayCheck()
        val apiService = SafetyNetClientProvider.provideSafetyNetClient(context)
        val rootDetector = SafetyNetVerifier(context = context, safetyNetClient = apiService)
        return processResponse(playServiceStatusCode, rootDetector)
    }

    /**
     * Because the UNVERIFIED_PHONE default is stored, later calls read it back until a
     * verification overwrites it.
     */
    fun checkPhoneState(): TimedSecurityInfo =
        cruSupport.read() ?: run {
            TimedSecurityInfo(SecurityInfo.UNVERIFIED_PHONE)
                .also { cruSupport.createOrUpdate(it) }
        }

}
