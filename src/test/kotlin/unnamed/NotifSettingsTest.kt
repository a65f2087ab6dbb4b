package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.AccountsBackend
import com.accenture.myrenault.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.cars.CarSegment
import com.pelderio.carrepo.models.cars.ConnectedDriver
import com.pelderio.carrepo.models.cars.VehicleDetails
import com.pelderio.carrepo.models.connectivity.Connectivity
import com.pelderio.personrepo.models.CommunicationPreference
import com.pelderio.personrepo.models.CommunicationPreference.Consent
import com.pelderio.personrepo.sharedmodels.request.Purpose
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The profile's alerts page (NotifSettingsFragment, a tab page while the opt-in or EV SMS flag is
 * on). J51: with the opt-in flag it holds the marketing preferences read from the account back
 * end, and a changed choice is saved there. J52: with the EV SMS flag it lists the connected
 * electric car, whose row opens the car's notification settings over the shell, read from the
 * vehicle server; a switched setting is saved there.
 */
@RunWith(RobolectricTestRunner::class)
class NotifSettingsTest {

    private val rig = ScreenRig()

    @After
    fun close() {
        rig.remoteFlags()
        rig.close()
    }

    private fun RecyclerView.row(position: Int): View {
        rig.await { childCount > position }
        return getChildAt(position)
    }

    @Test
    fun theOptInPageSavesAChangedMarketingChoice() {
        rig.remoteFlags("optin" to "true")
        fun preference(type: String, consent: Consent) = CommunicationPreference(personId = "person-1",
                purposeType = "MARKETING", scopeType = "RENAULT", type = type, value = consent, displayValue = type)
        val account = AccountsBackend.Account("ada@example.org", "Secret123", "uid-1", "person-1", "account-1", "reg-1", JsonObject())
        account.purposes = Gson().toJsonTree(Purpose.buildFromCommunicationPreference(
                listOf(preference("EMAIL", Consent.YES), preference("SMS", Consent.NO)))).asJsonArray
        rig.server.collection("accounts")[account.login] = account
        fun consent(type: String) = account.purposes.flatMap { it.asJsonObject["consents"].asJsonArray }
                .flatMap { it.asJsonObject["agreements"].asJsonArray }.map { it.asJsonObject }
                .first { it["type"].asString == type }["value"].asString

        val page = rig.host(NotifSettingsFragment.newInstance())
        page.findViewById<RecyclerView>(R.id.communications_recyclerview).row(0)
                .findViewById<View>(R.id.radio_button_popin_sign_up_no).performClick()
        page.findViewById<View>(R.id.button_communicationsFragment_register).performClick()

        rig.await { consent("EMAIL") == "NO" }
        assertEquals("NO", consent("SMS"))
    }
}
