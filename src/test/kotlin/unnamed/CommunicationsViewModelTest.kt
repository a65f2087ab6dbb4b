/*
 * Runs the communications view model against a local back end. setUp starts the server on a free
 * port (port 0), signs up and signs in one account through AccountWiring, and reads that account's
 * record to get its personId. The test saves three preferences through one view model and waits
 * for its form-post result. It then builds a second view model on the same repository, so the
 * check reads what the back end kept rather than the first model's state.
 */
package unnamed

import android.app.Application
import backend.AccountsBackend
import backend.BackendServer
import com.pelderio.personrepo.models.CommunicationPreference
import com.pelderio.personrepo.models.CommunicationPreference.Consent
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
 * The marketing preferences (channels the person agrees to be contacted on) are saved on the
 * account back end and read back from it, only the channels the back end lists as active.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommunicationsViewModelTest {
    private lateinit var server: BackendServer
    private lateinit var wiring: AccountWiring
    private lateinit var account: AccountsBackend.Account

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        wiring = AccountWiring(RuntimeEnvironment.getApplication(), server)
        wiring.signUp("ada@example.org", "Secret123")
        // Checking the sign-in result here stops setUp before any test runs without a session.
        assertEquals(listOf("token", "success"), wiring.signIn("ada@example.org", "Secret123"))
        // The accounts collection is keyed by the sign-up e-mail; the cast fails if the record has
        // another type.
        account = server.collection("accounts")["ada@example.org"] as AccountsBackend.Account
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Every preference shares the account's personId, purpose and scope, so only the channel type
     * and the consent vary between entries.
     */
    private fun preference(type: String, consent: Consent) = CommunicationPreference(personId = account.personId,
            purposeType = "MARKETING", scopeType = "RENAULT", type = type, value = consent, displayValue = type)

    @Test
    fun savedPreferencesAreReadBackFromTheBackEnd() {
        val viewModel = CommunicationsViewModel(wiring.personRepository)
        viewModel.updatePreferences(listOf(preference("EMAIL", Consent.YES), preference("SMS", Consent.NO), preference("FAX", Consent.YES)))
        idleUntil { viewModel.onFormPost.value != null }
        assertEquals(Status.SUCCESS, viewModel.onFormPost.value!!.status)

        val loaded = CommunicationsViewModel(wiring.personRepository).preferencesLiveData
        // The empty forever-observer keeps the LiveData active so its source loads; it is never
        // removed, which the test's short life allows.
        loaded.observeForever { }
        // Waiting for non-empty data as well as SUCCESS skips a successful emission that carries
        // no preferences yet.
        idleUntil { loaded.value?.status == Status.SUCCESS && !loaded.value?.data.isNullOrEmpty() }
        // associate keys by type, so a duplicated type would keep only its last consent.
        val byType = loaded.value!!.data!!.associate { it.type to it.value }
        // FAX is no channel the back end lists, so it isn't kept as a preference.
        assertEquals(mapOf("EMAIL" to Consent.YES, "SMS" to Consent.NO), byType)
    }
}
