/*
 * Stores a charging spot filter as JSON in preferences and applies it to lists of charging spots.
 * Filtering runs in a fixed order: first by power category, then by plug when any plug is
 * selected, then by usability when the switch is on. Each stage refills one working list in place.
 * Every full filter pass also writes its arguments back as the saved filter, so the saved filter
 * always matches the last filter applied.
 */
package unnamed

import com.accenture.myrenault.features.navigation.charginspot.ChargingSpotFilter
import com.accenture.myrenault.features.navigation.charginspot.UsabilityStatus
import com.accenture.myrenault.features.navigation.tripInformation.PowerCharge
import com.accenture.myrenault.features.smartrouteplanner.onboarding.Plug
import renault.glue.kamareon.models.chargingspot.ChargingSpot

object ChargingSpotFilterStore {

    /**
     * Returns null when nothing is stored, since the empty default counts as absent. Otherwise it
     * returns whatever Moshi parses from the stored JSON.
     */
    fun getChargingSpotFilterSaved(prefs: PreferencesManager): ChargingSpotFilter? {
        val chargingSpotFilterStr = prefs.getString("charging_spot_filter", "")

        if (chargingSpotFilterStr.isNotEmpty()) {
            return JsonFileHelper.moshi
                .adapter(ChargingSpotFilter::class.java)
                .fromJson(chargingSpotFilterStr)
        }

        return null
    }

    /**
     * Returns the input unchanged when no filter is saved. Otherwise it delegates to the full
     * overload, which also saves the same filter again.
     */
    fun getChargingSpotFiltred(
        chargingSpots: List<ChargingSpot>,
        prefs: PreferencesManager
    ): List<ChargingSpot> {
        return getChargingSpotFilterSaved(prefs)?.let {
            getChargingSpotFiltred(
                it.powerCharge, it.plugs, chargingSpots,
                it.switchActivate, prefs
            )
        } ?: chargingSpots
    }

    fun getChargingSpotFiltred(
        powerChargeListSelected: List<PowerCharge>,
        plugListSelected: List<Plug>,
        chargingSpots: List<ChargingSpot>?,
        switchActivate: Boolean,
        prefs: PreferencesManager
    ): ArrayList<ChargingSpot> {

        // CREATE A NEW ARRAY TO AVOID MODIFYING
        val chargingSpotListCopy = ArrayList<ChargingSpot>()

        // A spot is kept only if at least one of its power levels maps to a selected category. For
        // example, levels [0.0, 2.5] give {CAT_1, CAT_3}, so selecting CAT_3 keeps the spot. Spots
        // with null power levels are dropped, an empty selection drops every spot, and a null list
        // gives an empty result.
        chargingSpotListCopy.addAll(chargingSpots?.filter { chargingSpot ->
            val powerLevels = chargingSpot.powerLevels
            if (powerLevels != null) {
                powerLevels.map {
                    ChargingSpotFilterStore.convertPowerLevelToCategory(it)
                }.intersect(powerChargeListSelected).isNotEmpty()
            } else false
        } ?: emptyList())

        // Unlike the power stage, an empty plug selection applies no plug constraint at all.
        if (plugListSelected.isNotEmpty()) {
            val chargingSpotListFiltered = ArrayList<ChargingSpot>()
            chargingSpotListCopy.forEach { chargingSpot ->
                val plugs = chargingSpot.plugs
                // Collects the ids of all selected plugs. For example, ids [1, 2] and [2] give [1,
                // 2, 2], which become "1" and "2" after distinct and the string mapping, to match
                // against the spot's plugs.
                val listPlug = ArrayList<Int>()
                for (plug in plugListSelected) {
                    listPlug.addAll(plug.idBenomad)
                }

                // A spot with null plugs counts as no match.
                if (plugs?.intersect(listPlug.distinct().map(IndexStringMapper))?.any() == true) {
                    chargingSpotListFiltered.add(chargingSpot)
                }
            }

            // Replaces the contents in place so the next stage works on the narrowed list.
            chargingSpotListCopy.clear()
            chargingSpotListCopy.addAll(chargingSpotListFiltered)
        }

        // Keeps only spots whose usability equals USABLE's value. A spot with null availability is
        // dropped.
        if (switchActivate) {
            val chargingSpotListFiltered = ArrayList<ChargingSpot>()
            chargingSpotListCopy.forEach { chargingSpot ->
                if (chargingSpot.availabilityStatus?.usabilityStatus == UsabilityStatus.USABLE.value) {
                    chargingSpotListFiltered.add(chargingSpot)
                }
            }

            chargingSpotListCopy.clear()
            chargingSpotListCopy.addAll(chargingSpotListFiltered)
        }

        saveChargingSpotFilter(
            ChargingSpotFilter(
                powerChargeListSelected,
                plugListSelected, switchActivate
            ), prefs
        )
        return chargingSpotListCopy
    }

    /**
     * toInt truncates toward zero, so 1.9 gives 1 and CAT_2. Values of 3.0 or more give CAT_4, and
     * so do values of -1.0 or less.
     */
    private fun convertPowerLevelToCategory(powerLevel: Double): PowerCharge {
        return when (powerLevel.toInt()) {
            0 -> PowerCharge.CAT_1
            1 -> PowerCharge.CAT_2
            2 -> PowerCharge.CAT_3
            else -> PowerCharge.CAT_4
        }
    }


    /**
     * The result is written under the same key that getChargingSpotFilterSaved reads.
     */
    fun saveChargingSpotFilter(filter: ChargingSpotFilter,
                               prefs: PreferencesManager) {
        val chargingSpotFilterStr =
            JsonFileHelper.moshi.adapter(ChargingSpotFilter::class.java).toJson(filter)!!
        prefs.setString("charging_spot_filter", chargingSpotFilterStr)
    }
}
