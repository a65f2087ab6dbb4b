package unnamed

import com.pelderio.security.safetynet.models.SecurityInfo
import com.pelderio.security.safetynet.models.TimedSecurityInfo
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PhoneVerificationManager(
    private var rootDetectorService: SafetyNetChecker,
) {
    /**
     * Cached pool: each verification runs on its own thread without blocking the caller, and idle
     * threads are reused.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    /**
     * Launch the Google SafetyNet verification, if necessary.
     */
    fun launchBackgroundPhoneVerification(forceRefresh: Boolean = false) {
        if (shouldPursue(forceRefresh)) {
            executor.execute {
                rootDetectorService.launchPhoneVerification()
            }
        }
    }

    /**
     * Check if the phone verification should be done. This method can be called even in DEBUG mode
     * to check the result of the phone check.
     *
     * @param forceRefresh : indicates that we want to force the status refresh (if needed)
     *
     * @return [boolean] indicating whether the verification process should be restarted or not
     */
    fun shouldPursue(
        forceRefresh: Boolean,
    ): Boolean {
        val phoneState = rootDetectorService.checkPhoneState()
        // With isDebug always false, this always returns true, so every call launches a
        // verification; the other conditions only matter when isDebug is true.
        return !isDebug || forceRefresh || phoneState.securityInfo == SecurityInfo.UNVERIFIED_PHONE || timeCheck(phoneState)
    }

    companion object {
        @JvmStatic
        val isDebug: Boolean
            get() = false
    }

    private fun timeCheck(timedSecurityInfo: TimedSecurityInfo): Boolean {
        // Stale after 30 minutes: 30 * 60 * 1000 = 1,800,000 ms since the stored timestamp.
        return System.currentTimeMillis() - timedSecurityInfo.timestamp > 30 * 60 * 1000
    }

    /**
     * Returns the current phone state, or a DEBUG state in debug mode.
     */
    fun checkPhoneState(): TimedSecurityInfo {
        // In debug mode the real service is bypassed and a fixed DEBUG state is reported.
        return if (isDebug) {
            TimedSecurityInfo(SecurityInfo.DEBUG)
        } else {
            rootDetectorService.checkPhoneState()
        }
    }
}
