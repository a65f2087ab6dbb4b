/*
 * Names four power ranges, each with the text shown for it. Each constant crosses a Parcel as its
 * name and is found again through a name-keyed map.
 */
package com.accenture.myrenault.features.navigation.tripInformation

import android.os.Parcel
import android.os.Parcelable

enum class PowerCharge(val value: String) : Parcelable {

    CAT_1("< 7kW"),
    CAT_2("7-23 kW"),
    CAT_3("23-51 kW"),
    CAT_4(">51 kW");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // toString gives the constant's name, such as "CAT_2", not its display value.
        parcel.writeString(this.toString())
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PowerCharge> {
        /**
         * Filled once in init, keyed by constant name.
         */
        private val stringToEnum = HashMap<String, PowerCharge>()

        init {
            for (power in PowerCharge.values()) {
                stringToEnum[power.toString()] = power
            }
        }

        override fun createFromParcel(parcel: Parcel): PowerCharge {
            val string = parcel.readString() ?: ""
            // An unknown or missing string makes fromString return null, and the !! then throws.
            return fromString(string)!!
        }

        override fun newArray(size: Int): Array<PowerCharge?> {
            return arrayOfNulls(size)
        }

        /**
         * Display text such as "7-23 kW" is not a key and gives null.
         */
        fun fromString(string: String): PowerCharge? {
            return stringToEnum[string]
        }
    }
}
