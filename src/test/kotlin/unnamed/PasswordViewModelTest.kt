/*
 * Checks through PasswordViewModel that the account back end keeps the old password when the
 * current one given is wrong. Each test starts a fresh server, then signs an account up and in
 * through AccountWiring. It keeps the stored account record, so the password can be read straight
 * from the back end after the view model has run.
 */
package unnamed

import android.app.Application
import backend.AccountsBackend
import backend.BackendServer
import com.pelderio.shared.facades.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Changing the password (the change itself: ChangePasswordActivityTest): the account back end takes the new
 * password only with the right current one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordViewModelTest {
    private lateinit var server: BackendServer
    private lateinit var wiring: AccountWiring
    private lateinit var account: AccountsBackend.Account

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        wiring = AccountWiring(RuntimeEnvironment.getApplication(), server)
        wiring.signUp("ada@example.org", "Secret123")
        // The sign-in result is asserted here so that a broken setup fails in setUp rather than as
        // an unexpected status from the password change.
        assertEquals(listOf("token", "success"), wiring.signIn("ada@example.org", "Secret123"))
        // The cast takes the account object that the server itself holds, so reading its password
        // later shows the back end's state without another request.
        account = server.collection("accounts")["ada@example.org"] as AccountsBackend.Account
    }

    @After
    fun tearDown() = server.stop()

    /**
     * A new view model is built per call, and both injected fields are set before updatePassword
     * uses them; idleUntil then waits until the LiveData holds a value, which the non-null
     * assertion relies on.
     */
    private fun update(current: String, new: String) = PasswordViewModel().apply {
        prefs = wiring.prefs
        personRepo = wiring.personRepository
    }.run {
        updatePassword(current, new)
        val result = getUpdatePasswordLiveData()
        idleUntil { result.value != null }
        result.value!!
    }

    @Test
    fun aWrongCurrentPasswordChangesNothing() {
        // The current password given differs from the enrolled one only in the case of its first
        // letter, so the error shows that the comparison does not ignore case.
        assertEquals(Status.ERROR, update("secret123", "Better456").status)
        assertEquals("Secret123", account.password)
    }
}
