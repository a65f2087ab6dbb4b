package unnamed

import android.app.Application
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J4 then J3: an account signed up on the accounts back end signs in through the login chain the
 * sign-in screen drives (Gigya login, JWT, person, cars), and a wrong password is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GigyaLoginControllerTest {
    private lateinit var server: BackendServer
    private lateinit var wiring: AccountWiring
    private lateinit var controller: GigyaLoginController
    private val events = mutableListOf<String>()
    private val errors = RecordingErrorHandler()

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        wiring = AccountWiring(RuntimeEnvironment.getApplication(), server)
        controller = GigyaLoginController().apply {
            gigyaAccount = wiring.gigya
            prefs = wiring.prefs
            personRepository = wiring.personRepository
            carRepository = wiring.carRepository
            buildUtils = BuildVariantUtils(wiring.prefs)
            errorHandler = errors
            loginListener = object : LoginFlowContract.LoginCallbacks {
                override fun onLoginSuccess() { events += "success" }
                override fun onTokenReceived(token: String) { events += "token" }
                override fun onEmailActivationRequired(regToken: String, email: String) { events += "activation" }
                override fun onLoginError(code: Int, message: String) { events += "error:$code" }
                override fun onLoginStarted() {}
                override fun onLoginMessage(message: String) {}
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aSignedUpAccountSignsIn() {
        val registration = wiring.signUp("ada@example.org", "Secret123")
        assertNotNull(registration.regToken)

        controller.login("ada@example.org", "Secret123")
        idleUntil { events.any { it == "success" || it.startsWith("error") } }

        assertEquals(errors.errors.joinToString(), listOf("token", "success"), events)
        assertTrue(wiring.prefs.personId.isNotEmpty())
        assertFalse(wiring.prefs.wiredAccountId.isNullOrEmpty())
        assertEquals("ada@example.org", wiring.prefs.getString("com.accenture.renault.LAST_LOGIN_ID"))
    }

    @Test
    fun aWrongPasswordIsRefusedWithGigyasCode() {
        wiring.signUp("bob@example.org", "Secret123")

        controller.login("bob@example.org", "secret123")
        idleUntil { events.isNotEmpty() }

        assertEquals(listOf("error:403042"), events)
        assertEquals("signin_fail_credentials", SignupErrorMessages.errorMessage(mapOf(), 403042).lines().last())
    }
}
