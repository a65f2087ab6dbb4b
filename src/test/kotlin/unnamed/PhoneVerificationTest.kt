package unnamed

import android.app.Application
import com.google.android.gms.common.ConnectionResult
import com.pelderio.security.safetynet.models.SecurityInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J61: the device check (SafetyNetChecker behind PhoneVerificationManager). There is no Play
 * services app under Robolectric, so the code's own unavailable path runs: the phone is reported
 * as lacking Google Play services, with the connection result the UI resolves, and that state is
 * kept for the next check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneVerificationTest {

    private val context = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesManager.initAndGetInstance(context)
    private val checker = SafetyNetChecker(context, SecurityInfoStore(prefs, MoshiProvider2.moshi))

    @Test
    fun withoutPlayServicesThePhoneIsReportedUnavailableAndRemembered() {
        prefs.remove("LAST_STATUS_SEC")
        val manager = PhoneVerificationManager(checker)
        // nothing checked yet
        assertEquals(SecurityInfo.UNVERIFIED_PHONE, manager.checkPhoneState().securityInfo)

        val verified = checker.launchPhoneVerification()
        assertEquals(SecurityInfo.GOOGLE_PLAY_UNAVAILABLE, verified.securityInfo)
        assertNotNull(verified.connectionResult)
        assertNotEquals(ConnectionResult.SUCCESS, verified.connectionResult)

        val stored = manager.checkPhoneState()
        assertEquals(SecurityInfo.GOOGLE_PLAY_UNAVAILABLE, stored.securityInfo)
        assertEquals(verified.connectionResult, stored.connectionResult)
    }
}
