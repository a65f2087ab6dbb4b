/*
 * Maps a car's four feature flags to the list of status items shown in the paired car-status
 * middle section. makeRule scans the enum for the entry whose four flags equal those of the
 * CarFeatures config. The chosen entry is then called as a function, since the enum implements ()
 * -> List<StatusItemType>, and returns the items in display order.
 */
package com.accenture.myrenault.features.carstatus.paired

import com.pelderio.myrui.status.items.StatusItemType
import unnamed.CarFeatures

/**
 * These four flags are read only by makeRule for matching; they play no part in building the item
 * list.
 */
enum class MiddleSectionFlippingRule (
        private val hasManualMileage: Boolean,
        private val hasDynamicMileage: Boolean,
        private val hasLockStatus: Boolean,
        private val hasBatteryStatus: Boolean,
 ) : () -> List<StatusItemType> {

    SHOULD_SHOW_NOTHING(false, false, false, false) {
        override fun invoke(): List<StatusItemType> {
            return listOf()
        }
    },

    SHOULD_SHOW_ALL_WITH_MILEAGE_DYNAMIC_AND_LOCK_STATUS_AND_BATTERY_STATUS(false, true, true, true){
        override fun invoke(): List<StatusItemType> {
            return listOf(StatusItemType.DYNAMIC_MILEAGE_STATUS, StatusItemType.LOCK_UNLOCK_STATUS, StatusItemType.PLUG_UNPLUG_STATUS)
        }
    },

    SHOULD_SHOW_ALL_WITH_MILEAGE_MANUAL_AND_LOCK_STATUS_AND_BATTERY_STATUS(true, false, true, true){
        override fun invoke(): List<StatusItemType> {
            return listOf(StatusItemType.MANUAL_MILEAGE_STATUS, StatusItemType.LOCK_UNLOCK_STATUS, StatusItemType.PLUG_UNPLUG_STATUS)
        }
    },

    SHOULD_SHOW_ONLY_BATTERY_STATUS(false, false, false, true) {
        override fun invoke(): List<StatusItemType> {
            return listOf(StatusItemType.PLUG_UNPLUG_STATUS)
        }
    },

    SHOULD_SHOW_BOTH_LOCK_STATUS_WITH_BATTERY_STATUS(false, false, true, true) {
        override fun invoke(): List<StatusItemType> {
            return listOf(StatusItemType.LOCK_UNLOCK_STATUS, StatusItemType.PLUG_UNPLUG_STATUS)
        }
    },

    SHOULD_SHOW_BOTH_MILEAGE_DYNAMIC_WITH_BATTERY_STATUS(false, true, false, true) {
        override fun invoke(): List<StatusItemType> {
            return listOf(StatusItemType.DYNAMIC_MILEAGE_STATUS, StatusItemType.PLUG_UNPLUG_STATUS)
        }
    },

    SHOULD_SHOW_BOTH_MILEAGE_MANUAL_WITH_BATTERY_STATUS(true, false, false, true) {
        override fun invoke(): List<StatusItemType> {
            return listOf(StatusItemType.MANUAL_MILEAGE_STATUS, StatusItemType.PLUG_UNPLUG_STATUS)
        }
    },

    /**
     * Fuel autonomy appears only in the two entries that have dynamic mileage and no battery
     * status: this one and SHOULD_SHOW_BOTH_WITH_FUEL_AUTONOMY_AND_DYNAMIC_MILEAGE.
     */
    SHOULD_SHOW_ALL_WITH_FUEL_AUTONOMY_AND_DYNAMIC_MILEAGE_AND_LOCK_STATUS(false, true, true, false){
        override fun invoke(): List<StatusItemType> {
            return listOf(StatusItemType.FUEL_AUTONOMY_STATUS, StatusItemType.DYNAMIC_MILEAGE_STATUS, StatusItemType.LOCK_UNLOCK_STATUS)
        }
    },

    SHOULD_SHOW_ONLY_MANUAL_MILEAGE(true, false, false, false) {
        override fun invoke(): List<StatusItemType> {
            return listOf(StatusItemType.MANUAL_MILEAGE_STATUS)
        }
    },

    SHOULD_SHOW_ONLY_LOCK_STATUS(false, false, true, false) {
        override fun invoke(): List<StatusItemType> {
            return listOf(StatusItemType.LOCK_UNLOCK_STATUS)
        }
    },

    SHOULD_SHOW_BOTH_WITH_FUEL_AUTONOMY_AND_DYNAMIC_MILEAGE(false, true, false, false) {
        override fun invoke(): List<StatusItemType> {
            return listOf(StatusItemType.FUEL_AUTONOMY_STATUS, StatusItemType.DYNAMIC_MILEAGE_STATUS)
        }
    },

    SHOULD_SHOW_BOTH_MANUAL_MILEAGE_WITH_LOCK_STATUS(true, false, true, false) {
        override fun invoke(): List<StatusItemType> {
            return listOf(StatusItemType.MANUAL_MILEAGE_STATUS, StatusItemType.LOCK_UNLOCK_STATUS)
        }
    };

    companion object {
        /**
         * The twelve entries cover every combination in which manual and dynamic mileage are not
         * both true, and no two entries share the same flags, so at most one entry can match. For
         * example, manual false, dynamic true, lock true and battery false selects the
         * fuel-autonomy rule, which gives fuel autonomy, dynamic mileage and lock status.
         */
        fun makeRule(carFeaturesConfig: CarFeatures): MiddleSectionFlippingRule {
            for (item in values()) {
                if (item.hasManualMileage == carFeaturesConfig.hasManualMileage
                        && item.hasDynamicMileage == carFeaturesConfig.hasDynamicMileage
                        && item.hasLockStatus == carFeaturesConfig.hasLockStatus
                        && item.hasBatteryStatus == carFeaturesConfig.hasBatteryStatus) {
                    return item
                }
            }
            // This is reached for the four combinations where manual and dynamic mileage are both
            // true, and it yields an empty item list.
            return  SHOULD_SHOW_NOTHING
        }
    }
}
