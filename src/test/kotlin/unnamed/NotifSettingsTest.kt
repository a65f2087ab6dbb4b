/*
 * Hosts NotifSettingsFragment through the rig, choosing the remote flags per test, and reads back
 * what reached rig.server's collections. The opt-in test seeds an account's purposes as JSON,
 * changes one consent in the list, saves, and reads the account's consents back; it then cuts the
 * network and checks that the page comes back after a failed save. The EV test adds, pairs and
 * loads a car, opens its settings from its list row and follows one switch through to the vehicle
 * collection. Lists are read only after frames have run, through awaitFrames and row.
 */
package unnamed

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.AccountsBackend
import com.accenture.myrenault.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelderio.personrepo.models.CommunicationPreference
import com.pelderio.personrepo.models.CommunicationPreference.Consent
import com.pelderio.personrepo.sharedmodels.request.Purpose
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The profile's alerts page (NotifSettingsFragment, a tab page while the opt-in or EV SMS flag is
 * on). With the opt-in flag it holds the marketing preferences read from the account back
 * end, and a changed choice is saved there. With the EV SMS flag it lists the connected
 * electric car, whose row opens the car's notification settings over the shell, read from the
 * vehicle server; a switched setting is saved there.
 */
@RunWith(RobolectricTestRunner::class)
class NotifSettingsTest {

    /**
     * A new rig for each test, since JUnit creates a fresh instance per test method.
     */
    private val rig = ScreenRig()

    @After
    fun close() {
        rig.remoteFlags()
        rig.close()
    }

    /** Runs the main looper, frames included (lists lay out their rows in the next frame), until [done] holds. */
    private fun awaitFrames(done: () -> Boolean) = rig.await {
        // Each step advances the paused main looper's clock by 16 ms, so posted frame callbacks
        // come due; a plain idle would only run tasks due at the current time and leave the list
        // without rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        done()
    }

