/*
 * Runs LanguageViewModel against a local BackendServer, with an account signed up and signed in
 * through AccountWiring before each test and the server stopped after it. choose pushes a variant
 * through updateLanguage and idles until languageResult holds a final status. The server's own
 * account record then shows what locale and country the back end stored. personKept shows whether
 * the person row is still in the persons database, the cache that is cleared only after a
 * successful change.
 */
package unnamed

import android.app.Application
import backend.AccountsBackend
import backend.BackendServer
import com.bradeza.configurator.central.helpers.BuildLangVariant
import com.pelderio.shared.facades.Status
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Choosing another language and country in the settings; the person's locale is changed on
 * the account back end and only then are the app's caches cleared (the app restarts in it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageViewModelTest {
    private lateinit var server: BackendServer
    private lateinit var wiring: AccountWiring
    private lateinit var account: AccountsBackend.Account
    private lateinit var viewModel: LanguageViewModel

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        wiring = AccountWiring(RuntimeEnvironment.getApplication(), server)
        wiring.signUp("ada@example.org", "Secret123")
        // Signing in must answer token and then success, in that order; the session and stored
        // person it leaves are what updateLanguage works with.
        assertEquals(listOf("token", "success"), wiring.signIn("ada@example.org", "Secret123"))
        // The server's live account record, read again after each choice to see what the back end
        // kept.
        account = server.collection("accounts")["ada@example.org"] as AccountsBackend.Account
        viewModel = LanguageViewModel(wiring.appDatabases, wiring.personRepository)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * True while the person row exists: a lookup that errors maps to false instead of failing the
     * test.
     */
    private fun personKept() = wiring.personsDb.personDao().getPersonByPersonId(account.personId)
            .subscribeOn(Schedulers.io()).map { true }.onErrorReturnItem(false).blockingGet()

    private fun choose(variant: BuildLangVariant): Status {
        viewModel.updateLanguage(variant)
        // A loading status, or no value yet, keeps the loop idling; only SUCCESS or ERROR ends it.
        idleUntil { viewModel.languageResult.value?.status.let { it == Status.SUCCESS || it == Status.ERROR } }
        return viewModel.languageResult.value!!.status
    }

    @Test
    fun theNewLocaleIsStoredThenTheCachesAreCleared() {
        assertTrue(personKept())
        assertEquals(Status.SUCCESS, choose(BuildLangVariant.GB))
        assertEquals(BuildLangVariant.GB, viewModel.languageResult.value!!.data)
        assertEquals("en-GB", account.person.get("locale").asString)
        assertEquals("GB", account.person.get("country").asString)
        assertTrue(!personKept())
    }

    @Test
    fun aRefusedChangeKeepsTheCaches() {
        // Pointing the stored person id at an unknown person makes the change fail, so the locale
        // stays at the account's nl-NL and the cache is kept.
        wiring.prefs.setString("PERSON_ID", "nobody")
        assertEquals(Status.ERROR, choose(BuildLangVariant.GB))
        assertEquals("nl-NL", account.person.get("locale").asString)
        assertTrue(personKept())
    }
}
