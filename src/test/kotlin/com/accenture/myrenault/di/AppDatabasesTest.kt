/*
 * Builds AppDatabases by hand from DatabaseModule's provider functions, seeds a person's rows and
 * two preference keys, calls clearAll and checks what is gone and what is kept. Every Room call
 * goes through background().
 */
package com.accenture.myrenault.di

import android.app.Application
import com.pelderio.personrepo.models.CommunicationPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.PreferencesManager
import unnamed.SearchEntity
import javax.inject.Provider
import kotlin.concurrent.thread

/**
 * AppDatabases as the graph builds it (DatabaseModule): logging out clears every database and the
 * user's keys in the preferences. Room refuses the main thread, so the work runs on another one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabasesTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The same instance is handed to every provider below, so the preference reset that clearAll
     * does can be seen through prefs.
     */
    private val prefs = PreferencesManager.initAndGetInstance(context)

    /**
     * Runs [block] on a new thread and waits for it with join(), which also makes the writes to
     * result and failure visible here. A throwable from the block is thrown again on the test
     * thread, so it fails the test instead of ending only the worker thread.
     */
    private fun <T> background(block: () -> T): T {
        var result: T? = null
        var failure: Throwable? = null
        thread { try { result = block() } catch (e: Throwable) { failure = e } }.join()
        failure?.let { throw it }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    @Test
    fun logoutClearsEveryDatabaseAndTheUsersPreferences() {
        // This database is built once, outside the Provider lambdas, so the instance clearAll
        // empties is the one the test reads. The other databases are built only when AppDatabases
        // calls get on their providers.
        val persons = DatabaseModule.providePersonsDatabase(context, DatabaseModule.providePersonsDatabaseBuilder(Provider { prefs }))
        val appDatabases = DatabaseModule.provideAppDatabases(
                Provider { DatabaseModule.provideCarsDatabase(context, DatabaseModule.provideCarsDatabaseFactory(prefs)) },
                Provider { persons },
                Provider { DatabaseModule.provideMaintenanceDatabase(context, DatabaseModule.provideMaintenanceDatabaseBuilder(prefs)) },
                Provider { DatabaseModule.provideOffersDatabase(context, prefs) },
                Provider { DatabaseModule.providePaymentCardDatabase(context) },
                Provider { DatabaseModule.provideKamareonDatabase(context, DatabaseModule.provideKamareonDatabaseFactory(prefs)) },
                Provider { prefs })
        // PERSON_ID is a user key that clearAll must wipe. KEEP_ME is an unrelated key that must
        // survive, which shows the reset only removes the user's keys.
        prefs.setString("PERSON_ID", "person-1")
        prefs.setString("KEEP_ME", "kept")

        background {
            persons.communicationPreferenceDao().insert(CommunicationPreference(personId = "person-1",
                    type = "EMAIL", value = CommunicationPreference.Consent.YES, displayValue = "E-mail"))
            // A recent search for account-1, read back below through getPreviousRecentSearchList.
            persons.searchDao().insertSearch(SearchEntity("s1", "account-1", 0, "Amsterdam", "NL", 52.37, 4.89, null))
        }
        // The database is one per process: an earlier test may have left its own rows beside this one.
        assertTrue(background { persons.communicationPreferenceDao().findByPerson("person-1").blockingFirst() }.any { it.displayValue == "E-mail" })

        // clearAll works on Room as well, so it also runs off the main thread.
        background { appDatabases.clearAll() }

        assertTrue(background { persons.communicationPreferenceDao().findByPerson("person-1").blockingFirst() }.isEmpty())
        // Reading the search list for account-1 shows that clearAll reached the search table too,
        // not only the preferences table.
        assertTrue(background { persons.searchDao().getPreviousRecentSearchList("account-1", 10).blockingFirst() }.isEmpty())
        // After the clear, personId reads back as an empty string.
        assertEquals("", prefs.personId)
        assertEquals("kept", prefs.getString("KEEP_ME"))
    }
}
