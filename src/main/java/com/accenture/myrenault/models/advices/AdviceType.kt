/*
 * Maps each kind of driving advice to a label, a wording prefix and the matching advice list under
 * konfig.pages.car, and reads a picture and a maximum advice count from that list. Each constant
 * overrides the two abstract lookups with the same pattern: when its list has entries, only the
 * first entry is read; when the list is empty, the result is an empty string or 0. A configuration
 * with an empty section therefore raises no exception here, but callers must treat an empty URL or
 * a count of 0 as meaning nothing is configured.
 */
package com.accenture.myrenault.models.advices

import com.bradeza.configurator.central.model.configuration.Konfig

/**
 * type is a label per constant and prefixWordingKey is a wording key prefix; neither value is read
 * inside this enum itself.
 */
enum class AdviceType(val type: String, val prefixWordingKey: String) {
    /**
     * Reads generalAdvise; for example, a list of two entries whose maxAdviseNb values are 3 and 5
     * yields 3, because every entry after the first is ignored.
     */
    OverallRating("overall rating", "general_advise") {
        override fun getImageUrl(konfig: Konfig): String {
            return if (konfig.pages.car.generalAdvise.isNotEmpty()) {
                konfig.pages.car.generalAdvise[0].picture
            } else ""
        }

        override fun getMaxAdviseNb(konfig: Konfig) : Int {
            return if (konfig.pages.car.generalAdvise.isNotEmpty()) {
                konfig.pages.car.generalAdvise[0].maxAdviseNb
            } else 0
        }
    },
    Acceleration("acceleration", "acceleration_advise") {
        override fun getImageUrl(konfig: Konfig): String {
            return if (konfig.pages.car.accelerationAdvise.isNotEmpty()) {
                konfig.pages.car.accelerationAdvise[0].picture
            } else ""
        }

        override fun getMaxAdviseNb(konfig: Konfig) : Int {
            return if (konfig.pages.car.accelerationAdvise.isNotEmpty()) {
                konfig.pages.car.accelerationAdvise[0].maxAdviseNb
            } else 0
        }
    },
    GearShift("gear shift", "switch_advise") {
        override fun getImageUrl(konfig: Konfig): String {
            return if (konfig.pages.car.switchAdvise.isNotEmpty()) {
                konfig.pages.car.switchAdvise[0].picture
            } else ""
        }

        override fun getMaxAdviseNb(konfig: Konfig) : Int {
            return if (konfig.pages.car.switchAdvise.isNotEmpty()) {
                konfig.pages.car.switchAdvise[0].maxAdviseNb
            } else 0
        }
    },
    Anticipation("anticipation", "anticipation_advise")
    {
        override fun getImageUrl(konfig: Konfig): String {
            return if (konfig.pages.car.anticipationAdvise.isNotEmpty()) {
                konfig.pages.car.anticipationAdvise[0].picture
            } else ""
        }

        override fun getMaxAdviseNb(konfig: Konfig) : Int {
            return if (konfig.pages.car.anticipationAdvise.isNotEmpty()) {
                konfig.pages.car.anticipationAdvise[0].maxAdviseNb
            } else 0
        }
    },
    /**
     * The three electric constants use dotted type labels and eco_advice_elec_ prefixes, and each
     * reads its own ecoAdviceElec list under the same first-entry rule.
     */
    ElectricConduct("electric.conduct", "eco_advice_elec_conduct")
    {
        override fun getImageUrl(konfig: Konfig): String {
            return if (konfig.pages.car.ecoAdviceElecConduct.isNotEmpty()) {
                konfig.pages.car.ecoAdviceElecConduct[0].picture
            } else ""
        }

        override fun getMaxAdviseNb(konfig: Konfig) : Int {
            return if (konfig.pages.car.ecoAdviceElecConduct.isNotEmpty()) {
                konfig.pages.car.ecoAdviceElecConduct[0].maxAdviseNb
            } else 0
        }
    },
    ElectricTyre("electric.tyre","eco_advice_elec_tyre")
    {
        override fun getImageUrl(konfig: Konfig): String {
            return if (konfig.pages.car.ecoAdviceElecTyre.isNotEmpty()) {
                konfig.pages.car.ecoAdviceElecTyre[0].picture
            } else ""
        }

        override fun getMaxAdviseNb(konfig: Konfig) : Int {
            return if (konfig.pages.car.ecoAdviceElecTyre.isNotEmpty()) {
                konfig.pages.car.ecoAdviceElecTyre[0].maxAdviseNb
            } else 0
        }
    },
    ElectricConso("electric.conso", "eco_advice_elec_conso")
    {
        override fun getImageUrl(konfig: Konfig): String {
            return if (konfig.pages.car.ecoAdviceElecConso.isNotEmpty()) {
                konfig.pages.car.ecoAdviceElecConso[0].picture
            } else ""
        }

        override fun getMaxAdviseNb(konfig: Konfig) : Int {
            return if (konfig.pages.car.ecoAdviceElecConso.isNotEmpty()) {
                konfig.pages.car.ecoAdviceElecConso[0].maxAdviseNb
            } else 0
        }
    };

    /**
     * Returns the picture of the first entry in this constant's advice list, or an empty string
     * when that list is empty.
     */
    abstract fun getImageUrl(konfig: Konfig) : String

    /**
     * Returns maxAdviseNb of the first entry in this constant's list, or 0 when the list is empty,
     * so an empty section and a configured 0 look the same.
     */
    abstract fun getMaxAdviseNb(konfig: Konfig) : Int
}
