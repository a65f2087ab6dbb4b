/*
 * Decides which fragment each tab shows, with each entry implementing the resolver's apply. Only
 * the car tab looks at its input: it picks CAR or NEW_CAR depending on whether the preference
 * string is non-empty. The map, help and profile entries return their fixed fragmentType. The
 * companion indexes entries by tabIndex so that callers can look one up with fromInt.
 */
package com.accenture.myrenault.features.main

import android.util.SparseArray

import unnamed.TabTypeResolver

enum class FragmentTypeEnum(val fragmentType: FragmentType, val tabIndex: Int) : TabTypeResolver<Boolean, String?, FragmentType> {
    CAR_TYPE(FragmentType.CAR, 0) {
        override fun apply(guestMode: Boolean, preferenceValue: String?): FragmentType {
            // A null or empty preference yields NEW_CAR, and guestMode is ignored either way.
            return if (preferenceValue != null && preferenceValue.isNotEmpty()) FragmentType.CAR else FragmentType.NEW_CAR
        }
    },
    MAP_TYPE(FragmentType.MAP, 1) {
        override fun apply(guestMode: Boolean, preferenceValue: String?): FragmentType {
            return this.fragmentType
        }
    },
    HELP_TYPE(FragmentType.HELP, 2) {
        override fun apply(guestMode: Boolean, preferenceValue: String?): FragmentType {
            return this.fragmentType
        }
    },
    PROFILE_TYPE(FragmentType.PROFILE, 3) {
        override fun apply(guestMode: Boolean, preferenceValue: String?): FragmentType {
            return this.fragmentType
        }
    };

    companion object {

        /**
         * Filled once when the class loads, holding indices 0 to 3 only.
         */
        private val intToEnum: SparseArray<FragmentTypeEnum>

        init {
            intToEnum = SparseArray()
            for (fte in FragmentTypeEnum.values()) {
                intToEnum.put(fte.tabIndex, fte)
            }
        }

        @JvmStatic
        fun fromInt(tabIndex: Int): FragmentTypeEnum {
            // An index other than 0 to 3, such as 4, has no stored entry.
            return intToEnum.get(tabIndex)
        }
    }


}
