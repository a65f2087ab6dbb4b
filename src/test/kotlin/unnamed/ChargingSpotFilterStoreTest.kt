/*
 * Tests ChargingSpotFilterStore's filtering and its saved filter against a few fixed spots. A spot
 * is kept when one of its power levels falls in a selected category, one of its plug ids matches a
 * selected plug's back-end ids, and, with the switch on, it is usable. Each filter call also saves
 * the filter in preferences, and the overload without criteria reapplies the saved one, so setUp
 * clears it before every test.
 */
package unnamed

import android.app.Application
import com.accenture.myrenault.features.navigation.tripInformation.PowerCharge
import com.accenture.myrenault.features.smartrouteplanner.onboarding.Plug
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import renault.glue.kamareon.models.chargingspot.AvailabilityStatus
import renault.glue.kamareon.models.chargingspot.ChargingSpot

/** Charging spot filters: power categories, plugs and the usable switch, and the saved filter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChargingSpotFilterStoreTest {

    private lateinit var prefs: PreferencesManager

    /**
     * ccs matches back-end plug ids 12 and 14, so a spot that lists only "14" still counts as CCS.
     */
    private val type2 = Plug(2, "plug2_label", 2, listOf(2), 0)
    private val ccs = Plug(12, "plug12_label", 12, listOf(12, 14), 1)

    /**
     * Levels 0.0, 3.5 and 1.9 land in different categories; noPower has a null level list.
     */
    private val slowType2 = spot("slow", listOf(0.0), listOf("2"), "usable")
    private val fastCcs = spot("fast", listOf(3.5), listOf("14"), "usable")
    private val brokenType2 = spot("broken", listOf(1.9), listOf("2"), "unusable")
    private val noPower = spot("none", null, listOf("2"), "usable")

    @Before
    fun prefs() {
        prefs = PreferencesManager.initAndGetInstance(RuntimeEnvironment.getApplication())
        // Clears what earlier tests saved, so each test starts with no saved filter.
        prefs.setString("charging_spot_filter", null)
    }

    @Test
    fun powerCategoriesKeepSpotsWithALevelInThemAndDropSpotsWithoutLevels() {
        // An empty plug list does not filter by plug here; noPower is dropped because it has no
        // level to categorise.
        val kept = ChargingSpotFilterStore.getChargingSpotFiltred(listOf(PowerCharge.CAT_2, PowerCharge.CAT_4), emptyList(),
            listOf(slowType2, fastCcs, brokenType2, noPower), false, prefs)

        // 1.9 is truncated to category 2, 3.5 is category 4.
        assertEquals(listOf("fast", "broken"), kept.map { it.id })
    }

    @Test
    fun plugsMatchAnyOfTheirBackEndIdsAndTheSwitchKeepsUsableSpotsOnly() {
        val all = listOf(PowerCharge.CAT_1, PowerCharge.CAT_2, PowerCharge.CAT_3, PowerCharge.CAT_4)

        // Only fastCcs lists "14"; both other spots list "2".
        assertEquals(listOf("fast"), ChargingSpotFilterStore.getChargingSpotFiltred(all, listOf(ccs),
            listOf(slowType2, fastCcs, brokenType2), false, prefs).map { it.id })
        // Both type 2 spots match the plug, but the usable switch drops brokenType2.
        assertEquals(listOf("slow"), ChargingSpotFilterStore.getChargingSpotFiltred(all, listOf(type2),
            listOf(slowType2, fastCcs, brokenType2), true, prefs).map { it.id })
    }

    @Test
    fun theLastFilterIsSavedAndAppliedToTheNextSearch() {
        // Nothing has been saved yet, so the saved filter reads null.
        assertNull(ChargingSpotFilterStore.getChargingSpotFilterSaved(prefs))

        // The spot list is empty, yet the call still saves its criteria.
        ChargingSpotFilterStore.getChargingSpotFiltred(listOf(PowerCharge.CAT_1), listOf(type2), emptyList(), true, prefs)

        val saved = ChargingSpotFilterStore.getChargingSpotFilterSaved(prefs)!!
        assertEquals(listOf(PowerCharge.CAT_1), saved.powerCharge)
        // The saved CAT_1, type 2 and usable filter keeps only slowType2, whose 0.0 level falls in
        // category 1.
        assertEquals(listOf("slow"), ChargingSpotFilterStore.getChargingSpotFiltred(listOf(slowType2, fastCcs, brokenType2), prefs).map { it.id })
    }

    /**
     * Only the id, coordinates, power levels, plug ids and usability vary; the id doubles as the
     * name.
     */
    private fun spot(id: String, power: List<Double>?, plugs: List<String>, usability: String) =
        ChargingSpot(id, id, null, null, 52.37, 4.89, null, null, power, plugs, null, null, AvailabilityStatus(usability, null))
}
