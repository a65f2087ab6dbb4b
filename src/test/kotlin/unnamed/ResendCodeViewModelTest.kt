/*
 * Checks ResendCodeViewModel against a BackendServer that is started before each test and stopped
 * after it. AccountWiring supplies the gigya service that the view models use to reach that
 * server. The resend helper builds a fresh view model, sends one request, waits until its LiveData
 * holds a value and returns that value. The second test sends a request, then clears an unrelated
 * store holding another ResendCodeViewModel before the answer arrives.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import backend.BackendServer
import com.accenture.myrenault.di.AppViewModelFactory
import com.pelderio.shared.facades.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import javax.inject.Provider

/**
 * Resending the verification code (the screen's resend: EmailReactivationActivityTest): an unknown registration token is
 * answered with Gigya's error code, a blank one is refused without a request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResendCodeViewModelTest {
    private lateinit var server: BackendServer
    private lateinit var wiring: AccountWiring

    @Before
    fun setUp() {
        // A new server per test keeps each test's requests apart.
        server = BackendServer.start(0)
        wiring = AccountWiring(RuntimeEnvironment.getApplication(), server)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Each call builds its own view model, so results from separate calls never share state.
     */
    private fun resend(regToken: String) = ResendCodeViewModel().apply { gigyaAPIService = wiring.gigya }
        .resentReactivationCode(regToken).also { result -> idleUntil { result.value != null } }.value!!

    @Test
    fun unknownOrBlankTokensAreRefused() {
        // Even when a token is refused, the answer's data is not null and carries the error code.
        assertEquals(400006, resend("not-a-token").data!!.errorCode)

        // Unlike the unknown token, a blank one gives ERROR with null data.
        val blank = resend(" ")
        assertEquals(Status.ERROR, blank.status)
        assertNull(blank.data)
    }

    @Test
    fun closingAnotherScreenLeavesThisOnesResendAnswered() {
        val closedScreen = ViewModelStore()
        ViewModelProvider(closedScreen, AppViewModelFactory(mapOf<Class<out ViewModel>, Provider<ViewModel>>(
                ResendCodeViewModel::class.java to Provider { ResendCodeViewModel() }))).get(ResendCodeViewModel::class.java)

        // Built outside any store, so clearing closedScreen cannot reach this view model directly.
        val result = ResendCodeViewModel().apply { gigyaAPIService = wiring.gigya }.resentReactivationCode("not-a-token")
        closedScreen.clear()
        // The request is still pending when the other store is cleared, so this wait shows whether
        // it completes anyway.
        idleUntil { result.value != null }
        assertEquals(400006, result.value!!.data!!.errorCode)
    }
}
