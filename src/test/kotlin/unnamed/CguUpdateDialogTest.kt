package unnamed

import backend.AccountsBackend
import com.accenture.myrenault.R
import com.accenture.myrenault.activities.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.pelderio.personrepo.PersonsDatabase
import com.pelderio.personrepo.models.GIdp
import com.pelderio.personrepo.models.GPerson
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J59: the signed-in main shell asks a person who has not accepted the current terms (the
 * "popin_cgu_acceptance" flag on) to accept them, and the acceptance reaches the accounts back end.
 */
@RunWith(RobolectricTestRunner::class)
class CguUpdateDialogTest {

    private val rig = ScreenRig()
    private val persons: PersonsDatabase = PersonsDatabaseFactory.providePersonsDatabase(rig.app, DefaultPersonsDatabaseBuilder(rig.prefs))

    @After
    fun close() {
        // The persons database is one per process.
        Thread { persons.clearAllTables() }.apply { start() }.join()
        rig.close()
    }

    @Test
    fun theMainShellAsksForTheTermsAndSendsTheAcceptance() {
        // The splash's fetch installs the flags' defaults.
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config_defaults)
        val person = GPerson(personId = "person-1", idp = GIdp("uid-1", "GIGYA", "VERIFIED", false, null, null, "ann@example.nl", "EMAIL"))
        rig.server.collection("accounts")["ann@example.nl"] = AccountsBackend.Account("ann@example.nl", "secret", "uid-1", "person-1",
                "account-1", "reg-1", JsonParser().parse(Gson().toJson(person)).asJsonObject)
        // Sign-in keeps the person in the persons database; Room refuses the main thread.
        Thread { persons.personDao().insertPerson(person) }.apply { start() }.join()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var dialog: CguUpdateDialog? = null
        rig.await {
            dialog = main.supportFragmentManager.findFragmentByTag("cgu_acceptance_dialog_tag") as CguUpdateDialog?
            dialog?.view != null
        }
        dialog!!.binding.buttonValidate.performClick()

        val kept = (rig.server.collection("accounts")["ann@example.nl"] as AccountsBackend.Account).person
        // On success the dialog closes.
        rig.await { kept.getAsJsonObject("idp").get("termsConditionAcceptance").asBoolean && main.supportFragmentManager.findFragmentByTag("cgu_acceptance_dialog_tag") == null }
        assertTrue(kept.getAsJsonObject("idp").has("termsConditionLastAcceptanceDate"))
    }
}
