package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.accenture.myrenault.features.navigation.charginspot.ChargingSpotFilter
import com.accenture.myrenault.features.navigation.tripInformation.PowerCharge
import com.accenture.myrenault.features.smartrouteplanner.onboarding.Plug
import renault.glue.kamareon.models.chargingspot.ChargingSpot
import javax.inject.Inject

open class ChargingSpotFilterViewModel(application: Application) :
    AndroidViewModel(application) {

    @Inject
    lateinit var prefs: PreferencesManager

    /**
     * Builds the list of power charge categories found in [chargingSpotsByDefault].
     *
     * @param chargingSpotsByDefault list of charging spot.
     * @return list of pair [PowerCharge] and true if this powerCharge
     * is checked (or nothing is saved), else false.
     */
    fun filterByPowerCharge(chargingSpotsByDefault: List<ChargingSpot>?): List<Pair<PowerCharge, Boolean>> {
        val chargingSpotFilterSaved = ChargingSpotFilterStore.getChargingSpotFilterSaved(prefs)
        val results: MutableList<Pair<PowerCharge, Boolean>> = ArrayList()
        // With nothing saved, an empty list is used, which checks every category.
        val listPowerChargeSaved: List<PowerCharge> = chargingSpotFilterSaved?.powerCharge ?: ArrayList()

        // Every power level of every spot is mapped to a category; spots without levels add
        // nothing, and a null list gives no categories.
        val listPowerChargeByDefault =
            chargingSpotsByDefault?.flatMap { it.powerLevels?.map { convertPowerLevelToCategory(it) } ?: ArrayList() }
                ?: ArrayList()

        val isListSavedEmpty = listPowerChargeSaved.isEmpty()

        // Keeps the first-seen order of each category and adds each one once; a category is
        // checked if it was saved, or if nothing was saved.
        listPowerChargeByDefault
            .forEach {
                if (results.none { result -> result.first == it }) {
                    if (listPowerChargeSaved.contains(it)) results.add(it to true)
                    else results.add(it to isListSavedEmpty)
                }
            }
        // Categories only reach results through the loop above, so a non-empty default list never
        // leaves results empty here.
        if (results.isEmpty()) {
            // Avoid adding duplicated PowerCharge category: check if it's already in the results
            listPowerChargeByDefault
                .forEach {
                    if (results.none { result -> result.first == it }) {
                        results.add(it to true)
                    }
                }
        }
        return results
    }

    /**
     * Pairs each distinct plug from plugList with its checked state: checked if saved, or if
     * nothing is saved at all.
     */
    fun produceIntersection(
        plugList: List<Plug>,
        plugSaved: List<Plug>
    ): List<Pair<Plug, Boolean>> {
        val results = ArrayList<Pair<Plug, Boolean>>()
        val isListSavedEmpty = plugSaved.isEmpty()
        plugList.forEach {
            if (results.none { result -> result.first == it }) {
                if (plugSaved.contains(it)) results.add(it to true)
                else results.add(it to isListSavedEmpty)
            }
        }
        if (results.isEmpty()) {
            // Avoid adding duplicated Plug: check if it's already in the results
            plugList
                .forEach {
                    if (results.none { result -> result.first == it }) results.add(it to true)
                }
        }
        return results
    }

    /**
     * Builds the list of local plugs matching the plug ids of [chargingSpotList].
     *
     * @return list of pair Plug and true if this plug
     * is checked (or nothing is saved), else false.
     */
    @JvmOverloads
    fun filterByPlugId(chargingSpotList: List<ChargingSpot>?, localPlugs: List<Plug> = PlugLoader.retrievePlugs(getApplication())): List<Pair<Plug, Boolean>> {
        val chargingSpotFilterSaved = ChargingSpotFilterStore.getChargingSpotFilterSaved(prefs)
        val savedAllPlugs: List<Plug> = chargingSpotFilterSaved?.plugs ?: ArrayList()

        // Plug ids from all spots are parsed as integers with toInt.
        val plugIds: List<Int> = chargingSpotList?.flatMap { it.plugs ?: listOf() }?.map { it.toInt() }
            ?: listOf()

        // A local plug matches when any of its idBenomad values equals the id, so one id can match
        // several plugs; distinct removes repeats.
        val allPlugs = plugIds.flatMap { id -> localPlugs.filter { id in it.idBenomad } }
        return produceIntersection(allPlugs.distinct(), savedAllPlugs)
    }

    fun getSwitchState(): Boolean {
        val chargingSpotFilterSaved = ChargingSpotFilterStore.getChargingSpotFilterSaved(prefs)
        // Returns false when no filter has been saved yet.
        chargingSpotFilterSaved?.let { return it.switchActivate }
            ?: return false
    }

    fun saveFilters(
        powerChargeListSelected: List<PowerCharge>,
        plugListSelected: List<Plug>,
        switchIsCheck: Boolean
    ) {
        ChargingSpotFilterStore.saveChargingSpotFilter(
            ChargingSpotFilter(powerChargeListSelected, plugListSelected, switchIsCheck), prefs
        )
    }

    fun convertPowerLevelToCategory(level: Double): PowerCharge {
        // The level is truncated before matching: 0.0 to 0.99 gives CAT_1, 2.5 gives CAT_3, and 3
        // or more gives CAT_4. Negative levels from -0.99 up truncate to 0 and give CAT_1; lower
        // ones give CAT_4.
        return when (level.toInt()) {
            0 -> PowerCharge.CAT_1
            1 -> PowerCharge.CAT_2
            2 -> PowerCharge.CAT_3
            else -> PowerCharge.CAT_4
        }
    }
}
