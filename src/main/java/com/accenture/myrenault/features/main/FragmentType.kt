/*
 * Pairs each fragment kind with its tab index and tag; three car variants share tab 0.
 */
package com.accenture.myrenault.features.main

enum class FragmentType (val tabIndex: Int, val tag: String){
    CAR(0, "car"),
    NEW_CAR(0, "new-car"),
    ORDERED_CAR(0, "ordered-car"),
    MAP(1, "map"),
    HELP(2, "help"),
    PROFILE(3, "profile")
}
