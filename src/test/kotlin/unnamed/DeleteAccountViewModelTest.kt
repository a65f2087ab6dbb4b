/*
 * Signs a user up and in on a local BackendServer, then builds DeleteAccountViewModel by hand from
 * the AccountWiring's preferences, services, repositories and app databases. Its cancellation
 * repository is pointed at the same server. The delete helper clears the previous result, calls
 * deleteAccount and idles until a new result is posted, so each read belongs to that call. The
 * tests check the error result, and that the server's account or the stored person id survives it.
 */
package unnamed

import android.app.Application
import backend.BackendServer
import com.pelderio.carrepo.network.CancellationRefEndpointInterface
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import com.bradeza.configurator.central.model.configuration.TargetApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Deleting the account (the deletion itself: DeleteAccountActivityTest): without a password nothing is deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteAccountViewModelTest {
    private lateinit var server: BackendServer
    private lateinit var wiring: AccountWiring
    private lateinit var viewModel: DeleteAccountViewModel

    @Before
    fun setUp() {
        // server.url is passed to every service built below, so all the view model's calls reach
        // this server.
        server = BackendServer.start(0)
        wiring = AccountWiring(RuntimeEnvironment.getApplication(), server)
        wiring.signUp("ada@example.org", "Secret123")
        // setUp fails here unless the sign-in gives a token and success, so no test runs without a
        // signed-in user.
        assertEquals(listOf("token", "success"), wiring.signIn("ada@example.org", "Secret123"))
        viewModel = DeleteAccountViewModel().apply {
            preferencesManager = wiring.prefs
            gigyaAPIService = wiring.gigya
            personRepository = wiring.personRepository
            wiredAPIService = wiring.personService
            gigyaLoginErrorConverter = GigyaErrorConverter()
            appCleaner = wiring.appDatabases
            cancelApiService = CancellationReasonsRepository().apply {
                // The endpoint and wiredApi both use server.url, so the cancellation reasons go to
                // the same server as the account.
                endpoint = RetrofitHelper.createService(ConnectivityChecker(wiring.app), CancellationRefEndpointInterface::class.java, server.url, null)
                wiredApi = TargetApi("wired-key", server.url)
                country = "NL"
                buildUtils = BuildVariantUtils(wiring.prefs)
                prefs = wiring.prefs
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    private fun delete(password: String?): Resource<Boolean> {
        // Reset first, so idleUntil waits for this call's result and never returns a value left
        // from an earlier call.
        viewModel.deleteResult.value = null
        viewModel.deleteAccount(password, "I do not use the app", "NOT_USED")
        idleUntil { viewModel.deleteResult.value != null }
        return viewModel.deleteResult.value!!
    }

    @Test
    fun aMissingPasswordDeletesNothing() {
        val missing = delete("")
        assertEquals(Status.ERROR, missing.status)
        assertEquals("NO_PASSWORD", missing.type)

        // The account stays in the server's accounts collection, so no delete reached it.
        assertNotNull(server.collection("accounts")["ada@example.org"])
    }

    @Test
    fun aDeletionTheBackEndRefusesIsAnErrorAndKeepsTheLocalData() {
        val personId = wiring.prefs.getPersonId()
        // An account id the server does not know, so the server refuses the deletion that follows.
        wiring.prefs.setString("WIRED_ACCOUNT_ID", "unknown-account")

        val refused = delete("Secret123")
        assertEquals(Status.ERROR, refused.status)
        // The person id read before the call is still in preferences after the error.
        assertEquals(personId, wiring.prefs.getPersonId())
    }
}