    /** The first row of the list whose [id] view shows [text]. */
    private fun RecyclerView.row(id: Int, text: String): View {
        // found scans only attached children, that is rows already laid out, and compares the
        // exact text of the id view; a row lacking that view yields null and is passed over.
        fun found() = (0 until childCount).map(::getChildAt).firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }
        awaitFrames { found() != null }
        // found is run again after the wait; awaitFrames returning means it was non-null at that
        // point.
        return found()!!
    }

    @Test
    fun theOptInPageSavesAChangedMarketingChoice() {
        // Opt-in on and the EV SMS flag off, so the page holds only the marketing choices.
        rig.remoteFlags("optin" to "true", "global_communication" to "false", "ze_notifs_sms" to "false")
        // displayValue repeats the type, so each row's content shows "EMAIL" or "SMS", the text
        // row() matches on below.
        fun preference(type: String, consent: Consent) = CommunicationPreference(personId = "person-1",
                purposeType = "MARKETING", scopeType = "RENAULT", type = type, value = consent, displayValue = type)
        val account = AccountsBackend.Account("ada@example.org", "Secret123", "uid-1", "person-1", "account-1", "reg-1", JsonObject())
        // Two preferences, EMAIL with YES and SMS with NO, are turned into purposes and serialised
        // by Gson into the JSON array kept on the account.
        account.purposes = Gson().toJsonTree(Purpose.buildFromCommunicationPreference(
                listOf(preference("EMAIL", Consent.YES), preference("SMS", Consent.NO)))).asJsonArray
        rig.server.collection("accounts")[account.login] = account
        // consent walks purposes, then consents, then agreements, and returns the value of the
        // first agreement of that type; first throws if none matches. account.purposes is read at
        // each call, so the wait below sees whatever the save stored there.
        fun consent(type: String) = account.purposes.flatMap { it.asJsonObject["consents"].asJsonArray }
                .flatMap { it.asJsonObject["agreements"].asJsonArray }.map { it.asJsonObject }
                .first { it["type"].asString == type }["value"].asString

        val page = rig.host(NotifSettingsFragment.newInstance())
        // The page shows the opt-in choices once the car list it asks for has come.
        rig.await { page.findViewById<View>(R.id.communications_recyclerview) != null }
        // Choosing NO on the EMAIL row and then registering should leave both consents at NO on
        // the server.
        page.findViewById<RecyclerView>(R.id.communications_recyclerview).row(R.id.communication_content, "EMAIL")
                .findViewById<View>(R.id.radio_button_popin_sign_up_no).performClick()
        page.findViewById<View>(R.id.button_communicationsFragment_register).performClick()

        rig.await { consent("EMAIL") == "NO" }
        // SMS was NO from the start, so this confirms that an untouched choice is saved unchanged.
        assertEquals("NO", consent("SMS"))
        // A save that fails, the phone offline, shows the choices again once the loader goes.
        shadowOf(rig.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // EMAIL is switched back to YES so there is a change to save while offline.
        page.findViewById<RecyclerView>(R.id.communications_recyclerview).row(R.id.communication_content, "EMAIL")
                .findViewById<View>(R.id.radio_button_popin_sign_up_yes).performClick()
        page.findViewById<View>(R.id.button_communicationsFragment_register).performClick()
        // The wait is on the loader hiding rather than on a fixed delay, since the failed save
        // ends whenever the offline error arrives.
        rig.await { page.findViewById<View>(R.id.loader).visibility == View.GONE }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.communications_recyclerview).visibility)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun thePairedRgdcCarsRowOpensItsEvNotificationSettings() {
        // The catalogue's RGDC car (stubs/backend/catalogue.json), added and paired, holds its settings on the vehicle server.
        val vin = "VF1AG0000G6400102"
        // EV SMS flag on and opt-in off, so the page is the list of electric cars.
        rig.remoteFlags("ze_notifs_sms" to "true", "optin" to "false")
        rig.garageCar(vin)
        rig.pairCar(vin)
        // The garage is loaded after adding and pairing, so the page finds the car already paired.
        rig.loadGarage()

        val page = rig.host(NotifSettingsFragment.newInstance())
        // The tap goes to the row's layout_container, the view that opens the settings, not to the
        // row root.
        page.findViewById<RecyclerView>(R.id.rv_notifsettings).row(R.id.vin_ze, vin).findViewById<View>(R.id.layout_container).performClick()
        // page is the hosting activity here, so the settings open in that activity's
        // main_activity_layout container.
        rig.await { page.supportFragmentManager.findFragmentById(R.id.main_activity_layout) is ZeNotifSettingsFragment }
        val settings = page.findViewById<RecyclerView>(R.id.notifs_recyclerview)
        // The wait needs both the adapter's six items and at least one laid-out child; the fixed
        // 360 by 640 dp screen set in @Config keeps the count of visible rows predictable.
        awaitFrames { settings.adapter?.itemCount == 6 && settings.childCount > 0 }
        // The six settings show, each in a row of its own (one filled the list); Save, in the toolbar, waits for a change.
        assertEquals(6, settings.childCount)
        val save = page.findViewById<View>(R.id.btn_validate)
        assertEquals(page.findViewById<View>(R.id.fragment_toolbar), save.parent)
        assertFalse(save.isEnabled)
        // A row reused for another setting, as when the list scrolls (charge complete's for charge status), leaves its setting as it was.
        settings.adapter!!.bindViewHolder(settings.getChildViewHolder(settings.getChildAt(1)), 2)
        // Row 0 still shows charge started, and its switch is the only one clicked.
        assertEquals("Charge started", settings.getChildAt(0).findViewById<TextView>(R.id.ze_notif_label).text.toString())
        settings.getChildAt(0).findViewById<View>(R.id.ze_switch_button).performClick()
        assertTrue(save.isEnabled)
        save.performClick()

        // sms parses the JSON string stored under the car's notification-settings key and maps
        // each messageKey to its sms flag; it rereads the collection at each call.
        fun sms() = (rig.server.collection("vehicle")["$vin/notification-settings"] as String).let { JsonParser().parse(it) }
                .asJsonObject["settings"].asJsonArray.map { it.asJsonObject }.associate { it["messageKey"].asString to it["sms"].asBoolean }
        // The wait is for the clicked key to turn true; the full map is compared only after that.
        rig.await { sms()["rgdc.charge.on"] == true }
        // Only the switched setting changed; Save is off again once saved.
        assertEquals(mapOf("rgdc.charge.on" to true, "rgdc.charge.complete" to true, "rgdc.charge.status" to false,
                "rgdc.charge.error" to true, "rgdc.low.battery.alert" to true, "rgdc.low.battery.reminder" to false), sms())
        // Save turns off again only once the save has finished, so this too is awaited.
        rig.await { !save.isEnabled }
    }
}
