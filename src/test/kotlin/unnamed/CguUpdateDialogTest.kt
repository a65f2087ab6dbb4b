/*
 * Checks the terms-acceptance dialog that the signed-in main shell raises for a person stored in
 * the persons database. mainShellOf stores that person locally and, optionally, as an account on
 * the accounts back end, then opens the shell. termsDialog polls the fragment manager until the
 * dialog with the tag "cgu_acceptance_dialog_tag" has a view. The tests cover three cases: an
 * accepted call writes the acceptance fields into the back end's stored person and closes the
 * dialog, a call for an unknown account keeps the dialog open with an error, and a null acceptance
 * raises no dialog at all.
 */
package unnamed

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProviders
import backend.AccountsBackend
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.pelderio.personrepo.PersonsDatabase
import com.pelderio.personrepo.models.GIdp
import com.pelderio.personrepo.models.GPerson
import com.pelderio.shared.facades.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The signed-in main shell asks a person who has not accepted the current terms (the
 * "popin_cgu_acceptance" flag on) to accept them, and the acceptance reaches the accounts back end;
 * a refused one leaves the dialog open with its error.
 */
@RunWith(RobolectricTestRunner::class)
class CguUpdateDialogTest {

    private val rig = ScreenRig()
    /**
     * Built on the rig's preferences through the same factory the app uses, so the shell and the
     * test read the same database.
     */
    private val persons: PersonsDatabase = PersonsDatabaseFactory.providePersonsDatabase(rig.app, DefaultPersonsDatabaseBuilder(rig.prefs))

    @After
    fun close() {
        // The persons database is one per process.
        Thread { persons.clearAllTables() }.apply { start() }.join()
        // Tables are cleared before the rig closes, so no person leaks into the next test.
        rig.close()
    }

    /** Signs in [person] as sign-in leaves it (kept by the accounts back end if [known], and in the persons database) and opens the main shell. */
    private fun mainShellOf(person: GPerson, known: Boolean = true): MainActivity {
        // The splash's fetch installs the flags' defaults.
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config_defaults)
        // The account is keyed by email, and its person is the test's GPerson serialized by Gson
        // and reparsed into a JsonObject, so the back end can update its "idp" fields in place;
        // when known is false no account exists and the acceptance call fails.
        if (known) {
            rig.server.collection("accounts")["ann@example.nl"] = AccountsBackend.Account("ann@example.nl", "secret", "uid-1", "person-1",
                    "account-1", "reg-1", JsonParser().parse(Gson().toJson(person)).asJsonObject)
        }
        // Room refuses the main thread.
        Thread { persons.personDao().insertPerson(person) }.apply { start() }.join()
        // Built without an intent: the shell finds the signed-in person through the database and
        // preferences alone.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * The acceptance value goes into GIdp as given: false asks for the terms, and null is the
     * unknown case.
     */
    private fun person(accepted: Boolean?) = GPerson(personId = "person-1", idp = GIdp("uid-1", "GIGYA", "VERIFIED", accepted, null, null, "ann@example.nl", "EMAIL"))

    private fun termsDialog(main: MainActivity): CguUpdateDialog {
        // The lambda assigns the outer var on each poll, so once await returns, dialog holds the
        // fragment found by the last, successful check.
        var dialog: CguUpdateDialog? = null
        rig.await {
            dialog = main.supportFragmentManager.findFragmentByTag("cgu_acceptance_dialog_tag") as CguUpdateDialog?
            dialog?.view != null
        }
        return dialog!!
    }

    @Test
    fun theMainShellAsksForTheTermsAndSendsTheAcceptance() {
        val main = mainShellOf(person(accepted = false))
        termsDialog(main).binding.buttonValidate.performClick()

        // Reads the person the back end keeps for this account; the await after it checks the
        // acceptance from there.
        val kept = (rig.server.collection("accounts")["ann@example.nl"] as AccountsBackend.Account).person
        // On success the dialog closes.
        rig.await { kept.getAsJsonObject("idp").get("termsConditionAcceptance").asBoolean && main.supportFragmentManager.findFragmentByTag("cgu_acceptance_dialog_tag") == null }
        // Acceptance also records a last-acceptance date next to the flag.
        assertTrue(kept.getAsJsonObject("idp").has("termsConditionLastAcceptanceDate"))
    }

    @Test
    fun aRefusedAcceptanceKeepsTheDialogOpenWithItsError() {
        // With no account on the back end, the acceptance request fails.
        val main = mainShellOf(person(accepted = false), known = false)
        val dialog = termsDialog(main)
        dialog.binding.buttonValidate.performClick()

        rig.await { dialog.binding.textviewError.visibility == View.VISIBLE }
        // The error shown is the wording for "banner_title_oups", or the key itself when the
        // wording lacks it.
        assertEquals(dialog.wording.getOrKey("banner_title_oups"), dialog.binding.textviewError.text.toString())
        // assertSame proves the same instance is still attached, not a replacement dialog.
        assertSame(dialog, main.supportFragmentManager.findFragmentByTag("cgu_acceptance_dialog_tag"))
    }

    @Test
    fun onlyAPersonWhoHasNotAcceptedIsAsked() {
        // An unknown acceptance (null) is not a refusal.
        val main = mainShellOf(person(accepted = null))
        // The shell's own PersonViewModel is looked up through its factory, so the test waits on
        // the very state the shell reacts to.
        val people = ViewModelProviders.of(main, main.viewModelFactory)[PersonViewModel::class.java]
        rig.await { people.personLiveData.value?.status == Status.SUCCESS }
        // Drains queued main-thread work after the load, so a dialog posted in reaction would
        // already be attached when its absence is asserted.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("cgu_acceptance_dialog_tag"))
    }
}
