/*
 * Tests ProfileInfosViewModel against a fresh account back end. One test loads the profile, saves
 * an edit and signs out; the other checks that an edit without the loaded person is refused. setUp
 * signs an account up and in, keeps the back end's account record for direct checks, and injects
 * the wiring's preferences and databases. Signing out relies on those databases, which
 * clearAllData empties.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import backend.AccountsBackend
import backend.BackendServer
import com.pelderio.shared.facades.Resource
import com.pelderio.shared.facades.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import io.reactivex.schedulers.Schedulers
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The profile page shows the signed-in person, the edition form saves the changed fields on
 * the account back end, and signing out clears what the app kept of the account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileInfosViewModelTest {
    private lateinit var server: BackendServer
    private lateinit var wiring: AccountWiring
    private lateinit var account: AccountsBackend.Account
    private lateinit var viewModel: ProfileInfosViewModel

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        wiring = AccountWiring(RuntimeEnvironment.getApplication(), server)
        wiring.signUp("ada@example.org", "Secret123")
        assertEquals(listOf("token", "success"), wiring.signIn("ada@example.org", "Secret123"))
        account = server.collection("accounts")["ada@example.org"] as AccountsBackend.Account
        // cacheCleaner is the wiring's app databases, which is why clearing data can be checked
        // against the person table afterwards.
        viewModel = ProfileInfosViewModel(wiring.personRepository, PaymentCardMapper2(emptyMap())).apply {
            prefs = wiring.prefs
            cacheCleaner = wiring.appDatabases
        }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Waits on the main looper until the resource has left LOADING. Observing forever keeps the
     * LiveData active, since otherwise it may never load.
     */
    private fun <T> LiveData<Resource<T>>.awaitDone(): Resource<T> {
        observeForever { }
        idleUntil { value != null && value!!.status != Status.LOADING }
        return value!!
    }

    @Test
    fun theProfileIsShownThenAnEditIsSavedAndSigningOutClearsIt() {
        val person = viewModel.getPersonById(wiring.prefs.personId).awaitDone().data!!
        val shown = person.toBoundView()
        assertEquals("Ada", shown.firstName)
        assertEquals("Lovelace", shown.lastName)

        shown.firstName = "Augusta"
        // The loaded person is passed alongside the edited view, so the view model can send only
        // what changed; the account record then shows the new first name.
        val saved = viewModel.updatePerson(wiring.prefs.personId, "NL", shown, person).awaitDone()
        assertEquals(Status.SUCCESS, saved.status)
        assertEquals("Augusta", account.person.get("firstName").asString)

        viewModel.clearAllData()
        assertEquals(Status.SUCCESS, viewModel.clearResult.awaitDone().status)
        // Signing out leaves the stored person id empty in the preferences.
        assertEquals("", wiring.prefs.personId)
        val stillKept = wiring.personsDb.personDao().getPersonByPersonId(account.personId)
                .subscribeOn(Schedulers.io()).map { true }.onErrorReturnItem(false).blockingGet()
        assertFalse(stillKept)
    }

    @Test
    fun anEditWithoutTheLoadedPersonIsRefusedAndNothingIsSent() {
        val edited = BoundPerson().apply { firstName = "Augusta" }
        // The value is read at once, without waiting, so the refusal happens synchronously before
        // any request; the account keeps its first name.
        assertEquals(Status.ERROR, viewModel.updatePerson(wiring.prefs.personId, "NL", edited, null).value!!.status)
        assertEquals("Ada", account.person.get("firstName").asString)
    }
}
